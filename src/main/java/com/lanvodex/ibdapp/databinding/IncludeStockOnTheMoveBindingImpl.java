/*
 * Connects the stock-on-the-move section to a nested TickerColumnBinding. setSortStatus stores the
 * value, sets bit 0x1 and requests a rebind. executeBindings forwards the SortStatus to the nested
 * binding and then runs that binding's pending work. Invalidation, pending checks and the
 * lifecycle owner all cascade to the nested binding, which must therefore be non-null. A divider
 * layout and the no-results layout are also bound, but no variable drives them.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanvodex.ibdapp.R;

public class IncludeStockOnTheMoveBindingImpl extends IncludeStockOnTheMoveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one included layout, include_ticker_column, inside the root (index 0) at slot
        // 4; mapBindings creates its binding in that slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_ticker_column"},
            new int[] {4},
            new int[] {com.lanvodex.ibdapp.R.layout.include_ticker_column});
        // Maps view ids to array slots 5 to 10, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stock_on_the_move_title_textView, 5);
        sViewsWithIds.put(R.id.toggle_up_and_down_checkbox, 6);
        sViewsWithIds.put(R.id.stock_on_the_move_stocks_container, 7);
        sViewsWithIds.put(R.id.list_sotm, 8);
        sViewsWithIds.put(R.id.stock_on_the_move_view_all_container, 9);
        sViewsWithIds.put(R.id.stock_on_the_move_view_all_btn, 10);
    }
    /**
     * Starting at -1 marks the binding pending from creation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TickerColumnBinding mboundView0;
    @Nullable
    private final DividerBinding mboundView01;
    @Nullable
    private final IncludeNoSotmBinding mboundView1;

    public IncludeStockOnTheMoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeStockOnTheMoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            );
        this.mboundView0 = (TickerColumnBinding) bindings[4];
        // Registers the nested binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView0);
        // Slots 2 and 3 are optional; an absent view leaves the matching field null.
        this.mboundView01 = bindings[2] != null ? DividerBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView1 = bindings[3] != null ? IncludeNoSotmBinding.bind((android.view.View) bindings[3]) : null;
        this.noSotmSection.setTag(null);
        this.stockOnTheMoveContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full refresh pushes the current SortStatus; the
                // nested binding is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the nested one still has work.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 47 is accepted; any other id returns false with no change, and a value of the
        // wrong type throws ClassCastException.
        if (47 == variableId) {
            setSortStatus((com.lanvodex.ibdapp.main.SortStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSortStatus(@Nullable com.lanvodex.ibdapp.main.SortStatus SortStatus) {
        this.mSortStatus = SortStatus;
        synchronized(this) {
            // 0x1 is inside the 0x3 mask, so the next pass forwards the new SortStatus.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the nested binding works under the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.main.SortStatus sortStatus = mSortStatus;

        if ((dirtyFlags & 0x3L) != 0) {
                // Runs only on a SortStatus change or a full refresh; the nested setter flags its
                // own pending work.
                mboundView0.setSortStatus(sortStatus);
        }
        // Runs the nested binding's pending work on every pass, even when no flag of this binding
        // was set.
        executeBindingsOn(mboundView0);
    }
}
