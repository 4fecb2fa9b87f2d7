/*
 * Connects the quote screen layout to a QuotePresenter, a chart type string, a CheckupBean and a
 * market status id. It pushes their values into views and sends three chart option taps back to
 * the presenter. Each setter stores its value, sets one bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits and updates only the
 * view groups whose inputs changed. Bit 0x20, set by invalidateAll, is part of every mask tested
 * there, so a full invalidation refreshes every view, and it is the only pass that attaches the
 * click listeners.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.CheckupBean;

public class ActivityQuoteBindingImpl extends ActivityQuoteBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;


        // Each entry tells mapBindings which slot of the 59-slot bindings array gets the view with
        // that id, and the constructor reads views back by the same slot numbers. For example,
        // R.id.back lands in slot 23, which is passed as the second view to the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscription_common_layout, 21);
        sViewsWithIds.put(R.id.back, 23);
        sViewsWithIds.put(R.id.section_title, 24);
        sViewsWithIds.put(R.id.title_article_textView, 25);
        sViewsWithIds.put(R.id.subtitle_article_textView, 26);
        sViewsWithIds.put(R.id.add_quote_to_list_view, 27);
        sViewsWithIds.put(R.id.smartRefreshLayout, 28);
        sViewsWithIds.put(R.id.contentScrollView, 29);
        sViewsWithIds.put(R.id.layout_quick_view, 30);
        sViewsWithIds.put(R.id.quote_text_daily, 31);
        sViewsWithIds.put(R.id.quote_text_weekly, 32);
        sViewsWithIds.put(R.id.quote_text_intraday, 33);
        sViewsWithIds.put(R.id.quote_webView, 34);
        sViewsWithIds.put(R.id.toggle_webview_orientation_btn, 35);
        sViewsWithIds.put(R.id.chart_analysis_label, 36);
        sViewsWithIds.put(R.id.extended_hours_container, 37);
        sViewsWithIds.put(R.id.section_volume_data, 38);
        sViewsWithIds.put(R.id.smart_select_rating_title, 39);
        sViewsWithIds.put(R.id.smart_select_rating_content, 40);
        sViewsWithIds.put(R.id.smart_select_rating_wrapper, 41);
        sViewsWithIds.put(R.id.neutral_block, 42);
        sViewsWithIds.put(R.id.neutral_color_indicator, 43);
        sViewsWithIds.put(R.id.pass_color_indicator, 44);
        sViewsWithIds.put(R.id.fail_color_indicator, 45);
        sViewsWithIds.put(R.id.smart_select_rating_listView, 46);
        sViewsWithIds.put(R.id.smart_select_rating_listView_footer, 47);
        sViewsWithIds.put(R.id.checklists_title, 48);
        sViewsWithIds.put(R.id.checklists, 49);
        sViewsWithIds.put(R.id.quote_premium_marketSurge_container, 50);
        sViewsWithIds.put(R.id.marketSurge_imgView, 51);
        sViewsWithIds.put(R.id.quote_premium_leaderBoard_container, 52);
        sViewsWithIds.put(R.id.leaderboard_imgView, 53);
        sViewsWithIds.put(R.id.market_news_title, 54);
        sViewsWithIds.put(R.id.market_news_container, 55);
        sViewsWithIds.put(R.id.see_more_news_container, 56);
        sViewsWithIds.put(R.id.market_see_more_news_textView, 57);
        sViewsWithIds.put(R.id.overlay_view, 58);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding created with LayoutDisclaimerBinding.bind over the view in slot 22, or null when
     * that slot holds no view.
     */
    @Nullable
    private final com.lanvodex.ibdapp.databinding.LayoutDisclaimerBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    // click listeners for the chart type options
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Each listener carries a source id that _internalCallbackOnClick uses to pick the chart type:
     * mCallback17 is id 1, mCallback18 is id 2 and mCallback19 is id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view and returns a 59-element array indexed by the slots above,
     * which the private constructor unpacks.
     */
    public ActivityQuoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. The casts are passed in the order the superclass
        // constructor declares its views, so reordering them would give a field the wrong view.
        // Slot 21 is wrapped with SubscriptionCommonLayoutBinding.bind, or null if absent.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (com.lanvodex.ibdapp.widgets.MyScrollView) bindings[29]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[45]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.view.View) bindings[43]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[58]
            , (android.view.View) bindings[44]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (com.lanvodex.ibdapp.widgets.MyWebView) bindings[34]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[56]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , bindings[21] != null ? com.lanvodex.ibdapp.databinding.SubscriptionCommonLayoutBinding.bind((android.view.View) bindings[21]) : null
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        this.chartAnalysisValue.setTag(null);
        this.extendedHoursName.setTag(null);
        this.extendedHoursPrice.setTag(null);
        this.extendedHoursPriceChg.setTag(null);
        this.extendedHoursPricePrcChg.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[22] != null ? com.lanvodex.ibdapp.databinding.LayoutDisclaimerBinding.bind((android.view.View) bindings[22]) : null;
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.needLoginWrapper.setTag(null);
        this.overlayMainView.setTag(null);
        this.sectionChartAnalysisLabel.setTag(null);
        this.textView.setTag(null);
        this.txtPrice.setTag(null);
        this.txtPriceChange.setTag(null);
        this.txtPricePercChange.setTag(null);
        this.txtVolumPctChg.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback19 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value of mDirtyFlags with exactly 0x20. Every mask tested in
     * executeBindings includes 0x20, so the next pass recomputes every view group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is still waiting for executeBindings, including the all-ones
     * starting value before invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a generated variable id to its setter and returns false for ids this layout does not
     * declare; for example, 30 goes to setMarketStatusTypeId while 7 returns false. A value of the
     * wrong type for its id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setIsLogin((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.lanvodex.ibdapp.quote.presenter.QuotePresenter) variable);
        }
        else if (4 == variableId) {
            setChartType((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setCheckup((com.lanvodex.ibdapp.model.CheckupBean) variable);
        }
        else if (30 == variableId) {
            // The Integer is unboxed for the int setter, so passing null for id 30 throws
            // NullPointerException.
            setMarketStatusTypeId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit, sends no property notification and requests no
     * rebind.
     */
    @Override
    public void setIsLogin(@Nullable java.lang.Boolean IsLogin) {
        this.mIsLogin = IsLogin;
    }

    /**
     * Sets bit 0x2 and notifies property 42, but no block in executeBindings tests 0x2. The
     * presenter is read from mPresenter when a chart option is tapped, so a new presenter takes
     * effect on the next tap.
     */
    @Override
    public void setPresenter(@Nullable com.lanvodex.ibdapp.quote.presenter.QuotePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Bit 0x4 drives the three option indicator visibilities. A null chart type matches none of
     * the three strings, so all three indicators become INVISIBLE.
     */
    @Override
    public void setChartType(@Nullable java.lang.String ChartType) {
        this.mChartType = ChartType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x8 refreshes the price, volume, extended hours and chart analysis views. A null checkup
     * leaves every one of those values null.
     */
    @Override
    public void setCheckup(@Nullable com.lanvodex.ibdapp.model.CheckupBean Checkup) {
        this.mCheckup = Checkup;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x10 refreshes the extended hours label and the market status text view.
     */
    @Override
    public void setMarketStatusTypeId(int MarketStatusTypeId) {
        this.mMarketStatusTypeId = MarketStatusTypeId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter that runs during this pass sets
     * fresh bits for another pass instead of being lost. The fields are also read into locals
     * once, so one pass works from a single consistent set of inputs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.quote.presenter.QuotePresenter presenter = mPresenter;
        java.lang.String chartType = mChartType;
        CheckupBean checkup = mCheckup;
        int marketStatusTypeId = mMarketStatusTypeId;
        boolean dailyChart = false;
        boolean intradayChart = false;
        boolean weeklyChart = false;
        int dailyViewVisibility = 0;
        int weeklyViewVisibility = 0;
        int intradayViewVisibility = 0;
        boolean preMarket = false;
        java.lang.String marketStatusTxt = null;
        java.lang.String currentPrice = null;
        java.lang.String currentVolume = null;
        java.lang.String priceChange = null;
        java.lang.String pricePctChange = null;
        java.lang.String volumePctChange = null;
        java.lang.String chartAnalysisTxt = null;
        CheckupBean.ExtendedHoursBean extendHours = null;
        java.lang.String extendPrice = null;
        java.lang.String extendPriceChange = null;
        java.lang.String extendPricePctChange = null;
        boolean chartAnalysisTxtNull = false;
        boolean chartAnalysisTxtEmpty = false;
        boolean chartAnalysisHidden = false;
        int chartAnalysisLabelVisibility = 0;

        // Mask 0x24 means the chart type changed or a full invalidation happened. equals is called
        // on the literal, so a null chart type yields false instead of throwing. Example: "weekly"
        // gives dailyChart false, weeklyChart true and intradayChart false, so mboundView3 and
        // mboundView7 become INVISIBLE and mboundView5 becomes VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
                // read chartType.equals("daily")
                dailyChart = "daily".equals(chartType);
                // read chartType.equals("intraday")
                intradayChart = "intraday".equals(chartType);
                // read chartType.equals("weekly")
                weeklyChart = "weekly".equals(chartType);
            // The bits added here and in the similar blocks below (0x40 through 0x20000) only
            // record in the local copy which branch was taken. Of them, only 0x4000 is tested
            // later.
            if((dirtyFlags & 0x24L) != 0) {
                if(dailyChart) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(intradayChart) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(weeklyChart) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read chartType.equals("daily") ? View.VISIBLE : View.INVISIBLE
                dailyViewVisibility = ((dailyChart) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read chartType.equals("intraday") ? View.VISIBLE : View.INVISIBLE
                intradayViewVisibility = ((intradayChart) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read chartType.equals("weekly") ? View.VISIBLE : View.INVISIBLE
                weeklyViewVisibility = ((weeklyChart) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0x28 means the checkup changed or a full invalidation happened. The getters run
        // only for a non-null checkup, and the extended hours values only when getExtendedHours()
        // returned non-null. Otherwise the values stay null and are still passed to the views
        // below.
        if ((dirtyFlags & 0x28L) != 0) {
                if (checkup != null) {
                    // read checkup.getVolume()
                    currentVolume = checkup.getVolume();
                    // read checkup.getPrice()
                    currentPrice = checkup.getPrice();
                    // read checkup.getExtendedHours()
                    extendHours = checkup.getExtendedHours();
                    // read checkup.getVolumePctChange()
                    volumePctChange = checkup.getVolumePctChange();
                    // read checkup.getPricePctChange()
                    pricePctChange = checkup.getPricePctChange();
                    // read checkup.getPriceChange()
                    priceChange = checkup.getPriceChange();
                    // read checkup.getChartAnalysis()
                    chartAnalysisTxt = checkup.getChartAnalysis();
                }

                if (extendHours != null) {
                    // read checkup.extendedHours.getPrice()
                    extendPrice = extendHours.getPrice();
                    // read checkup.extendedHours.getPriceChange()
                    extendPriceChange = extendHours.getPriceChange();
                    // read checkup.extendedHours.getPricePctChange()
                    extendPricePctChange = extendHours.getPricePctChange();
                }

                // read checkup.chartAnalysis == null
                chartAnalysisTxtNull = (chartAnalysisTxt) == (null);
            // A null chart analysis sets 0x8000 and a non-null one sets 0x4000. That bit guards
            // the length check below, so length() is never reached with a null string.
            if((dirtyFlags & 0x28L) != 0) {
                if(chartAnalysisTxtNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // A marketStatusTypeId equal to the id of StockModelMarketStatus.PRE_MARKET selects
        // R.string.premarket, and any other id selects R.string.after_hours. Both strings are
        // looked up through the resources of extendedHoursName, the view that shows the result.
        if ((dirtyFlags & 0x30L) != 0) {
                // read marketStatusTypeId == PRE_MARKET
                preMarket = (marketStatusTypeId) == ((com.lanvodex.ibdapp.streamer.StockModelMarketStatus.PRE_MARKET.getId()));
            if((dirtyFlags & 0x30L) != 0) {
                if(preMarket) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read preMarket ? @string/premarket : @string/after_hours
                marketStatusTxt = ((preMarket) ? (extendedHoursName.getResources().getString(R.string.premarket)) : (extendedHoursName.getResources().getString(R.string.after_hours)));
        }
        // Example: an empty string "" sets 0x4000 above and has length 0, so chartAnalysisTxtEmpty
        // becomes true.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read (checkup.chartAnalysis).length() == 0
                chartAnalysisTxtEmpty = ((chartAnalysisTxt != null) ? (chartAnalysisTxt.length()) : (0)) == (0);
        }
        // The label is hidden when the text is null (the 0x8000 branch) or empty. Example: null
        // gives GONE while chartAnalysisValue receives null text, and "abc" (length 3) gives
        // VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {
                // read checkup.chartAnalysis == null || checkup.chartAnalysis.length() == 0
                chartAnalysisHidden = ((chartAnalysisTxtNull) ? (true) : (chartAnalysisTxtEmpty));
            if((dirtyFlags & 0x28L) != 0) {
                if(chartAnalysisHidden) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read chartAnalysisHidden ? View.GONE : View.VISIBLE
                chartAnalysisLabelVisibility = ((chartAnalysisHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // All checkup-derived values are applied together, including nulls when the checkup or its
        // extended hours is missing. Number formatting goes through the StringUtils helpers; the
        // boolean passed to absVal is false for the price change view and true for the two percent
        // change views.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chartAnalysisValue, chartAnalysisTxt);
            com.lanvodex.ibdapp.utils.StringUtils.dollarText(this.extendedHoursPrice, extendPrice);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.extendedHoursPriceChg, extendPriceChange, false);
            com.lanvodex.ibdapp.utils.StringUtils.roundValue(this.extendedHoursPricePrcChg, extendPricePctChange, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, currentVolume);
            this.sectionChartAnalysisLabel.setVisibility(chartAnalysisLabelVisibility);
            com.lanvodex.ibdapp.utils.StringUtils.dollarText(this.txtPrice, currentPrice);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.txtPriceChange, priceChange, false);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.txtPricePercChange, pricePctChange, true);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.txtVolumPctChg, volumePctChange, true);
        }
        // Applies the label chosen from the market status id and passes the raw id to
        // StringUtils.marketVal for textView.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extendedHoursName, marketStatusTxt);
            com.lanvodex.ibdapp.utils.StringUtils.marketVal(this.textView, marketStatusTypeId);
        }
        // Runs only on a full pass, and the listeners stay attached through later partial passes.
        // mboundView2 gets id 1 (daily), mboundView4 gets id 2 (weekly) and mboundView6 gets id 3
        // (intraday).
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView2.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback18);
            this.mboundView6.setOnClickListener(mCallback19);
        }
        // The indicators follow the same order as the listeners: mboundView3 daily, mboundView5
        // weekly and mboundView7 intraday.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView3.setVisibility(dailyViewVisibility);
            this.mboundView5.setVisibility(weeklyViewVisibility);
            this.mboundView7.setVisibility(intradayViewVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps the source id fixed at construction to a chart type string: 1 is daily, 2 is weekly
        // and 3 is intraday. The presenter is read at tap time and the tap is dropped if it is
        // null; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // presenter
                com.lanvodex.ibdapp.quote.presenter.QuotePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterNotNull = false;



                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {




                    presenter.onChartOptionClicked("daily");
                }
                break;
            }
            case 3: {
                // presenter
                com.lanvodex.ibdapp.quote.presenter.QuotePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterNotNull = false;



                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {




                    presenter.onChartOptionClicked("intraday");
                }
                break;
            }
            case 2: {
                // presenter
                com.lanvodex.ibdapp.quote.presenter.QuotePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterNotNull = false;



                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {




                    presenter.onChartOptionClicked("weekly");
                }
                break;
            }
        }
    }

    /**
     * Always false, because this binding registers no observable fields and so no field change can
     * trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
