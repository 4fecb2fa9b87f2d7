/*
 * Loads a nullable chart image URL into the only ImageView of a ConstraintLayout-rooted layout by
 * calling ImageUtil.loadImage. setChartImageUrl stores the string, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll replaces the flags with 0x2. executeBindings takes and clears the
 * flags under the object lock, then reloads the image when either bit was set. The constructor
 * ends in invalidateAll, so the first pass loads the image even if no URL was ever supplied.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChildNewsArticleSotdChartBindingImpl extends ChildNewsArticleSotdChartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChildNewsArticleSotdChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots are mapped: index 0 is the root layout and index 1 the chart
        // ImageView; no included layouts or id-only views exist here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ChildNewsArticleSotdChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sotdChart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, so a pending 0x1 bit is replaced by the full-refresh
                // bit; the image still reloads because 0x2 falls inside the 0x3 mask.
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
        // Only variable id 3 is accepted; any other id returns false and changes nothing, and a
        // non-String value for id 3 fails the cast.
        if (3 == variableId) {
            setChartImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChartImageUrl(@Nullable java.lang.String ChartImageUrl) {
        this.mChartImageUrl = ChartImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        java.lang.String chartImageUrl = mChartImageUrl;

        // Mask 0x3 covers both the URL bit and the full-refresh bit, so after invalidateAll (flags
        // 0x2, and 0x2 & 0x3 = 2) the current URL, even null, is loaded again.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lanvodex.ibdapp.utils.ImageUtil.loadImage(this.sotdChart, chartImageUrl, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chartImageUrl
        flag 1 (0x2L): null
        flag mapping end*/
}
