/*
 * Hosts the profile navigation graph. onCreate inflates the layout through view binding, sets the
 * title, and only then looks up the NavHostFragment's controller. Back presses first move up
 * within the graph and close the activity only when nothing is left to pop.
 */
package com.lanvodex.ibdapp.main.more.profile.presentation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.lanvodex.ibdapp.BaseActivity
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.databinding.ProfileActivityBinding

class ProfileActivity : BaseActivity() {
    private lateinit var binding: ProfileActivityBinding

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileActivityBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)
        setTitle(R.string.my_profile)

        initUI()
    }

    private fun initUI() {
        // Must run after setContentView, because the nav host fragment exists only once the layout
        // is inflated.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // navigateUp returns false at the graph's start destination, and only then does the
        // default back handling run.
        if (!navController.navigateUp())
            super.onBackPressed()
    }

    override fun trackState() {}

    override fun unSubscribeRequests() {}
}
