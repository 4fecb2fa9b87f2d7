/*
 * Concrete binding for the list detail layout. It maps the inflated tree into a nine-slot array,
 * registers the included ticker column as a child binding, and forwards sortStatus to it.
 * setSortStatus and invalidateAll only set bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits under the lock and passes the value to the
 * child only when a relevant bit was set.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvodex.ibdapp.R;

public class ActivityListDetailBindingImpl extends ActivityListDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the included ticker column, and slots 2 to 8 the
        // id'd views below, giving the 9 passed to mapBindings.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_ticker_column"},
            new int[] {1},
            new int[] {R.layout.include_ticker_column});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title_article_textView, 3);
        sViewsWithIds.put(R.id.add_btn, 4);
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.bottomGroup, 7);
        sViewsWithIds.put(R.id.composeViewAdView, 8);
    }
    @NonNull
    private final com.lanvodex.ibdapp.databinding.TickerColumnBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityListDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, consistent with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView11 = (com.lanvodex.ibdapp.databinding.TickerColumnBinding) bindings[1];
        // Marks this binding as the container of the ticker column, so a rebind requested by the
        // child is routed through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker used while mapping; setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable behind it; it forces the next pass to push sortStatus
                // even if setSortStatus was never called.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included ticker column also counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the generated binding id of sortStatus
        if (47 == variableId) {
            setSortStatus((com.lanvodex.ibdapp.main.SortStatus) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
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
        // Notifies observers of the property; the views themselves change only when the flag set
        // above is read during executeBindings.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter called during binding sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.main.SortStatus sortStatus = mSortStatus;
        // Example: after construction dirtyFlags is 0x2, and after only setSortStatus it is 0x1;
        // either ANDed with 0x3 is non-zero, so the child receives the value, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setSortStatus(sortStatus);
        }
        // Runs the child's pending bindings immediately after its sortStatus has been updated.
        executeBindingsOn(mboundView11);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
