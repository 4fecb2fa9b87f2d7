/*
 * Concrete binding for the stock analysis card. It maps nineteen view slots, builds the
 * capture-time sentence from time and yeah, and fills price, change, symbol, company and up to
 * three analysis lines from a SotdData record. Each setter sets one low bit in mDirtyFlags and
 * asks for a rebind. executeBindings takes and clears those bits, then uses mask 0xb for the
 * capture text and 0xc for the SotdData views. In the SotdData pass it sets extra local bits from
 * the list size, so items are read only at indexes that exist, and it hides each missing
 * description row along with its ImageView.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public class ChildNewsArticleSotdAnalysisBindingImpl extends ChildNewsArticleSotdAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expression go in slots 14 to 18, after the bound
        // views in slots 0 to 13, which mapBindings finds by tag.
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.price_name, 15);
        sViewsWithIds.put(R.id.change_name, 16);
        sViewsWithIds.put(R.id.percent_change_name, 17);
        sViewsWithIds.put(R.id.vol_percent_change_name, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ChildNewsArticleSotdAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover the fourteen tagged views plus the five id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ChildNewsArticleSotdAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order; for example, captureDate is slot 13 and symbol is slot
        // 1, so this list must match the layout's tag numbering.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            );
        this.captureDate.setTag(null);
        this.change.setTag(null);
        this.companyMame.setTag(null);
        this.desc1.setTag(null);
        this.desc2.setTag(null);
        this.desc3.setTag(null);
        // The root and three ImageViews are kept as private fields rather than public ones; only
        // the ImageViews' visibility is bound.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.percentChange.setTag(null);
        this.price.setTag(null);
        this.symbol.setTag(null);
        this.volPercentChange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 appears in both masks 0xb and 0xc, so the first pass after construction
                // fills every view.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false; each matched id equals the one the matching setter passes to
        // notifyPropertyChanged.
        if (58 == variableId) {
            setYeah((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setSotdData((com.lanvodex.ibdapp.model.NewsBean.SotdData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setYeah(@Nullable java.lang.String Yeah) {
        this.mYeah = Yeah;
        synchronized(this) {
            // 0x1 and 0x2 both fall in mask 0xb, so changing yeah or time only rebuilds
            // captureDate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setSotdData(@Nullable com.lanvodex.ibdapp.model.NewsBean.SotdData SotdData) {
        this.mSotdData = SotdData;
        synchronized(this) {
            // 0x4 falls in mask 0xc and triggers the whole SotdData pass, including all three
            // description rows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called mid-pass schedules
        // another rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String yeah = mYeah;
        java.lang.String time = mTime;
        com.lanvodex.ibdapp.model.NewsBean.SotdData sotdData = mSotdData;
        java.lang.String captureDateText = null;
        // These zero and null defaults stand when the 0xc bits are clear; the later blocks use
        // them only under the same masks.
        double sotdDataPriceChange = 0;
        double sotdDataPrice = 0;
        double sotdDataPricePercentChange = 0;
        // The volume change is an int, while the three price values are doubles.
        int sotdDataVolumePercentChange = 0;
        java.lang.String sotdDataSymbol = null;
        java.lang.String sotdDataCompanyName = null;
        java.util.List<java.lang.String> sotdDataStockAnalysis = null;
        int sotdDataStockAnalysisSize = 0;
        boolean sotdDataStockAnalysisSizeGt0 = false;
        boolean sotdDataStockAnalysisSizeGt1 = false;
        boolean sotdDataStockAnalysisSizeGt2 = false;
        java.lang.String sotdDataPriceChangeText = null;
        java.lang.String sotdDataPriceText = null;
        java.lang.String sotdDataPricePercentChangeText = null;
        java.lang.String sotdDataVolumePercentChangeText = null;
        int desc1Visibility = 0;
        int desc2Visibility = 0;
        int desc3Visibility = 0;
        java.lang.String sotdDataStockAnalysis0 = null;
        java.lang.String sotdDataStockAnalysis1 = null;
        java.lang.String sotdDataStockAnalysis2 = null;
        java.lang.String desc1Text = null;
        java.lang.String desc2Text = null;
        java.lang.String desc3Text = null;

        if ((dirtyFlags & 0xbL) != 0) {
                // String concatenation writes a null time or yeah as the word null.
                captureDateText = "*All data shown was captured at " + time + " EST on " + yeah + ".";
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read sotdData fields
                sotdDataStockAnalysis = sotdData != null ? sotdData.getStockAnalysis() : null;
                // A null sotdData yields zero for every number and null for every string, so the
                // price texts become 0.0 and the volume text becomes 0 before formatting.
                sotdDataPriceChange = sotdData != null ? sotdData.getPriceChange() : 0;
                sotdDataPrice = sotdData != null ? sotdData.getPrice() : 0;
                sotdDataPricePercentChange = sotdData != null ? sotdData.getPricePercentChange() : 0;
                sotdDataSymbol = sotdData != null ? sotdData.getSymbol() : null;
                sotdDataCompanyName = sotdData != null ? sotdData.getCompanyName() : null;
                sotdDataVolumePercentChange = sotdData != null ? sotdData.getVolumePercentChange() : 0;
            sotdDataStockAnalysisSize = sotdDataStockAnalysis != null ? sotdDataStockAnalysis.size() : 0;
            // Numbers become text through String.valueOf, so a double such as 2.5 becomes 2.5, and
            // the int volume change has no decimal point.
            sotdDataPriceChangeText = java.lang.String.valueOf(sotdDataPriceChange);
            sotdDataPriceText = java.lang.String.valueOf(sotdDataPrice);
            sotdDataPricePercentChangeText = java.lang.String.valueOf(sotdDataPricePercentChange);
            sotdDataVolumePercentChangeText = java.lang.String.valueOf(sotdDataVolumePercentChange);
            sotdDataStockAnalysisSizeGt1 = (sotdDataStockAnalysisSize) > (1);
            sotdDataStockAnalysisSizeGt2 = (sotdDataStockAnalysisSize) > (2);
            sotdDataStockAnalysisSizeGt0 = (sotdDataStockAnalysisSize) > (0);

            // These bits live only in the local dirtyFlags copy and decide which list indexes are
            // read below. For a list of two items, Gt0 and Gt1 are true and Gt2 is false, so 0x800
            // and 0x2000 are set and 0x200 is not.
            if((dirtyFlags & 0xcL) != 0) {
                if(sotdDataStockAnalysisSizeGt1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(sotdDataStockAnalysisSizeGt2) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(sotdDataStockAnalysisSizeGt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

                // Each description row is visible only when the list holds an item at its index;
                // otherwise it is GONE and takes no space.
                desc2Visibility = sotdDataStockAnalysisSizeGt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                desc3Visibility = sotdDataStockAnalysisSizeGt2 ? android.view.View.VISIBLE : android.view.View.GONE;
                desc1Visibility = sotdDataStockAnalysisSizeGt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Guarded by 0x800, which is set only when the size is above 0, so get(0) never runs on an
        // empty list; 0x2000 and 0x200 guard indexes 1 and 2 the same way.
        if ((dirtyFlags & 0x800L) != 0) {
                // read sotdData.stockAnalysis[0]
                sotdDataStockAnalysis0 = sotdDataStockAnalysis != null ? sotdDataStockAnalysis.get(0) : null;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // read sotdData.stockAnalysis[1]
                sotdDataStockAnalysis1 = sotdDataStockAnalysis != null ? sotdDataStockAnalysis.get(1) : null;
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read sotdData.stockAnalysis[2]
                sotdDataStockAnalysis2 = sotdDataStockAnalysis != null ? sotdDataStockAnalysis.get(2) : null;
        }
        // Missing rows get an empty string rather than null, so a hidden TextView keeps no text
        // from an earlier item.
        if ((dirtyFlags & 0xcL) != 0) {
                desc1Text = sotdDataStockAnalysisSizeGt0 ? sotdDataStockAnalysis0 : "";
                desc3Text = sotdDataStockAnalysisSizeGt2 ? sotdDataStockAnalysis2 : "";
                desc2Text = sotdDataStockAnalysisSizeGt1 ? sotdDataStockAnalysis1 : "";
        }

        if ((dirtyFlags & 0xbL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captureDate, captureDateText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // The change and percent texts go through StringUtils.absVal, with true for the
                // two percent fields and false for the price change; the price goes through
                // StringUtils.dollarText.
                com.lanvodex.ibdapp.utils.StringUtils.absVal(this.change, sotdDataPriceChangeText, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyMame, sotdDataCompanyName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc1, desc1Text);
                this.desc1.setVisibility(desc1Visibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc2, desc2Text);
                this.desc2.setVisibility(desc2Visibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc3, desc3Text);
                this.desc3.setVisibility(desc3Visibility);
                // mboundView7, 9 and 11 take the visibility of desc1, desc2 and desc3, so each
                // ImageView hides together with its line.
                this.mboundView11.setVisibility(desc3Visibility);
                this.mboundView7.setVisibility(desc1Visibility);
                this.mboundView9.setVisibility(desc2Visibility);
                com.lanvodex.ibdapp.utils.StringUtils.absVal(this.percentChange, sotdDataPricePercentChangeText, true);
                com.lanvodex.ibdapp.utils.StringUtils.dollarText(this.price, sotdDataPriceText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbol, sotdDataSymbol);
                com.lanvodex.ibdapp.utils.StringUtils.absVal(this.volPercentChange, sotdDataVolumePercentChangeText, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yeah
        flag 1 (0x2L): time
        flag 2 (0x4L): sotdData
        flag 3 (0x8L): null
        flag 4 (0x10L): sotdData.stockAnalysis.size() > 1 == false
        flag 5 (0x20L): sotdData.stockAnalysis.size() > 1 == true
        flag 6 (0x40L): sotdData.stockAnalysis.size() > 0 == false
        flag 7 (0x80L): sotdData.stockAnalysis.size() > 0 == true
        flag 8 (0x100L): sotdData.stockAnalysis.size() > 2 == false
        flag 9 (0x200L): sotdData.stockAnalysis.size() > 2 == true
        flag 10 (0x400L): sotdData.stockAnalysis.size() > 0 == false
        flag 11 (0x800L): sotdData.stockAnalysis.size() > 0 == true
        flag 12 (0x1000L): sotdData.stockAnalysis.size() > 1 == false
        flag 13 (0x2000L): sotdData.stockAnalysis.size() > 1 == true
        flag 14 (0x4000L): sotdData.stockAnalysis.size() > 2 == false
        flag 15 (0x8000L): sotdData.stockAnalysis.size() > 2 == true
    flag mapping end*/
}
