/*
 * Connects the search screen's bindable sortStatus to the included ticker column binding and keeps
 * that child binding in step with this one. setSortStatus stores the value, sets a dirty bit and
 * requests a rebind. executeBindings forwards the value to the child and then runs the child's
 * pending bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also pass through to the child, so the two behave as one binding.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

/**
 * Binds activity_search. Dirty bits: 0x1 sortStatus, 0x2 a full rebind. The ticker column header is
 * a data-binding include under the root, in slot 1.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: the root at 0, the ticker column include at 1 and five views by
        // ID at 2 to 6. The include is declared under the root (index 0) and is matched by its
        // include tag and its layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_ticker_column"},
            new int[] {1},
            new int[] {R.layout.include_ticker_column});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_editText, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tvRecentlyViewed, 4);
        sViewsWithIds.put(R.id.tvClear, 5);
        sViewsWithIds.put(R.id.recentlyViewRecent, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.lanvodex.ibdapp.databinding.TickerColumnBinding mboundView1;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: recentlyViewRecent from slot 6,
        // recyclerView 3, searchEditText 2, tvClear 5 and tvRecentlyViewed 4.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds the child binding itself, not a view, because that slot was declared as an
        // include in sIncludes.
        this.mboundView1 = (com.lanvodex.ibdapp.databinding.TickerColumnBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // This call must come after mboundView1 is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full invalidation also marks the child for a full pass, so the header's views are
        // rewritten even when the forwarded sortStatus has not changed.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers that wait on this binding
        // also wait for the header.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the sortStatus ID that setSortStatus also sends through notifyPropertyChanged. Any
        // other ID returns false.
        if (47 == variableId) {
            setSortStatus((com.lanvodex.ibdapp.main.SortStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortStatus(@Nullable com.lanvodex.ibdapp.main.SortStatus SortStatus) {
        this.mSortStatus = SortStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same lifecycle owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // A null sortStatus is forwarded as null.
        com.lanvodex.ibdapp.main.SortStatus sortStatus = mSortStatus;

        // The sort status is forwarded on its own change or on a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setSortStatus(sortStatus);
        }
        // Runs the child's pending bindings right after the value is forwarded, so a sortStatus
        // change reaches the header in this pass rather than waiting for the child's own scheduled
        // rebind.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
