/*
 * Drives the landscape quote screen's chart-type selector. Three clickable labels report daily,
 * weekly or intraday to the bound activity, and three indicator views show which type is current.
 * setAct and setChartType store their values, set dirty bits and request a rebind. executeBindings
 * recomputes the indicator visibilities when the chart type changes and attaches the click
 * listeners only on a full pass. Each click goes through an OnClickListener wrapper that carries a
 * source ID back into _internalCallbackOnClick, which reads mAct at that moment.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

/**
 * Binds activity_quote_landscape. Dirty bits: 0x1 act, 0x2 chartType, 0x4 a full rebind. The daily,
 * weekly and intraday labels call back into the activity; the indicator under the current chart
 * type is VISIBLE and the other two INVISIBLE.
 */
public class ActivityQuoteLandscapeBindingImpl extends ActivityQuoteLandscapeBinding  implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 are the views looked up by ID. Slots 0 to 3 are the root and the three
        // indicator views found by their binding tags, which gives the 10 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quote_text_daily, 4);
        sViewsWithIds.put(R.id.quote_text_weekly, 5);
        sViewsWithIds.put(R.id.quote_text_intraday, 6);
        sViewsWithIds.put(R.id.webview_container_quote, 7);
        sViewsWithIds.put(R.id.quote_webView, 8);
        sViewsWithIds.put(R.id.toggle_webview_orientation_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityQuoteLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityQuoteLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so intraday from
        // slot 6 comes before weekly from slot 5, and the WebView from slot 8 comes before its
        // container in slot 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        // The three plain Views in slots 1 to 3 are the daily, weekly and intraday indicators that
        // executeBindings shows or hides.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so both variable bits are dropped.
                // The 0x4 pass reads the current chart type anyway, and clicks read the current
                // activity.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // IDs 2 and 4 match those that setAct and setChartType send through notifyPropertyChanged.
        // Other IDs return false.
        if (2 == variableId) {
            setAct((com.lanvodex.ibdapp.quote.QuoteLandscapeActivity) variable);
        }
        else if (4 == variableId) {
            setChartType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable com.lanvodex.ibdapp.quote.QuoteLandscapeActivity Act) {
        // Only bit 0x1 is set, and executeBindings has no branch keyed to it alone. A new activity
        // takes effect because the click handlers read mAct when clicked.
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setChartType(@Nullable java.lang.String ChartType) {
        // Any string is accepted, but only the exact lowercase values daily, weekly and intraday
        // light an indicator, since the comparison uses String.equals. For example, "Daily"
        // matches none of them.
        this.mChartType = ChartType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chartType = mChartType;
        int chartTypeDailyViewVisibleViewInvisible = 0;
        int chartTypeWeeklyViewVisibleViewInvisible = 0;
        int chartTypeIntradayViewVisibleViewInvisible = 0;

        // Mask 0x6 covers a chart type change or a full pass, so setAct alone (0x1) leaves
        // visibility as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                // read chartType.equals("daily") ? View.VISIBLE : View.INVISIBLE; null or unknown hides all three
                chartTypeDailyViewVisibleViewInvisible = (("daily".equals(chartType)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                chartTypeWeeklyViewVisibleViewInvisible = (("weekly".equals(chartType)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                chartTypeIntradayViewVisibleViewInvisible = (("intraday".equals(chartType)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // INVISIBLE keeps each indicator's space in the layout. For example, chartType weekly
            // gives daily INVISIBLE, weekly VISIBLE and intraday INVISIBLE.
            this.mboundView1.setVisibility(chartTypeDailyViewVisibleViewInvisible);
            this.mboundView2.setVisibility(chartTypeWeeklyViewVisibleViewInvisible);
            this.mboundView3.setVisibility(chartTypeIntradayViewVisibleViewInvisible);
        }
        // Click listeners are set on a full pass only; each reads the activity at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full pass, these listeners stay valid across activity changes
            // because they hold this binding, not the activity.
            this.quoteTextDaily.setOnClickListener(mCallback1);
            this.quoteTextWeekly.setOnClickListener(mCallback2);
            this.quoteTextIntraday.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the wrapper built in the constructor. An ID outside 1 to 3 matches
        // no case and does nothing.
        switch(sourceId) {
            case 1: {
                // act
                com.lanvodex.ibdapp.quote.QuoteLandscapeActivity act = mAct;
                // act != null
                if ((act) != (null)) {
                    // Passes the same string that makes the daily indicator VISIBLE in
                    // executeBindings.
                    act.onChartOptionUpdated("daily");
                }
                break;
            }
            case 2: {
                // act
                com.lanvodex.ibdapp.quote.QuoteLandscapeActivity act = mAct;
                // act != null
                if ((act) != (null)) {
                    // Passes the string that makes the weekly indicator VISIBLE.
                    act.onChartOptionUpdated("weekly");
                }
                break;
            }
            case 3: {
                // act
                com.lanvodex.ibdapp.quote.QuoteLandscapeActivity act = mAct;
                // act != null
                if ((act) != (null)) {
                    // Passes the string that makes the intraday indicator VISIBLE.
                    act.onChartOptionUpdated("intraday");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): chartType
        flag 2 (0x4L): null
    flag mapping end*/
}
