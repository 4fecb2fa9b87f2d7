/*
 * Binds three values into the ratings layout: a nullable time string, a nullable string stored as
 * yeah, and a NewsBean.SotdData bean. Each setter stores its value, sets one dirty bit (yeah 0x1,
 * time 0x2, sotdData 0x4) and requests a rebind; invalidateAll sets 0x8. executeBindings snapshots
 * and clears the flags, builds the capture note when yeah, time or a full refresh is pending, and
 * reads the bean's five fields when the bean or a full refresh is pending. Views without bindings
 * are located by id only and never written.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvodex.ibdapp.R;

public class ChildNewsArticleSotdRatingsBindingImpl extends ChildNewsArticleSotdRatingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten views listed here carry no expressions and are found by id into slots 7 to 16;
        // slots 0 to 6 hold the root and the six bound TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.composite_rating_name, 8);
        sViewsWithIds.put(R.id.composite_rating_desc, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.industry_group_ranking_name, 11);
        sViewsWithIds.put(R.id.industry_group_ranking_desc, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.pattern_container, 14);
        sViewsWithIds.put(R.id.emerging_pattern, 15);
        sViewsWithIds.put(R.id.emerging_pattern_name, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChildNewsArticleSotdRatingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots in total: one root, six bound TextViews and the ten id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ChildNewsArticleSotdRatingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field mapping follows the superclass constructor order, for example slot 6
        // becomes captureDate and slot 1 becomes symbol.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root and the six bound TextViews have their tags cleared; the id-only views
        // keep whatever tag the layout gave them.
        this.captureDate.setTag(null);
        this.companyMame.setTag(null);
        this.compositeRating.setTag(null);
        this.emergingPatternDesc.setTag(null);
        this.industryGroupRanking.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.symbol.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, which lies in both masks 0xb and 0xc, so the next
                // pass rewrites all six texts.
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
        // Variable ids 58, 55 and 1 route to setYeah, setTime and setSotdData; anything else
        // returns false, and a value of the wrong type fails its cast.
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
        // Reading and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the lock is released, so a setter racing with this pass may
        // already be reflected here while its bit is still waiting for the next pass.
        java.lang.String yeah = mYeah;
        java.lang.String time = mTime;
        com.lanvodex.ibdapp.model.NewsBean.SotdData sotdData = mSotdData;
        java.lang.String sotdDataEmergingPattern = null;
        java.lang.String time1dCaptureTimeAndYeah = null;
        int sotdDataCompositeRating = 0;
        java.lang.String sotdDataSymbol = null;
        java.lang.String autoRowsToStringSotdDataIndustryGroupRanking = null;
        java.lang.String sotdDataCompanyName = null;
        int sotdDataIndustryGroupRanking = 0;
        java.lang.String autoRowsToStringSotdDataCompositeRating = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null bean the strings stay null and both ints stay 0, so the rating shows
                // "0" and the ranking shows "0th".
                if (sotdData != null) {
                    // read sotdData.emergingPattern
                    sotdDataEmergingPattern = sotdData.getEmergingPattern();
                    // read sotdData.compositeRating
                    sotdDataCompositeRating = sotdData.getCompositeRating();
                    // read sotdData.symbol
                    sotdDataSymbol = sotdData.getSymbol();
                    // read sotdData.companyName
                    sotdDataCompanyName = sotdData.getCompanyName();
                    // read sotdData.industryGroupRanking
                    sotdDataIndustryGroupRanking = sotdData.getIndustryGroupRanking();
                }


                // read String.valueOf(sotdData.compositeRating)
                autoRowsToStringSotdDataCompositeRating = java.lang.String.valueOf(sotdDataCompositeRating);



                // read String.valueOf(sotdData.industryGroupRanking)
                autoRowsToStringSotdDataIndustryGroupRanking = java.lang.String.valueOf(sotdDataIndustryGroupRanking);




                // The suffix is appended to every ranking without regard to its value, for example
                // 12 becomes "12th".
                autoRowsToStringSotdDataIndustryGroupRanking = autoRowsToStringSotdDataIndustryGroupRanking + "th";
        }
        // Mask 0xb is yeah 0x1, time 0x2 and the full-refresh bit 0x8; Java string concatenation
        // turns a null part into "null", so an unset yeah ends the note with "on null.".
        if ((dirtyFlags & 0xbL) != 0) {

                    // read ("*All data shown was captured at ")
            time1dCaptureTimeAndYeah = ("*All data shown was captured at ");
            // read ("*All data shown was captured at ")+(time)
            time1dCaptureTimeAndYeah = time1dCaptureTimeAndYeah + (time);
            // read ("*All data shown was captured at ")+(time)+(" EST on ")
            time1dCaptureTimeAndYeah = time1dCaptureTimeAndYeah + (" EST on ");
            // read ("*All data shown was captured at ")+(time)+(" EST on ")+(yeah)
            time1dCaptureTimeAndYeah = time1dCaptureTimeAndYeah + (yeah);
            // read ("*All data shown was captured at ")+(time)+(" EST on ")+(yeah)+(".")
            time1dCaptureTimeAndYeah = time1dCaptureTimeAndYeah + (".");
        }
        // Repeats the same 0xb test, so captureDate is written only when the note was rebuilt
        // above and otherwise keeps its previous text.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.captureDate, time1dCaptureTimeAndYeah);
        }
        // All five bean-derived views are written together whenever the bean or a full refresh is
        // pending, even if only one of their values differs.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.companyMame, sotdDataCompanyName);
            TextViewBindingAdapter.setText(this.compositeRating, autoRowsToStringSotdDataCompositeRating);
            TextViewBindingAdapter.setText(this.emergingPatternDesc, sotdDataEmergingPattern);
            TextViewBindingAdapter.setText(this.industryGroupRanking, autoRowsToStringSotdDataIndustryGroupRanking);
            TextViewBindingAdapter.setText(this.symbol, sotdDataSymbol);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): yeah
        flag 1 (0x2L): time
        flag 2 (0x4L): sotdData
        flag 3 (0x8L): null
        flag mapping end*/
}
