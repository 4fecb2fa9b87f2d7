/*
 * Fills a rating row. rankIndicator's background comes from
 * BackgroundBindingUtil.setSmrBackground, using the rating's pass code and the fake flag, and
 * three text views show the rating value, title and description. Setters set bits 0x1 title, 0x2
 * fromFake, 0x4 description and 0x8 rating, and invalidateAll sets 0x10. executeBindings updates
 * each view only when a bit it depends on is present.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SmartSelectRatingsItemBindingImpl extends SmartSelectRatingsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    // General Variables
    private long mDirtyFlags = -1L;

    public SmartSelectRatingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SmartSelectRatingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rankIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x10, which every mask in executeBindings includes,
                // so all views refresh.
                mDirtyFlags = 0x10L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged; unknown ids return
        // false.
        if (56 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setFromFake((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setRating((com.lanvodex.ibdapp.model.CheckupBean.PerformanceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setFromFake(@Nullable java.lang.Boolean FromFake) {
        this.mFromFake = FromFake;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setRating(@Nullable com.lanvodex.ibdapp.model.CheckupBean.PerformanceBean Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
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
            // Copying and clearing under the lock lets a setter that runs during this pass keep
            // its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean fromFake = mFromFake;
        java.lang.String description = mDescription;
        com.lanvodex.ibdapp.model.CheckupBean.PerformanceBean rating = mRating;
        java.lang.String RatingValue = null;
        java.lang.String RankValue = null;

        // 0x1a means fromFake, rating or full refresh: the background needs both the pass code and
        // the fake flag, so a change to either re-reads the pass code.
        if ((dirtyFlags & 0x1aL) != 0) {

            if((dirtyFlags & 0x18L) != 0) {
                // read rating.ratingValue
                RatingValue = ((rating != null) ? rating.getRatingValue() : null);
            }

                // read rating.pass
                RankValue = ((rating != null) ? rating.getPass() : null);
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            // fromFake is passed boxed and may be null; it and RankValue go to the helper
            // unchanged.
            com.lanvodex.ibdapp.utils.BackgroundBindingUtil.setSmrBackground(this.rankIndicator, RankValue, fromFake);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, RatingValue);
        }
        // Title (0x1) and description (0x4) each update only their own text view, and both update
        // on a full refresh. For example, setTitle alone leaves flags at 0x1, so only the 0x11
        // test passes.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, description);
        }
    }
}
