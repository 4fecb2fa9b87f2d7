/*
 * Shows a swipeable set of stock quote pages, one per entry of the "totalSymbols" extra, where
 * each entry is split at its first hyphen into a ticker and a company name. onCreate reads the
 * extras, creates a QuotePresenter and requests the checkup for the starting symbol, then links a
 * ViewPager2 that uses SwipingQuoteAdapter to a TabLayout through TabLayoutMediator. Selecting a
 * tab makes that tab's ticker the current stockSymbol, retitles the toolbar, requests a fresh
 * checkup and stores the stock in the recent-search list. Each checkup reply fills the subtitle if
 * it is still empty and makes the section title open a tooltip, which the overlay view dismisses.
 */
package com.lanvodex.ibdapp.quote;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.addstock.RecentSearchItemManager;
import com.lanvodex.ibdapp.api.StockAPI;
import com.lanvodex.ibdapp.databinding.ActivitySwipingQuoteBinding;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.model.StockQuoteBean;
import com.lanvodex.ibdapp.quote.presenter.QuotePresenter;
import com.lanvodex.ibdapp.quote.view.IQuoteView;
import com.lanvodex.ibdapp.utils.StringUtils;
import com.orhanobut.logger.Logger;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import java.util.HashMap;
import java.util.Map;

public class SwipingQuoteActivity extends BaseActivity implements IQuoteView {
    private ActivitySwipingQuoteBinding binding;
    private QuotePresenter presenter;
    /**
     * Used when there are no extras or the "StockSymbol" extra is empty; after a tab change it
     * holds the selected tab's ticker.
     */
    private String stockSymbol = "MOMO";
    private CheckupBean checkupBean;
    /**
     * Every entry must contain a hyphen, because the substring calls below throw when indexOf
     * returns -1.
     */
    private String[] totalSymbols;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void unSubscribeRequests() {
        // The presenter is only created in onCreate, so it can still be null here.
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    protected void trackState() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_swiping_quote);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            String symbol = bundle.getString("StockSymbol");
            totalSymbols = bundle.getStringArray("totalSymbols");

            // Upper-casing matters because initView compares the symbol with equals against ticker
            // parts that are not upper-cased, so those must already be upper case to match.
            stockSymbol = TextUtils.isEmpty(symbol) ? "MOMO" : symbol;
            stockSymbol = stockSymbol.toUpperCase();
        }

        // The presenter must exist before refresh, which calls presenter.getCheckup.
        presenter = new QuotePresenter(this);
        refresh();
        initView();
    }

    private void initView() {
        binding.titleArticleTextView.setText(stockSymbol);
        String[] totalSymbol = totalSymbols;

        SwipingQuoteAdapter quoteAdapter = new SwipingQuoteAdapter(this, totalSymbol);
        binding.quoteViewpager.setAdapter(quoteAdapter);
        // Keeps one page on each side of the visible page alive.
        binding.quoteViewpager.setOffscreenPageLimit(1);

        // Jumps without animation to the page whose ticker equals the starting symbol; if several
        // match, the last one wins, and if none match the pager stays on page 0.
        for (int i = 0; i < totalSymbol.length; i++) {
            if (stockSymbol.equals(getSymbols(totalSymbol[i])) ) {
                binding.quoteViewpager.setCurrentItem(i, false);
            }
        }

        binding.quoteTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStatus(tab, true);
                // updateToolbarTitle sets stockSymbol and the subtitle before it calls refresh, so
                // the new checkup request uses the new ticker.
                updateToolbarTitle(totalSymbols[tab.getPosition()]);
                saveBeanInRecent(totalSymbols[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTabStatus(tab, true);
            }
        });

        // Selection is read from the TabLayout when each tab is bound, so the tab chosen by
        // setCurrentItem above gets the selected text and a visible arrow; INVISIBLE keeps the
        // arrow's space, so the tab width stays the same.
        new TabLayoutMediator(binding.quoteTabLayout, binding.quoteViewpager, (tab, position) -> {
            tab.setCustomView(R.layout.quote_custom_tab_view);
            View customeTabView = tab.getCustomView();
            if (customeTabView != null) {
                TextView textView = (TextView) customeTabView.findViewById(R.id.tab_name);
                ImageView arrowView = (ImageView) customeTabView.findViewById(R.id.tab_arrow);
                textView.setSelected(binding.quoteTabLayout.getSelectedTabPosition() == position);
                arrowView.setVisibility(textView.isSelected() ? View.VISIBLE : View.INVISIBLE);
                textView.setText(getSymbols(totalSymbols[position]));
            }
        }).attach();

        // With a single symbol there is nothing to switch between, so the tab strip is removed
        // from the layout.
        binding.quoteTabLayout.setVisibility(totalSymbols.length > 1 ? View.VISIBLE : View.GONE);

        binding.addQuoteToListView.setOnClickListener(v -> {
            // The instance initializer reads stockSymbol when the view is clicked, so the bean
            // carries the ticker of the tab that is current at that moment.
            goToAddToListActivity(new SotmBean.StocksBean(){{
                setSymbol(SwipingQuoteActivity.this.stockSymbol);
            }});
            Map<String, Object> map = new HashMap<>();
            map.put("stockSymbol", stockSymbol);
            map.put("onPage", "Stock Quote");
            ADBManager.trackAction("addStockExpandedListMarketpageTaps", map);
        });
    }

    /**
     * Returns the part before the first hyphen, e.g. "ABC-ALPHA BETA CORP" gives "ABC".
     */
    private String getSymbols(String slamCoBname) {
        return slamCoBname.substring(0, slamCoBname.indexOf("-"));
    }

    private String getCompanyName(String slamCoBname) {
        // Returns everything after the first hyphen, e.g. "ABC-ALPHA BETA CORP" gives "ALPHA BETA
        // CORP".
        return slamCoBname.substring(slamCoBname.indexOf("-") + 1);
    }

    private void saveBeanInRecent(String slamCoBname) {
        SotmBean.StocksBean bean = new SotmBean.StocksBean();
        // Both name fields get the raw name, not the title-cased form shown in the toolbar.
        bean.setCompanyName(getCompanyName(slamCoBname));
        bean.setConame(getCompanyName(slamCoBname));
        bean.setSymbol(getSymbols(slamCoBname));
        RecentSearchItemManager.storeToRecentList(this, bean);
    }

    private void updateToolbarTitle(String slamCoBname) {
        int i = slamCoBname.indexOf("-");
        stockSymbol = slamCoBname.substring(0, i);
        String s = toCamelCase(slamCoBname.substring(i + 1));
        binding.titleArticleTextView.setText(stockSymbol);
        binding.subtitleArticleTextView.setText(s);
        refresh();
    }

    private void updateTabStatus(@NonNull TabLayout.Tab tab, boolean status) {
        View customeTabView = tab.getCustomView();
        if (customeTabView != null) {
            TextView textView = (TextView) customeTabView.findViewById(R.id.tab_name);
            ImageView arrowView = (ImageView) customeTabView.findViewById(R.id.tab_arrow);
            textView.setSelected(status);
            arrowView.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Removing the listener first means a tap cannot show the previous stock's checkup before
     * onCheckupReceived sets a new listener.
     */
    private void refresh() {
        binding.sectionTitle.setOnClickListener(null);
        presenter.getCheckup(StockAPI.CHECKUP, stockSymbol);
    }


    private void showToolTip(View view, String desc) {
        // The tooltip sits above the anchor, and any touch inside or outside it closes it without
        // consuming the touch.
        final Tooltip tooltip = new Tooltip.Builder(view.getContext())
                .anchor(view, 0, 0, false)
                .text(desc)
                .styleId(R.style.ToolTipLayoutDefaultStyle_White)
                .maxWidth(800)
                .arrow(true)
                .closePolicy(new ClosePolicy.Builder().inside(true).outside(true).consume(false).build())
                .overlay(false)
                .create();

        tooltip.show(view, Tooltip.Gravity.TOP,true);

        View.OnClickListener disMissListener = v -> {
            binding.overlayView.setVisibility(View.GONE);
            tooltip.dismiss();
        };

        // The overlay is shown with the tooltip; tapping it hides the overlay and dismisses the
        // tooltip.
        binding.overlayView.setVisibility(View.VISIBLE);
        binding.overlayView.setOnClickListener(disMissListener);
    }

    private String toCamelCase(String str) {
        // A null or empty input, or the literal text "null", returns an empty string.
        if (StringUtils.isEmpty(str) || "null".equals(str))
            return "";
        str = str.toLowerCase();
        String[] winds = str.split(" ");
        StringBuilder result = new StringBuilder();
        // Empty pieces left by repeated spaces are skipped, and each word gets a trailing space,
        // so "ALPHA  BETA" becomes "Alpha Beta " with one space at the end.
        for (String wind : winds) {
            if (!StringUtils.isEmpty(wind)) {
                result.append(wind.substring(0, 1).toUpperCase());
                result.append(wind.substring(1));
                result.append(" ");
            }
        }
        return result.toString();
    }

    @Override
    protected void needLoginClicked(View view) {
        super.needLoginClicked(view);
        // The base class handles the click first; only the analytics event is added here.
        Map<String, Object> map = new HashMap<>();
        map.put("paywallLocation", "StockQuote");
        ADBManager.trackAction("loginButtonPremiumListFirewallTap", map);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of using the default back handling.
        finish();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onResponseComplete() {

    }

    @Override
    public void onStockQuoteReceived(StockQuoteBean stockQuote) {}

    @Override
    public void onChartOptionUpdated(String symbol) {}

    @Override
    public void onStockQuoteFailure(ErrorObject error) {}

    @Override
    public void onCheckupReceived(CheckupBean checkupBean) {
        this.checkupBean = checkupBean;
        // On the first load the subtitle is empty and gets the checkup's company name; after a tab
        // change updateToolbarTitle has already filled it, so that text is kept.
        if (StringUtils.isEmpty(binding.subtitleArticleTextView.getText().toString())) {
            binding.subtitleArticleTextView.setText(checkupBean.getCompanyName());
        }
        // Inside the lambda, checkupBean is the method parameter, which hides the field of the
        // same name.
        binding.sectionTitle.setOnClickListener(v -> {
            if (checkupBean != null) {
                // Uses the company name when the description is null or empty.
                String contents = checkupBean.getDescripion() == null || checkupBean.getDescripion().isEmpty() ? checkupBean.getCompanyName() : checkupBean.getDescripion();
                String tooltipData;
                try {
                    // Builds the tooltip text as the company name in an h2 heading followed by the
                    // content; any exception is logged as a warning and no tooltip is shown.
                    tooltipData = "<p><h2>" + checkupBean.getCompanyName() + "</h2></p>"
                            + contents + " ";

                    showToolTip(binding.sectionTitle, tooltipData);
                } catch (Exception e) {
                    Logger.w(e.getMessage());
                }
            }
        });
    }

    @Override
    public void onCheckupFailure(ErrorObject error) {

    }

    @Override
    public void showNumberOfPremiumListsSection(String[] premiumLists) {

    }
}
