/*
 * Stock search screen where typing queries the search API through SearchPresenter and shows hits
 * in a SimpleStockAdapter list, while an empty box shows stored recent searches instead. The
 * launching intent's shouldOpenQuote flag decides whether a tapped stock opens its quote or is
 * added to a watch list. In the add path the screen finishes with a RESULT_OK intent naming the
 * list and symbol. Results are kept twice: one list is sorted in place by the column sort
 * callback, and one keeps arrival order to restore the default sort. Presenters report back
 * through the view interfaces, and taps are recorded as analytics actions.
 */
package com.lanvodex.ibdapp.search;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanvodex.ibdapp.ADBMobileLogic;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.addstock.RecentSearchItemManager;
import com.lanvodex.ibdapp.addstock.presenter.AddToListPresenter;
import com.lanvodex.ibdapp.addstock.view.IAddToListView;
import com.lanvodex.ibdapp.api.MyStockListAPI;
import com.lanvodex.ibdapp.api.SearchAPI;
import com.lanvodex.ibdapp.databinding.ActivitySearchBinding;
import com.lanvodex.ibdapp.exception.UniqueConstraintException;
import com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener;
import com.lanvodex.ibdapp.listdetail.StockAdapter;
import com.lanvodex.ibdapp.main.SortStatus;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.model.StockDB;
import com.lanvodex.ibdapp.model.StockListDB;
import com.lanvodex.ibdapp.search.presenter.SearchPresenter;
import com.lanvodex.ibdapp.search.view.ISearchView;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.lanvodex.ibdapp.utils.MyStockListUtils;
import com.lanvodex.ibdapp.utils.StockSortUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class SearchActivity extends BaseActivity implements IAddToListView, ExpandLayoutItemListener, RecentSearchAdapter.ItemClickListener, ISearchView {

    @BindView(R.id.search_editText)
    EditText searchEditText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recentlyViewRecent)
    RecyclerView recyclerViewRecent;
    @BindView(R.id.column_container)
    LinearLayout columnContainer;
    @BindView(R.id.tvRecentlyViewed)
    TextView tvRecentlyViewed;
    @BindView(R.id.tvClear)
    TextView tvClear;
    private AddToListPresenter addToListPresenter;
    private StockAdapter adapter;
    private SimpleStockAdapter simpleStockAdapter;
    /**
     * Current results, reordered in place by onStockSort; it is the same list object handed to
     * SimpleStockAdapter, so sorting it changes what the adapter shows once refreshed.
     */
    private List<SotmBean.StocksBean> stocks;
    /**
     * Arrival-order copy of the last non-empty result, used to undo sorting when the sort status
     * returns to default.
     */
    private List<SotmBean.StocksBean> stocksListCopy;
    private SearchPresenter presenter;
    private ActivitySearchBinding binding;
    /**
     * Read from the launching intent; true, also the default when the extra is absent, makes taps
     * open quotes, and false makes them add the stock to a list.
     */
    private boolean shouldOpenQuote = true;
    /**
     * Target list for adds; when null, the add path toasts an error, or onAddClicked opens the
     * add-to-list screen instead.
     */
    private StockListDB stockList;
    /**
     * Stored recent searches as JSON strings, reloaded by getRecentListFromSharedPreference and
     * shared by reference with the recent-search adapter.
     */
    private List<String> listOfRecentSearches;
    /**
     * Handle for the in-flight search, so a new keystroke can cancel it before starting another.
     */
    private Subscription searchSubscription;

    @Override
    protected void unSubscribeRequests() {
        // Cancels pending requests of both presenters; the add-to-list presenter exists only after
        // a logged-in add has been attempted.
        if (presenter != null) presenter.unSubscribe();
        if (addToListPresenter != null) addToListPresenter.unSubscribe();
    }

    @Override
    protected void trackState() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        ButterKnife.bind(this);

        shouldOpenQuote = getIntent().getBooleanExtra("shouldOpenQuote", true);
        stockList = getIntent().getParcelableExtra("stockList");

        // Sort status is stored in the binding, so this must come after setContentView.
        resetSortStatus();

        presenter = new SearchPresenter(this);

        prepareResultListView();

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the stored recent list and the adapter's list, so the rows disappear
                // at once.
                RecentSearchItemManager.clearRecentList(SearchActivity.this);
                ((RecentSearchAdapter) recyclerViewRecent.getAdapter()).clear();
            }
        });

        // Results use a vertical list; the recent list gets its own layout manager in
        // initializeAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancels the previous query before the text changes, so a slower response for old
                // text cannot replace results for the new text.
                if (searchSubscription != null) {
                    prepareResultListView();
                    searchSubscription.unsubscribe();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.toString().isEmpty()) {
                    prepareResultListView();
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerViewRecent.setVisibility(View.GONE);
                    tvRecentlyViewed.setVisibility(View.GONE);
                    tvClear.setVisibility(View.GONE);
                    // Each non-empty change issues a new search capped at 20 results. For example,
                    // typing "AB" searches "A", then cancels that search when "B" arrives and
                    // searches "AB".
                    searchSubscription = presenter.search(SearchAPI.SEARCH_API, charSequence.toString(), 20);
                } else {
                    // Empty text switches back to the recent-searches view and hides the sort
                    // header.
                    columnContainer.setVisibility(View.GONE);
                    recyclerViewRecent.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    tvRecentlyViewed.setVisibility(View.VISIBLE);
                    tvClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reloads recents after every edit, so the list reflects anything stored since the
                // screen opened.
                prepareResultListView();
            }
        });

    }

    /**
     * Adds the symbol to stockList remotely when logged in, or to the local default list
     * otherwise; both paths end in checkAddedComplete, which closes the screen.
     */
    private void addStockToLists(final boolean login, final String stockSymbol) {
        if (stockList == null) {
            toast("Data error.");
            return;
        }
        if (login) {
            if (addToListPresenter == null)
                addToListPresenter = new AddToListPresenter(this);
            // Remote add for the current user into stockList by its id; the callback closes the
            // screen through checkAddedComplete.
            addToListPresenter.addToList(MyStockListAPI.ADD_TO_LIST, LoginUtils.getUID(), stockList.getListId().toString(), stockSymbol, new AddToListPresenter.AddListListener() {
                @Override
                public void onAddListCompleted() {
                    checkAddedComplete(true, stockSymbol);
                }
            });
        } else {
            try {
                StockDB stockDB = new StockDB();
                stockDB.setUID(LoginUtils.getUID());
                stockDB.setListName(LoginUtils.DEFAULT_LIST);
                stockDB.setStockSymbol(stockSymbol);
                MyStockListUtils.insertStockToList(stockDB, false);
            } catch (UniqueConstraintException ex) {
                Logger.w(ex.getMessage());
            } finally {
                checkAddedComplete(false, stockSymbol);
            }
        }
    }

    /**
     * Builds the caller's result: the names of the lists the stock went into, stored under
     * stockAdded, plus the symbol. That is stockList's name when logged in and the default list
     * otherwise; when logged in, a null symbol leaves the screen open.
     */
    private void checkAddedComplete(boolean isLogin, String stockSymbol) {
        boolean isComplete = false;
        ArrayList<String> addedListNames = new ArrayList<>();
        if (isLogin) {
            if (stockSymbol != null) {
                addedListNames.add(stockList.getListName());
                isComplete = true;
            }
        } else {
            addedListNames.add(LoginUtils.DEFAULT_LIST);
            isComplete = true;
        }
        if (isComplete) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("stockAdded", addedListNames);
            intent.putExtra("stockSymbol", stockSymbol);
            // RESULT_OK followed by finish returns control to the caller right after the first
            // completed add.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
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
    public void onSearchResult(List<SotmBean.StocksBean> beanList) {
        // Null or empty results are ignored, so the previous results stay on screen.
        if (beanList != null && beanList.size() > 0) {
            this.stocks = beanList;
            // Separate copy, so in-place sorting of stocks does not disturb the arrival order.
            this.stocksListCopy = new ArrayList<>();
            this.stocksListCopy.addAll(beanList);
            // New results start unsorted, so any sort header state left from earlier results is
            // reset.
            resetSortStatus();
            simpleStockAdapter = new SimpleStockAdapter(this, beanList);
            simpleStockAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(simpleStockAdapter);
        }
    }

    @Override
    public void onSearchFailed(ErrorObject errorObject) {
        // Failures are only logged; the list keeps whatever it showed before.
        Logger.w(errorObject.getErrorMessage());
    }

    @Override
    public void onAddClicked(View view, SotmBean.StocksBean bean) {
        // In quote mode the add button behaves like a quote tap.
        if (shouldOpenQuote) {
            onQuoteClicked(view, bean);
        } else {
            if (stockList != null) {
                // Adds directly to the given list and records the tap with the symbol.
                addStockToLists(isLogin(), bean.getSymbol());
                Map<String, Object> contextData = new HashMap<>();
                contextData.put("stockSymbol", bean.getSymbol());
                ADBMobileLogic.trackAction("searchResultsListItemTaps", contextData);
            } else {
                // Without a target list, the user picks one on the add-to-list screen.
                goToAddToListActivity(bean);
                Map<String, Object> contextData = new HashMap<>();
                contextData.put("stockSymbol", bean.getSymbol());
                contextData.put("onPage", "Search Results");
                ADBMobileLogic.trackAction("addStockExpandedListMarketpageTaps", contextData);
            }
        }
    }

    @Override
    public void onMarketSmithClicked(View view, SotmBean.StocksBean bean) {
        goToMarketSmithWeb(bean);
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("stockSymbol", bean.getSymbol());
        contextData.put("onPage", "Search Results");
        ADBMobileLogic.trackAction("marketsmithStockExpandedMarketpageTaps", contextData);
    }

    @Override
    public void onLeaderBoardClicked(View view, SotmBean.StocksBean bean) {
        goToLeaderBoardWeb(bean);
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("stockSymbol", bean.getSymbol());
        contextData.put("onPage", "Search Results");
        ADBMobileLogic.trackAction("leaderboardStockExpandedMarketpageTaps", contextData);
    }

    @Override
    public void onQuoteClicked(View view, SotmBean.StocksBean bean) {
        // The symbol is normalised for the quote screen, so " abc " becomes "ABC"; a null symbol
        // stays null.
        String symbol = bean.getSymbol() == null ? null : bean.getSymbol().toUpperCase().trim();
        // Only quote mode uses the normalised symbol; in add mode the raw bean symbol is added
        // instead.
        if (shouldOpenQuote) {
            goToQuoteActivity(symbol);
            // Only quote-opening taps from results record the stock in recent searches.
            RecentSearchItemManager.storeToRecentList(this, bean);
            // Digital data is reset to search-page context before the page and symbol are added,
            // so values left by earlier screens are not sent.
            cleanDigitalDataForSearch();
            getMyApp().setDigitalData("onPage", "Search Results");
            getMyApp().setDigitalData("stockSymbol", bean.getSymbol());
            // Taps on the ticker text count as list-item taps; any other view in the row counts as
            // an expanded quote tap.
            if (view.getId() != R.id.stock_ticker_textView)
                ADBMobileLogic.trackAction("quoteStockExpandedMarketpageTaps", getMyApp().getDigitalData());
            else
                ADBMobileLogic.trackAction("searchResultsListItemTaps", getMyApp().getDigitalData());
        } else addStockToLists(isLogin(), bean.getSymbol());
    }

    /**
     * Replaces the whole digital data map with just the three search-page keys.
     */
    private void cleanDigitalDataForSearch() {
        Map<String, Object> contextData = new HashMap<>();
        contextData.put("channel", "Search");
        contextData.put("siteSection1", "Search");
        contextData.put("contentType", "Utility Pages");
        getMyApp().setDigitalData(contextData);
    }

    @Override
    public void onStockAdded(String listId, String stockSymbol) {
        // Server confirmation of an add completes the logged-in path and closes the screen.
        checkAddedComplete(true, stockSymbol);
    }

    @Override
    public void onStockAddedFailed(ErrorObject errorObject) {

    }

    /**
     * Stores the new SortStatus in the binding. A default status restores arrival order; otherwise
     * stocks is sorted by the first non-null flag in this order: ticker, price, price change,
     * percent change, volume change. True picks the Up comparator and false the Down one, so
     * (null, false, null, null, null) sorts by price descending.
     */
    @Override
    public void onStockSort(Boolean tickerUp, Boolean priceUp, Boolean priceChangeUp, Boolean pricePercentChangeUp, Boolean volChgUp) {
        super.onStockSort(tickerUp, priceUp, priceChangeUp, pricePercentChangeUp, volChgUp);

        binding.setSortStatus(new SortStatus(tickerUp, priceUp, priceChangeUp, pricePercentChangeUp, volChgUp, this));
        // A default status shows the arrival-order copy again instead of sorting.
        if (binding.getSortStatus().isDefault()) {
            if (stocksListCopy != null) {
                if (adapter != null) {
                    refreshList(stocksListCopy);
                } else if (simpleStockAdapter != null) {
                    refreshList(stocksListCopy);
                }
            }
        } else {
            // Sorting changes stocks in place and needs an adapter to be set.
            if (stocks != null && (adapter != null || simpleStockAdapter != null)) {
                if (tickerUp != null) {
                    if (tickerUp)
                        Collections.sort(stocks, StockSortUtil.tickerUp);
                    else
                        Collections.sort(stocks, StockSortUtil.tickerDown);
                    refreshList(stocks);
                } else if (priceUp != null) {
                    if (priceUp)
                        Collections.sort(stocks, StockSortUtil.priceUp);
                    else
                        Collections.sort(stocks, StockSortUtil.priceDown);
                    refreshList(stocks);
                } else if (priceChangeUp != null) {
                    if (priceChangeUp)
                        Collections.sort(stocks, StockSortUtil.priceChangeUp);
                    else
                        Collections.sort(stocks, StockSortUtil.priceChangeDown);
                    refreshList(stocks);
                } else if (pricePercentChangeUp != null) {
                    if (pricePercentChangeUp)
                        Collections.sort(stocks, StockSortUtil.pricePercentChangeUp);
                    else
                        Collections.sort(stocks, StockSortUtil.pricePercentChangeDown);
                    refreshList(stocks);
                } else if (volChgUp != null) {
                    if (volChgUp)
                        Collections.sort(stocks, StockSortUtil.volChgUp);
                    else
                        Collections.sort(stocks, StockSortUtil.volChgDown);
                    refreshList(stocks);
                }
            }
        }
    }

    /**
     * Installs a fresh SortStatus; it does nothing while binding is still null.
     */
    public void resetSortStatus() {
        if (binding != null)
            binding.setSortStatus(new SortStatus(this));
    }

    /**
     * Swaps the list in whichever adapter is present, preferring StockAdapter over
     * SimpleStockAdapter, and redraws every row; with neither set it does nothing.
     */
    public void refreshList(List<SotmBean.StocksBean> stocks) {
        if (adapter != null) {
            adapter.setData(stocks);
            adapter.notifyDataSetChanged();
        } else if (simpleStockAdapter != null) {
            simpleStockAdapter.setData(stocks);
            simpleStockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Recent-search row tap: decodes the stored JSON at that position, then opens its quote or
     * adds it according to shouldOpenQuote, without recording it as recent again.
     */
    @Override
    public void onClick(View view, int position) {
        String recentObject = listOfRecentSearches.get(position);
        SotmBean.StocksBean recentBean = new Gson().fromJson(recentObject, SotmBean.StocksBean.class);
        if (shouldOpenQuote) {
            goToQuoteActivity(recentBean.getSymbol());
        } else {
            addStockToLists(isLogin(), recentBean.getSymbol());
        }
    }

    /**
     * Builds a new recent-search adapter over the current list each time, replacing any previous
     * one.
     */
    private void initializeAdapter() {
        RecentSearchAdapter adapter = new RecentSearchAdapter(this, listOfRecentSearches);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewRecent.setLayoutManager(mLayoutManager);
        recyclerViewRecent.setItemAnimator(new DefaultItemAnimator());
        adapter.setClickListener(this);
        recyclerViewRecent.setAdapter(adapter);
    }

    /**
     * Reloads recent searches and rebuilds their adapter; an empty list leaves the existing
     * adapter in place.
     */
    public void prepareResultListView() {
        getRecentListFromSharedPreference();
        if (listOfRecentSearches != null && listOfRecentSearches.size() != 0) {
            initializeAdapter();
        }
    }

    /**
     * Loads recents from RecentSearchItemManager and hides Clear when there is nothing to clear.
     */
    public void getRecentListFromSharedPreference() {
        listOfRecentSearches = RecentSearchItemManager.getRecentSeachResults();
        if (listOfRecentSearches.isEmpty()) tvClear.setVisibility(View.GONE);
    }
}
