/*
 * Binding that copies the count, title and subtitle strings into the three text views of
 * premium_list_count_item. Each setter stores its value, sets a dirty bit under the object's lock,
 * notifies observers and asks for a rebind. executeBindings later takes and clears the bits in one
 * locked step and writes only the views whose bits are set. setVariable routes generic variable
 * ids to those setters, and invalidateAll forces all three views to be rewritten.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

/**
 * Binds premium_list_count_item. Dirty bits: 0x1 count, 0x2 title, 0x4 subtitle, 0x8 a full rebind;
 * each bit rewrites only its own text view.
 */
public class PremiumListCountItemBindingImpl extends PremiumListCountItemBinding {

    /**
     * No included layouts and no separately id-mapped views are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PremiumListCountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four bound views, the root LinearLayout and three TextViews,
        // into an array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PremiumListCountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after it is read, and setRootTag ties the root to this
        // binding. invalidateAll then schedules the first full write of all three texts.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of ORing it in, which replaces the all-ones starting value.
                // 0x8 alone falls inside all three masks in executeBindings, so any earlier bits
                // add nothing.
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
        // These ids are the same ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false, so the caller learns that this layout has no such variable.
        if (8 == variableId) {
            setCount((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.String Count) {
        this.mCount = Count;
        synchronized(this) {
            // The bit is set under the lock, which pairs with the read-and-clear in
            // executeBindings. A value set during a bind keeps its bit for the next pass and is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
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
        // Example: after setTitle alone, dirtyFlags is 0x2. 0x2 & 0xa is nonzero, so the title is
        // written, while 0x2 & 0x9 and 0x2 & 0xc are 0, so the other two views keep their text.
        java.lang.String count = mCount;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        // Each text is rewritten on its own bit or on a full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, count);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): title
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): null
    flag mapping end*/
}
