/*
 * Concrete binding for one checklist row. It writes the item's element and value into the two
 * TextViews, paints the status view with a colour chosen from the item's pass code, and shows or
 * hides the divider view. setItem, setHideDivider and invalidateAll set bits 0x1, 0x2 and 0x4 in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits. It then sets bits from 0x8 upward in its local copy to record which branch of the colour
 * choice applies, so only outputs tied to changed inputs are rewritten.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.CheckupBean;

public class QuoteChecklistItemBindingImpl extends QuoteChecklistItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The view at index 1 is the divider, whose visibility follows hideDivider.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * The view at index 4 is the status view, whose background colour comes from the item's pass
     * code.
     */
    @NonNull
    private final android.view.View mboundView4;

    public QuoteChecklistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuoteChecklistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 2 and 3 are the title and value TextViews handed to the abstract parent.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.checkItemTitle.setTag(null);
        this.checkItemValue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes the text, the colour and the
        // divider visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because the 0x5 and 0x6 masks in executeBindings both
                // include it.
                mDirtyFlags = 0x4l;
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
        // 22 is the item variable ID and 12 the hideDivider ID, matching the values the setters
        // pass to notifyPropertyChanged. Any other ID returns false.
        if (22 == variableId) {
            setItem((com.lanvodex.ibdapp.model.CheckupBean.DataBean) variable);
        }
        else if (12 == variableId) {
            setHideDivider((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CheckupBean.DataBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHideDivider(@Nullable Boolean HideDivider) {
        this.mHideDivider = HideDivider;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(12);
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
            // Copies and then clears the bits under the lock, so a setter called during this pass
            // triggers its own later pass.
            mDirtyFlags = 0;
        }
        CheckupBean.DataBean item = mItem;
        Boolean hideDivider = mHideDivider;
        // Starts as null, so a null item leaves every status test false and the colour
        // transparent.
        String itemPass = null;
        int backgroundColor = 0;
        String itemElement;
        String itemValue;
        boolean passed;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null item puts null text into both TextViews.
                if (item != null) {
                    itemElement = item.getElement();
                    itemValue = item.getValue();
                    itemPass = item.getPass();
                }
                else {
                    itemElement = null;
                    itemValue = null;
                }
                // Pass code P is tested first. The next bit set, 0x100 for P or 0x80 otherwise,
                // decides whether the F and N checks below run at all.
                passed = "P".equals(itemPass);
            if((dirtyFlags & 0x5L) != 0) {
                if(passed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            itemElement = null;
            itemValue = null;
            passed = false;
        }

        int dividerVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null Boolean into false, so null shows the divider.
                boolean hideDividerValue = ViewDataBinding.safeUnbox(hideDivider);
            if((dirtyFlags & 0x6L) != 0) {
                if(hideDividerValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // GONE removes the divider from layout rather than only hiding it.
                dividerVisibility = hideDividerValue ? View.GONE : View.VISIBLE;
        }
        else {
            dividerVisibility = View.VISIBLE;
        }

        boolean failed;
        // Runs only when the item changed and its code is not P.
        if ((dirtyFlags & 0x80L) != 0) {
                if (item != null) {
                    itemPass = item.getPass();
                }
                // Sets 0x400 for F or 0x200 otherwise. Only the 0x200 case goes on to test for N.
                failed = "F".equals(itemPass);
            if((dirtyFlags & 0x80L) != 0) {
                if(failed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            failed = false;
        }

        int statusColor;
        // Reached only for a code that is neither P nor F. N picks yellow; anything else,
        // including null, picks transparent.
        if ((dirtyFlags & 0x200L) != 0) {
                boolean neutral = "N".equals(itemPass);
            if((dirtyFlags & 0x200L) != 0) {
                if(neutral) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                statusColor = getColorFromResource(mboundView4, neutral ? R.color.color_yellow : R.color.color_transparent);
        }
        else {
            statusColor = 0;
        }

        // For F, the step above left statusColor at 0, so red replaces it here. When the item did
        // not change, statusColor is reset to 0 but never used, since the background is not
        // rewritten.
        if ((dirtyFlags & 0x80L) != 0) {
            if (failed) {
                statusColor = getColorFromResource(mboundView4, R.color.color_red);
            }
        }
        else {
            statusColor = 0;
        }

        // Example: code N gives passed false, failed false and neutral true, so statusColor is
        // yellow and becomes the background. Code P skips the F and N checks and takes green
        // directly.
        if ((dirtyFlags & 0x5L) != 0) {
            // green for "P", red for "F", yellow for "N", otherwise transparent
            backgroundColor = passed ? getColorFromResource(mboundView4, R.color.color_green) : statusColor;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.checkItemTitle, itemElement);
            TextViewBindingAdapter.setText(this.checkItemValue, itemValue);
            // The colour int is wrapped in a ColorDrawable before it is set as the status view's
            // background.
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(backgroundColor));
        }
        // Divider visibility is written only when hideDivider changed or all bindings were
        // invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(dividerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): hideDivider
        flag 2 (0x4L): null
    flag mapping end*/
}
