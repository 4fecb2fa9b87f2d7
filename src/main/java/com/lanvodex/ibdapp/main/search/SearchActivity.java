/*
 * Search screen that shows recent searches while the box is empty and live results while it has
 * text. Each edit cancels the running search subscription and asks SearchPresenter for up to 20
 * matches, which come back in onSearchResult and get a fresh SimpleStockAdapter. A tap on a result
 * or a recent item either opens the quote or, when the intent sets shouldOpenQuote to false, adds
 * the symbol to the list passed as the stockList extra through AddToListPresenter. The add
 * callbacks then end the screen with RESULT_OK and extras naming the list, the symbol and the
 * login state.
 */
package com.lanvodex.ibdapp.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.addstock.RecentSearchItemManager;
import com.lanvodex.ibdapp.addstock.presenter.AddToListPresenter;
import com.lanvodex.ibdapp.addstock.view.IAddToListView;
import com.lanvodex.ibdapp.api.SearchAPI;
import com.lanvodex.ibdapp.databinding.ActivitySearchBinding;
import com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener;
import com.lanvodex.ibdapp.listdetail.StockAdapter;
import com.lanvodex.ibdapp.main.search.presentation.SearchPresenter;
import com.lanvodex.ibdapp.main.search.presentation.adapters.RecentSearchAdapter;
import com.lanvodex.ibdapp.main.search.view.ISearchView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.model.StockListDB;
import com.lanvodex.ibdapp.model.dto.UserListDto;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Search activity
 */

public class SearchActivity extends BaseActivity implements ISearchView, ExpandLayoutItemListener, IAddToListView, RecentSearchAdapter.ItemClickListener {
    /**
     * Inflated in onCreate, so every method that touches views must run after it.
     */
    private ActivitySearchBinding binding;
    /**
     * Latest non-empty search result; empty or null results leave it and the visible list
     * unchanged.
     */
    private List<SotmBean.StocksBean> stocks;
    private SimpleStockAdapter simpleStockAdapter;
    /**
     * Separate list holding the same elements, rebuilt on each non-empty result.
     */
    private List<SotmBean.StocksBean> stocksListCopy;
    private SearchPresenter presenter;
    /**
     * Running search from presenter.search, stored so the next edit can unsubscribe it and an
     * older query cannot deliver results after a newer one.
     */
    private Subscription searchSubscription;
    /**
     * Target list from the "stockList" extra; null means no target, so add taps open the
     * add-to-list screen instead and addStockToLists only shows an error toast.
     */
    private StockListDB stockList;
    /**
     * Created lazily on the first add, so it can still be null when requests are unsubscribed.
     */
    private AddToListPresenter addToListPresenter;
    private StockAdapter adapter;
    /**
     * Reloaded from RecentSearchItemManager on every prepareResultListView call.
     */
    private List<SotmBean.StocksBean> listOfRecentSearches;

    /**
     * Chooses between opening a quote and adding to stockList in openQuoteOrAddToList.
     */
    private boolean shouldOpenQuote = true;

    @Override
    protected void unSubscribeRequests() {
        // Both presenters are null-checked because addToListPresenter exists only after a stock
        // was added.
        if (this.presenter != null) {
            this.presenter.unSubscribe();
        }
        if (this.addToListPresenter != null) {
            this.addToListPresenter.unSubscribe();
        }
    }

    @Override
    protected void trackState() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // A missing extra defaults to true, so a plain launch opens quotes.
        shouldOpenQuote = intent.getBooleanExtra("shouldOpenQuote", true);
        stockList = intent.getParcelableExtra("stockList");

        this.presenter = new SearchPresenter(this);

        prepareResultListView();

        // Clear asks for confirmation; on confirm it wipes stored recents, empties the current
        // adapter and reloads, and the cancel action does nothing.
        binding.tvClear.setOnClickListener(view -> {
            alert(getString(R.string.search_alert_clear_title), getString(R.string.search_alert_clear_msg), getString(R.string.search_alert_clear_clear), getString(R.string.search_alert_clear_cancel), (dialogInterface, i) -> {
                RecentSearchItemManager.clearRecentList(this);
                // The recent list has no adapter if it was empty when the screen was built,
                // because initializeAdapter only runs for a non-empty list.
                if(binding.recentlyViewRecent.getAdapter() != null) {
                    ((RecentSearchAdapter)binding.recentlyViewRecent.getAdapter()).clear();
                    prepareResultListView();
                }
            }, (dialogInterface, i) -> {
            });
        });

        // The layout manager is set once here; the adapter is replaced on every search result.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Null until the first search; otherwise the previous query is cancelled before
                // the text changes.
                if (searchSubscription != null) {
                    prepareResultListView();
                    searchSubscription.unsubscribe();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // With text, results replace recents and a search starts with a limit of 20;
                // typing "A" then "AB" starts a search for "A", cancels it before the second
                // letter, then searches "AB". Emptying the box shows recents again while the old
                // results adapter stays hidden.
                if (!charSequence.toString().isEmpty()) {
                    prepareResultListView();
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.recentlyViewRecent.setVisibility(View.GONE);
                    binding.tvRecentlyViewed.setVisibility(View.GONE);
                    binding.tvClear.setVisibility(View.GONE);
                    searchSubscription = presenter.search(SearchAPI.SEARCH_API, charSequence.toString(), 20);
                } else {
                    binding.recentlyViewRecent.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.tvRecentlyViewed.setVisibility(View.VISIBLE);
                    binding.tvClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recents are reloaded after every edit, so each keystroke can reload them up to
                // three times.
                prepareResultListView();
            }
        });
    }

    /**
     * Builds a UserListDto from the target list and hands it to the presenter with the user id and
     * login state; the outcome arrives in onStockAdded or onStockAlreadyAdded.
     */
    private void addStockToLists(boolean isLogin, String stockSymbol) {
        if (stockList == null) {
            toast("Data error.");
            return;
        }

        if (addToListPresenter == null) {
            addToListPresenter = new AddToListPresenter(this);
        }

        UserListDto userListDto = new UserListDto();
        userListDto.setListId(stockList.getListId());
        userListDto.setName(stockList.getListName());
        userListDto.setIsDefault(stockList.getDefault());

        addToListPresenter.addStockToList(userListDto, LoginUtils.getUID(), stockSymbol, isLogin);
    }

    /**
     * Logged-in users report the target list's name, others LoginUtils.DEFAULT_LIST; stockList is
     * non-null here because addStockToLists stopped earlier when it was null. A null symbol stops
     * the logged-in path without finishing, while the logged-out path still finishes.
     */
    private void checkAddedComplete(boolean isLogin, String stockSymbol, boolean alreadyAdded) {
        ArrayList<String> lists = new ArrayList<>();
        if (isLogin) {
            if (stockSymbol == null) {
                return;
            }
            lists.add(stockList.getListName());
        } else {
            lists.add(LoginUtils.DEFAULT_LIST);
        }

        Intent intent = new Intent();
        // The extra key tells the caller which case happened: "stockAlreadyAdded" or "stockAdded",
        // each holding a one-item list.
        if (alreadyAdded) {
            intent.putStringArrayListExtra("stockAlreadyAdded", lists);
        } else {
            intent.putStringArrayListExtra("stockAdded", lists);
        }
        intent.putExtra("stockSymbol", stockSymbol);
        intent.putExtra("isLogin", isLogin);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRequestStart() {
        showLoading();
    }

    @Override
    public void onResponseComplete() {
        dismissLoading();
    }

    @Override
    public void onSearchResult(List<SotmBean.StocksBean> stocks) {
        // An empty or null result returns early, so the results from the previous query stay on
        // screen.
        if (stocks == null || stocks.isEmpty()) {
            return;
        }
        this.stocks = stocks;
        this.stocksListCopy = new ArrayList<>();
        this.stocksListCopy.addAll(this.stocks);

        // A new adapter per result, with this activity as its row listener, replaces the old list
        // wholesale.
        simpleStockAdapter = new SimpleStockAdapter(this, stocks);
        simpleStockAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(simpleStockAdapter);
    }

    @Override
    public void onSearchFailed(ErrorObject errorObject) {
        // Failures are only logged; the screen keeps what it already shows.
        Logger.w(errorObject.getErrorMessage());
    }

    @Override
    public void onUserListReceived(List<StockListDB> list) {

    }

    @Override
    public void onUserListFailed(ErrorObject errorObject) {

    }

    @Override
    public void onAddClicked(View view, SotmBean.StocksBean stocksBean) {
        // With a target list the symbol is added directly; without one the user is sent to pick a
        // list, and each path records a different tracking action with the symbol.
        if (stockList != null) {
            addStockToLists(isLogin(), stocksBean.getSymbol());

            Map<String, Object> stringStringMap = new HashMap<>();
            stringStringMap.put("stockSymbol", stocksBean.getSymbol());
            ADBManager.trackAction("searchResultsListItemTaps", stringStringMap);
        } else {
            goToAddToListActivity(stocksBean);

            Map<String, Object> stringStringMap = new HashMap<>();
            stringStringMap.put("stockSymbol", stocksBean.getSymbol());
            stringStringMap.put("onPage", "Search Results");
            ADBManager.trackAction("addStockExpandedListMarketpageTaps", stringStringMap);
        }
    }

    @Override
    public void onMarketSurgeClicked(View view, SotmBean.StocksBean stocksBean) {
        // Opens the web page for the stock and records the tap with the symbol and the page name.
        goToMarketSurgeWeb(stocksBean);

        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("stockSymbol", stocksBean.getSymbol());
        stringStringMap.put("onPage", "Search Results");
        ADBManager.trackAction("marketsmithStockExpandedMarketpageTaps", stringStringMap);
    }

    @Override
    public void onLeaderBoardClicked(View view, SotmBean.StocksBean stocksBean) {
        // Same flow as the MarketSurge tap, under its own tracking action name.
        goToLeaderBoardWeb(stocksBean);

        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("stockSymbol", stocksBean.getSymbol());
        stringStringMap.put("onPage", "Search Results");
        ADBManager.trackAction("leaderboardStockExpandedMarketpageTaps", stringStringMap);
    }

    @Override
    public void onQuoteClicked(View view, SotmBean.StocksBean stocksBean) {
        // Null rows are ignored rather than passed on.
        if (stocksBean != null) {
            openQuoteOrAddToList(stocksBean);
        }
    }

    /**
     * Opens the stock's quote when this screen was started to open quotes, else adds it to the
     * target list.
     */
    private void openQuoteOrAddToList(SotmBean.StocksBean stock) {
        if (shouldOpenQuote) {
            // The quote receives a single entry joining symbol and company name, such as "ABC-Abc
            // Corp" for symbol ABC and company Abc Corp.
            goToQuoteActivity(stock.getSymbol(), new String[]{stock.getSymbol() + "-" + stock.getCompanyName()});
        } else {
            addStockToLists(isLogin(), stock.getSymbol());
        }
    }

    @Override
    public void onStockAdded(String response, String stockSymbol) {
        // Fresh adds and duplicates both finish the screen; only the extra key differs.
        checkAddedComplete(isLogin(), stockSymbol, false);
    }

    @Override
    public void onStockAddedFailed(ErrorObject errorObject) {

    }

    @Override
    public void onStockAlreadyAdded(String response, String stockSymbol) {
        checkAddedComplete(isLogin(), stockSymbol, true);
    }

    @Override
    public void onClick(View view, SotmBean.StocksBean recentSearch) {
        // a recent search tap opens its quote, or adds the stock to the list
        openQuoteOrAddToList(recentSearch);
    }

    /**
     * Each call builds a new adapter and layout manager, so reloading replaces the whole recent
     * list and re-registers this activity as its click listener.
     */
    private void initializeAdapter() {
        RecentSearchAdapter adapter = new RecentSearchAdapter(listOfRecentSearches);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this);
        binding.recentlyViewRecent.setLayoutManager(layoutManager);
        binding.recentlyViewRecent.setItemAnimator(new DefaultItemAnimator());
        adapter.setClickListener(this);
        binding.recentlyViewRecent.setAdapter(adapter);
    }

    /**
     * Reloads recents and installs them only when the list is non-empty; an empty reload leaves
     * the previous adapter in place.
     */
    public void prepareResultListView() {
        getRecentListFromSharedPreference();
        if(listOfRecentSearches != null && !listOfRecentSearches.isEmpty()) {
            initializeAdapter();
        }
    }

    public void getRecentListFromSharedPreference() {
        // The result is used directly with isEmpty, so the manager must return a non-null list.
        listOfRecentSearches = RecentSearchItemManager.getRecentSearchResults();
        if(listOfRecentSearches.isEmpty()) {
            // Only hides the clear label; showing it again is left to the empty-text branch of
            // onTextChanged.
            binding.tvClear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focuses the search box and raises the keyboard each time the screen resumes.
        binding.searchEditText.requestFocus();
        showSoftInput(binding.searchEditText);
    }
}
