/*
 * Fills the rank-within-group popup from a single RatingsBean. It sets the rating value, name,
 * subtitle and description texts, a "What is <name>?" prompt, and a background on titleRankView
 * chosen by the pass value. setPerformance stores the bean, sets bit 0x1 in mDirtyFlags and
 * requests a rebind. executeBindings copies and clears the bits; when bit 0x1 or the
 * invalidate-all bit 0x2 is set, it reads the bean and writes all six targets in one step. The
 * views are located once, in the constructor.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvodex.ibdapp.R;

@SuppressWarnings("unchecked")
public class PopupRankWithinGroupBindingImpl extends PopupRankWithinGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views go to slots 9 to 12 of the 13-slot bindings array, after the bound views
        // in slots 0 to 8.
        sViewsWithIds.put(R.id.popup_close, 9);
        sViewsWithIds.put(R.id.rank_overlay_items_view, 10);
        sViewsWithIds.put(R.id.toggle_relative_strength_textView, 11);
        sViewsWithIds.put(R.id.toggle_relative_strength_image, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Wraps slot 8 as a DividerBinding only when mapBindings found a view there; otherwise this
     * field stays null.
     */
    @Nullable
    private final com.lanvodex.ibdapp.databinding.DividerBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the views under root into slots 0 to 12; the private constructor casts
     * them.
     */
    public PopupRankWithinGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopupRankWithinGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 becomes relativeStrengthTextView and slot 2 becomes titleRankView; the rest come
        // from the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[8] != null ? com.lanvodex.ibdapp.databinding.DividerBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.relativeStrengthTextView.setTag(null);
        this.titleRankView.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned and sets the invalidate-all bit, so the first pass
        // writes every view.
        invalidateAll();
    }

    /**
     * Assigns 0x2, which mask 0x3 in executeBindings covers, so a full rebind recomputes
     * everything whatever bits were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 37 is recognised; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (37 == variableId) {
            setPerformance((com.lanvodex.ibdapp.model.RatingsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls inside mask 0x3, so each call rewrites all six targets, even when the same
     * bean is passed again.
     */
    public void setPerformance(@Nullable com.lanvodex.ibdapp.model.RatingsBean Performance) {
        this.mPerformance = Performance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * There are zero local fields, so no field change is ever handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a concurrent setPerformance set fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.model.RatingsBean performance = mPerformance;
        java.lang.String performanceRatingValue = null;
        java.lang.String performanceRatingName = null;
        java.lang.String performanceSubtitle = null;
        java.lang.String performanceRatingDescription = null;
        java.lang.String performancePass = null;
        java.lang.String javaLangStringPerformanceRatingNameQuestionMark = null;

        // Mask 0x3 means bit 0 (performance) or bit 1 (invalidate all). With a null bean, all five
        // strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (performance != null) {
                    // read performance.pass
                    performancePass = performance.getPass();
                    // read performance.ratingValue
                    performanceRatingValue = performance.getRatingValue();
                    // read performance.ratingDescription
                    performanceRatingDescription = performance.getRatingDescription();
                    // read performance.ratingName
                    performanceRatingName = performance.getRatingName();
                    // read performance.subtitle
                    performanceSubtitle = performance.getSubtitle();
                }


                // read ("What is ") + (performance.ratingName)
                javaLangStringPerformanceRatingNameQuestionMark = ("What is ") + (performanceRatingName);


                // read (("What is ") + (performance.ratingName)) + ("?")
                javaLangStringPerformanceRatingNameQuestionMark = (javaLangStringPerformanceRatingNameQuestionMark) + ("?");
        }
        // Example: ratingName "Composite" gives mboundView6 the text "What is Composite?". When
        // the name is null, Java string concatenation yields "What is null?".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, performanceRatingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, performanceRatingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, performanceSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, javaLangStringPerformanceRatingNameQuestionMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relativeStrengthTextView, performanceRatingDescription);
            // The pass string, null when no bean is set, is passed to
            // BackgroundBindingUtil.setSmrBackground to set titleRankView's background.
            com.lanvodex.ibdapp.utils.BackgroundBindingUtil.setSmrBackground(this.titleRankView, performancePass);
        }
    }
}
// flag mapping
//        FLAG BIT 0 - performance
//        FLAG BIT 1 - invalidate all
//flag mapping end
