/*
 * Hosts the search screens' view-binding layout and adds no logic of its own. The binding exists
 * only between onCreateView and onDestroyView. The visibility hooks the base class requires are
 * left empty.
 */
package com.lanvodex.ibdapp.main.search.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvodex.ibdapp.databinding.NavSearchFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment whose layout is a fragment container for the search screens.
 */
@AndroidEntryPoint
class NavSearchFragment : Hilt_NavSearchFragment() {

    private var _binding: NavSearchFragmentBinding? = null
    /**
     * Throws if read outside the onCreateView–onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance(): NavSearchFragment {
            return NavSearchFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = NavSearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the view tree after its view is destroyed.
        _binding = null
    }

    override fun onVisibleToUser() {
    }

    override fun unSubscribeRequests() {
    }

    override fun onInvisibleToUser() {
    }
}
