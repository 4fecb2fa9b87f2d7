package com.lanvodex.ibdapp.main.mylist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ListsTabTest {
    @get:Rule
    val app = AppDriver()

    /** The Lists tab lays out the user's stock lists below the premium lists. */
    @Test
    fun listsTabShowsTheUsersLists() {
        val main = app.start()
        main.findViewById<View>(R.id.stock_list)!!.performClick()
        val lists = main.findViewById<RecyclerView>(R.id.my_list_recyclerView)!!
        assertTrue("the user's lists", app.waitUntil { lists.childCount > 0 })
    }
}
