/*
 * Shows the recent-search list from SearchViewModel's UI state and opens a quote screen when a row
 * is tapped. Each onResume asks the view model to refresh recent searches and registers a back
 * handler that pops the navigation stack, as the toolbar back icon also does. Both the view
 * binding and that back callback are released in onDestroyView.
 */
package com.lanvodex.ibdapp.main.search.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lanvodex.ibdapp.databinding.FragmentRecentSearchBinding
import com.lanvodex.ibdapp.main.search.presentation.adapters.RecentSearchAdapter
import com.lanvodex.ibdapp.model.SotmBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Dedicated screen listing recent symbol selections with tap-through to quote detail.
 */
@AndroidEntryPoint
class RecentSearchFragment : Hilt_RecentSearchFragment(), RecentSearchAdapter.ItemClickListener {

    private val viewModel: SearchViewModel by viewModels()
    private var _binding: FragmentRecentSearchBinding? = null
    private val binding get() = _binding!!
    private var onBackPressedCallback: OnBackPressedCallback? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRecentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        lifecycleScope.launch {
            // collectLatest builds a new adapter on every state emission from a mutable copy of
            // recentSearches. Each update therefore replaces the whole list and re-attaches this
            // fragment as the click listener.
            viewModel.uiState.collectLatest { state ->
                val recentSearchAdapter =
                    RecentSearchAdapter(state.recentSearches.toMutableList())
                recentSearchAdapter.setClickListener(this@RecentSearchFragment)
                binding.rvRecentlySearched.adapter = recentSearchAdapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRecentSearchChanges()
        // Drop the callback from an earlier resume so only one stays registered
        onBackPressedCallback?.remove()
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback {
            findNavController().popBackStack()
            // Disabled after one use, so a later back press passes to the next handler instead of
            // popping again.
            isEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        _binding = null
    }

    override fun onClick(
        view: View?,
        stock: SotmBean.StocksBean,
    ) {
        // Passes the symbol plus a single "symbol-companyName" label; for example, symbol "ABC"
        // with name "Abc Corp" gives "ABC-Abc Corp".
        goToQuoteActivity(
            stock.symbol,
            arrayOf(
                stock.symbol + "-" + stock.companyName,
            ),
        )
    }

    /**
     * The base-class visibility hooks do nothing on this screen.
     */
    override fun onVisibleToUser() {
    }

    override fun unSubscribeRequests() {
    }

    override fun onInvisibleToUser() {
    }
}
