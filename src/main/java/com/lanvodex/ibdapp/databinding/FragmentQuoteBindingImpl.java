/*
 * Binds a stock quote screen's layout to its variables and keeps the views in step with them. Each
 * setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the object's lock and updates only the view groups whose
 * inputs changed: the chart-option markers, the quote price, change and volume texts, the
 * extended-hours block and the chart-analysis section. Bit 0x20, set by invalidateAll, forces
 * every group to run. It is also the only bit that attaches the three chart-option click
 * listeners, which reach the presenter through _internalCallbackOnClick.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvodex.ibdapp.R;

/**
 * Acts as the target of the three click-listener objects built in the constructor; each one
 * carries a source id that _internalCallbackOnClick switches on to pick a chart option.
 */
public class FragmentQuoteBindingImpl extends FragmentQuoteBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view IDs that have no binding expression to fixed slots 21 to 52 of the
        // bindings array so mapBindings can place them; the constructor then reads those same slot
        // numbers when handing views to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 21 holds the root of the included subscription layout, which the constructor wraps
        // with SubscriptionCommonLayoutBinding.bind instead of passing it as a plain view.
        sViewsWithIds.put(R.id.subscription_common_layout, 21);
        sViewsWithIds.put(R.id.smartRefreshLayout, 23);
        sViewsWithIds.put(R.id.contentScrollView, 24);
        sViewsWithIds.put(R.id.layout_quick_view, 25);
        sViewsWithIds.put(R.id.quote_text_daily, 26);
        sViewsWithIds.put(R.id.quote_text_weekly, 27);
        sViewsWithIds.put(R.id.quote_text_intraday, 28);
        sViewsWithIds.put(R.id.quote_webView, 29);
        sViewsWithIds.put(R.id.toggle_webview_orientation_btn, 30);
        sViewsWithIds.put(R.id.chart_analysis_label, 31);
        sViewsWithIds.put(R.id.extended_hours_container, 32);
        sViewsWithIds.put(R.id.section_volume_data, 33);
        sViewsWithIds.put(R.id.smart_select_rating_title, 34);
        sViewsWithIds.put(R.id.smart_select_rating_content, 35);
        sViewsWithIds.put(R.id.smart_select_rating_wrapper, 36);
        sViewsWithIds.put(R.id.neutral_block, 37);
        sViewsWithIds.put(R.id.neutral_color_indicator, 38);
        sViewsWithIds.put(R.id.pass_color_indicator, 39);
        sViewsWithIds.put(R.id.fail_color_indicator, 40);
        sViewsWithIds.put(R.id.smart_select_rating_listView, 41);
        sViewsWithIds.put(R.id.smart_select_rating_listView_footer, 42);
        sViewsWithIds.put(R.id.checklists_title, 43);
        sViewsWithIds.put(R.id.checklists, 44);
        sViewsWithIds.put(R.id.quote_premium_marketSurge_container, 45);
        sViewsWithIds.put(R.id.marketSurge_imgView, 46);
        sViewsWithIds.put(R.id.quote_premium_leaderBoard_container, 47);
        sViewsWithIds.put(R.id.leaderboard_imgView, 48);
        sViewsWithIds.put(R.id.market_news_title, 49);
        sViewsWithIds.put(R.id.market_news_container, 50);
        sViewsWithIds.put(R.id.see_more_news_container, 51);
        sViewsWithIds.put(R.id.market_see_more_news_textView, 52);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Stays null when slot 22 holds no view, because the constructor calls
     * LayoutDisclaimerBinding.bind only for a non-null slot.
     */
    @Nullable
    private final com.lanvodex.ibdapp.databinding.LayoutDisclaimerBinding mboundView11;
    /**
     * Receives the checkup volume as plain text, with no formatting helper, in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * mboundView2, 4 and 6 are the clickable rows for the daily, weekly and intraday options;
     * mboundView3, 5 and 7 are the markers whose visibility shows which option matches chartType.
     */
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
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback3, mCallback4 and mCallback5 carry source ids 1, 2 and 3, which
     * _internalCallbackOnClick turns into daily, weekly and intraday.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree once and fills a 53-slot array (indices 0 to 52),
     * placing tagged views by their tag index and untagged views through sViewsWithIds.
     */
    public FragmentQuoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed fields, then one cast slot for each superclass field.
        // The slot order must match FragmentQuoteBinding's constructor parameters exactly, or
        // views land in the wrong fields or a cast fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (com.lanvodex.ibdapp.widgets.MyScrollView) bindings[24]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[40]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.view.View) bindings[38]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[39]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (com.lanvodex.ibdapp.widgets.MyWebView) bindings[29]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[51]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (bindings[21] != null) ? com.lanvodex.ibdapp.databinding.SubscriptionCommonLayoutBinding.bind((android.view.View) bindings[21]) : null
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the binding tags that mapBindings used to find these views; views placed through
        // sViewsWithIds are found by ID and need no clearing.
        this.chartAnalysisValue.setTag(null);
        this.extendedHoursName.setTag(null);
        this.extendedHoursPrice.setTag(null);
        this.extendedHoursPriceChg.setTag(null);
        this.extendedHoursPricePrcChg.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Unlike slot 21, the disclaimer binding in slot 22 is kept in a private field rather than
        // passed to the superclass.
        final Object bindingInclude = bindings[22];
        this.mboundView11 = (bindingInclude != null) ? com.lanvodex.ibdapp.databinding.LayoutDisclaimerBinding.bind((android.view.View) bindingInclude) : null;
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // Must run last, after every view field and listener is assigned, because the rebind it
        // requests reads all of them; it replaces the all-ones starting mask with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x20 alone makes every group in executeBindings run, since each
        // group test (0x24, 0x28, 0x30, 0x20) includes that bit, so any earlier bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran after the last executeBindings
            // cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a value by its numeric variable id and returns false for an id this layout does
        // not know. The casts are unchecked, so a value of the wrong type throws
        // ClassCastException.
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
            // A null Integer is unboxed for the int parameter and throws NullPointerException.
            setMarketStatusTypeId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLogin(@Nullable java.lang.Boolean IsLogin) {
        this.mIsLogin = IsLogin;
    }
    /**
     * Bit 0x2 is not tested by any group in executeBindings. The click handlers read mPresenter
     * when a click arrives, so a new presenter takes effect without the listeners being rebound.
     */
    public void setPresenter(@Nullable com.lanvodex.ibdapp.quote.presenter.QuotePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds the 0x24 group, which recomputes the visibility of the three chart-option
     * markers.
     */
    public void setChartType(@Nullable java.lang.String ChartType) {
        this.mChartType = ChartType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds the 0x28 group, which redoes every quote text and the chart-analysis
     * visibility from the new bean.
     */
    public void setCheckup(@Nullable com.lanvodex.ibdapp.model.CheckupBean Checkup) {
        this.mCheckup = Checkup;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds the 0x30 group, which covers the extended-hours label and the market status
     * text.
     */
    public void setMarketStatusTypeId(int MarketStatusTypeId) {
        this.mMarketStatusTypeId = MarketStatusTypeId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock. A setter that runs while views are
        // updating sets a fresh bit and requests another pass, so its change is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkupChartAnalysisIsNull = false;
        boolean checkupChartAnalysisIsNullOrEmpty = false;
        int checkupChartAnalysisViewGoneViewVisible = 0;
        int chartTypeDailyViewVisibleViewInvisible = 0;
        int chartTypeWeeklyViewVisibleViewInvisible = 0;
        int chartTypeIntradayViewVisibleViewInvisible = 0;
        com.lanvodex.ibdapp.model.CheckupBean.ExtendedHoursBean checkupExtendedHours = null;
        java.lang.String checkupVolume = null;
        java.lang.String checkupPrice = null;
        java.lang.String checkupPriceChange = null;
        java.lang.String checkupPricePctChange = null;
        java.lang.String checkupVolumePctChange = null;
        java.lang.String checkupChartAnalysis = null;
        java.lang.String checkupExtendedHoursPrice = null;
        java.lang.String checkupExtendedHoursPriceChange = null;
        java.lang.String checkupExtendedHoursPricePctChange = null;
        // Reads each variable into a local once, so the whole pass works from one consistent set
        // of values.
        com.lanvodex.ibdapp.quote.presenter.QuotePresenter presenter = mPresenter;
        java.lang.String chartType = mChartType;
        com.lanvodex.ibdapp.model.CheckupBean checkup = mCheckup;
        int marketStatusTypeId = mMarketStatusTypeId;
        boolean chartTypeDaily = false;
        boolean chartTypeIntraday = false;
        boolean chartTypeWeekly = false;
        boolean marketStatusTypeIdPreMarket = false;
        java.lang.String extendedHoursNameText = null;

        // Runs when chartType changed or everything was invalidated. A null chartType matches none
        // of the three literals, so all three markers become INVISIBLE; for "weekly" only
        // mboundView5 becomes VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {

                // read chartType.equals("daily")
                chartTypeDaily = "daily".equals(chartType);
                // read chartType.equals("intraday")
                chartTypeIntraday = "intraday".equals(chartType);
                // read chartType.equals("weekly")
                chartTypeWeekly = "weekly".equals(chartType);
            // Bits 0x40 to 0x20000 are set only in the local copy to record which branch was
            // taken; of these, only 0x4000 is tested later in this method.
            if((dirtyFlags & 0x24L) != 0) {
                if(chartTypeDaily) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(chartTypeIntraday) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(chartTypeWeekly) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read (chartType.equals("daily")) ? View.VISIBLE : View.INVISIBLE
                chartTypeDailyViewVisibleViewInvisible = ((chartTypeDaily) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (chartType.equals("intraday")) ? View.VISIBLE : View.INVISIBLE
                chartTypeIntradayViewVisibleViewInvisible = ((chartTypeIntraday) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (chartType.equals("weekly")) ? View.VISIBLE : View.INVISIBLE
                chartTypeWeeklyViewVisibleViewInvisible = ((chartTypeWeekly) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null checkup every value stays null and is still passed to the view
                // setters below.
                if (checkup != null) {
                    // read checkup.volume
                    checkupVolume = checkup.getVolume();
                    // read checkup.price
                    checkupPrice = checkup.getPrice();
                    // read checkup.extendedHours
                    checkupExtendedHours = checkup.getExtendedHours();
                    // read checkup.volumePctChange
                    checkupVolumePctChange = checkup.getVolumePctChange();
                    // read checkup.pricePctChange
                    checkupPricePctChange = checkup.getPricePctChange();
                    // read checkup.priceChange
                    checkupPriceChange = checkup.getPriceChange();
                    // read checkup.chartAnalysis
                    checkupChartAnalysis = checkup.getChartAnalysis();
                }

                // The extended-hours values come from a nested bean that can be missing even when
                // checkup is present; its three values then stay null.
                if (checkupExtendedHours != null) {
                    // read checkup.extendedHours.price
                    checkupExtendedHoursPrice = checkupExtendedHours.getPrice();
                    // read checkup.extendedHours.priceChange
                    checkupExtendedHoursPriceChange = checkupExtendedHours.getPriceChange();
                    // read checkup.extendedHours.pricePctChange
                    checkupExtendedHoursPricePctChange = checkupExtendedHours.getPricePctChange();
                }
                // read checkup.chartAnalysis == null
                checkupChartAnalysisIsNull = (checkupChartAnalysis) == (null);
            // 0x4000 records a non-null chartAnalysis, so the length test below may run; 0x8000
            // records null.
            if((dirtyFlags & 0x28L) != 0) {
                if(checkupChartAnalysisIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // The label text comes from extendedHoursName's resources: premarket when
        // marketStatusTypeId equals PRE_MARKET's id, after_hours otherwise.
        if ((dirtyFlags & 0x30L) != 0) {

            // read marketStatusTypeId == StockModelMarketStatus.PRE_MARKET.getId()
            marketStatusTypeIdPreMarket = (marketStatusTypeId) == (com.lanvodex.ibdapp.streamer.StockModelMarketStatus.PRE_MARKET.getId());
            if((dirtyFlags & 0x30L) != 0) {
                if(marketStatusTypeIdPreMarket) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read extendedHoursName.getResources().getString((marketStatusTypeId == StockModelMarketStatus.PRE_MARKET.getId()) ? R.string.premarket : R.string.after_hours)
                extendedHoursNameText = extendedHoursName.getResources().getString(marketStatusTypeIdPreMarket ? R.string.premarket : R.string.after_hours);
        }

        // Reached only for a non-null chartAnalysis: "" has length 0 and gives true, while
        // "Strong" has length 6 and gives false.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read checkup.chartAnalysis.length() == 0
                checkupChartAnalysisIsNullOrEmpty = ((checkupChartAnalysis != null) ? checkupChartAnalysis.length() : 0) == 0;
        }

        // Completes the null-or-empty test by forcing true for null. So null or "" hides the
        // section label with GONE, and any non-empty text shows it.
        if ((dirtyFlags & 0x28L) != 0) {

                // read (checkup.chartAnalysis == null) ? true : checkup.chartAnalysis.length() == 0
                if (checkupChartAnalysisIsNull) {
                    checkupChartAnalysisIsNullOrEmpty = true;
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(checkupChartAnalysisIsNullOrEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read (chartAnalysis is null or empty) ? View.GONE : View.VISIBLE
                checkupChartAnalysisViewGoneViewVisible = ((checkupChartAnalysisIsNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            // The boolean passed to roundValue and absVal is true for the percent values and false
            // for the plain price changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chartAnalysisValue, checkupChartAnalysis);
            com.lanvodex.ibdapp.utils.StringUtils.dollarText(this.extendedHoursPrice, checkupExtendedHoursPrice);
            com.lanvodex.ibdapp.utils.StringUtils.roundValue(this.extendedHoursPriceChg, checkupExtendedHoursPriceChange, false);
            com.lanvodex.ibdapp.utils.StringUtils.roundValue(this.extendedHoursPricePrcChg, checkupExtendedHoursPricePctChange, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, checkupVolume);
            this.sectionChartAnalysisLabel.setVisibility(checkupChartAnalysisViewGoneViewVisible);
            com.lanvodex.ibdapp.utils.StringUtils.dollarText(this.txtPrice, checkupPrice);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.txtPriceChange, checkupPriceChange, false);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.txtPricePercChange, checkupPricePctChange, true);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.txtVolumPctChg, checkupVolumePctChange, true);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extendedHoursName, extendedHoursNameText);
            // textView gets the raw status id, and StringUtils.marketVal sets its content.
            com.lanvodex.ibdapp.utils.StringUtils.marketVal(this.textView, marketStatusTypeId);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers. Later
        // setters never set 0x20 alone through this path, so this block does not repeat for them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // When chartType is one of the three literals exactly one marker is VISIBLE, otherwise
            // none is; INVISIBLE keeps each marker's space in the layout.
            this.mboundView3.setVisibility(chartTypeDailyViewVisibleViewInvisible);
            this.mboundView5.setVisibility(chartTypeWeeklyViewVisibleViewInvisible);
            this.mboundView7.setVisibility(chartTypeIntradayViewVisibleViewInvisible);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
            // Each case reads mPresenter at click time and ignores the click while it is null. The
            // string passed is the same literal executeBindings compares chartType against, so the
            // row clicked matches the marker shown.
            switch(sourceId) {
                case 1: {
                    // presenter
                    com.lanvodex.ibdapp.quote.presenter.QuotePresenter presenter = mPresenter;

                    boolean presenterJavaLangObjectNull = false;



                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {



                        presenter.onChartOptionClicked("daily");
                    }
                    break;
                }
                case 2: {
                    // presenter
                    com.lanvodex.ibdapp.quote.presenter.QuotePresenter presenter = mPresenter;

                    boolean presenterJavaLangObjectNull = false;



                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {



                        presenter.onChartOptionClicked("weekly");
                    }
                    break;
                }
                case 3: {
                    // presenter
                    com.lanvodex.ibdapp.quote.presenter.QuotePresenter presenter = mPresenter;

                    boolean presenterJavaLangObjectNull = false;



                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {



                        presenter.onChartOptionClicked("intraday");
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): presenter
        flag 2 (0x4L): chartType
        flag 3 (0x8L): checkup
        flag 4 (0x10L): marketStatusTypeId
        flag 5 (0x20L): null
        flag 6 (0x40L): chartType.equals("intraday") ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): chartType.equals("intraday") ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): chartType.equals("daily") ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): chartType.equals("daily") ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): marketStatusTypeId == StockModelMarketStatus.PRE_MARKET.getId() ? R.string.premarket : R.string.after_hours
        flag 11 (0x800L): marketStatusTypeId == StockModelMarketStatus.PRE_MARKET.getId() ? R.string.premarket : R.string.after_hours
        flag 12 (0x1000L): (chartAnalysis is null or empty) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): (chartAnalysis is null or empty) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): checkup.chartAnalysis == null ? true : checkup.chartAnalysis.length() == 0
        flag 15 (0x8000L): checkup.chartAnalysis == null ? true : checkup.chartAnalysis.length() == 0
        flag 16 (0x10000L): chartType.equals("weekly") ? View.VISIBLE : View.INVISIBLE
        flag 17 (0x20000L): chartType.equals("weekly") ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
