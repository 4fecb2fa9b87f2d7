/*
 * Implements the marquee item binding with a dirty-bit scheme. Each setter stores its value, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings later takes the bits under a
 * lock, clears them, and updates only the views whose inputs changed. Position 0 alone shows the
 * premarket label; the index bean supplies the symbol and the percent text; the up flag picks the
 * percent text colour. Bit 0x10, set by invalidateAll, is part of every mask, so a full
 * invalidation refreshes every view.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public class ChildMarqueeNlsLayoutBindingImpl extends ChildMarqueeNlsLayoutBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the divider is located by its android id, in slot 4. Slots 0 to 3 are the root and
        // the three text views that carry expressions, filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChildMarqueeNlsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, match the indices read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChildMarqueeNlsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which is why onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so the tag slot is free for
        // other use.
        this.mboundView0.setTag(null);
        this.stockIndexTextView.setTag(null);
        this.stockPercentTextView.setTag(null);
        this.stockPremarketTextView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply every expression, even if no setter has been
        // called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full invalidation replaces any pending per-variable bits
                // with the single all-views bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 from invalidateAll, means the views are behind the
            // fields.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids from the generated BR class: 38 position, 29 marketStatus, 14 index, 19 isUp
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            // The cast unboxes an Integer, so a null or non-Integer value for position throws.
            setPosition((int) variable);
        }
        else if (29 == variableId) {
            setMarketStatus((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setIndex((com.lanvodex.ibdapp.model.IndicesDataBean.EtfIndicesBean) variable);
        }
        else if (19 == variableId) {
            setIsUp((java.lang.Boolean) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is for position, 0x2 for marketStatus, 0x4 for index and 0x8 for isUp.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setMarketStatus(@Nullable String MarketStatus) {
        this.mMarketStatus = MarketStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable com.lanvodex.ibdapp.model.IndicesDataBean.EtfIndicesBean Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsUp(@Nullable java.lang.Boolean IsUp) {
        this.mIsUp = IsUp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no field change ever marks bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock. A setter racing with this pass sets its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every expression in this pass sees the same values.
        int Position = mPosition;
        java.lang.String MarketStatus = mMarketStatus;
        com.lanvodex.ibdapp.model.IndicesDataBean.EtfIndicesBean Index = mIndex;
        java.lang.Boolean IsUp = mIsUp;
        java.lang.String indexGetPricePctChangeJavaLangStringX = null;
        int isUpViewColorJavaLangBooleanSafeUnboxColorColorUp = 0;
        int premarketVisibility = 0;
        java.lang.String indexGetPricePctChangeJavaLangStringXJavaLangString = null;
        java.lang.String indexSymbol = null;
        boolean positionIsZero = false;
        boolean isUpViewColorJavaLangBooleanSafeUnbox = false;

        // 0x11 is position's bit or the full-invalidate bit.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read position == 0
                    positionIsZero = Position == 0;
                if((dirtyFlags & 0x11L) != 0) {
                    if(positionIsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read position == 0 ? View.VISIBLE : View.INVISIBLE
                    premarketVisibility = (positionIsZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // 0x14 covers index changes or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

                    if (Index != null) {
                        // read index.getPricePctChange()
                        indexGetPricePctChangeJavaLangStringX = Index.getPricePctChange();
                        // read index.getSymbol()
                        indexSymbol = Index.getSymbol();
                    }
                    if (indexGetPricePctChangeJavaLangStringX != null) {
                        // read (index.getPricePctChange()).trim()
                        indexGetPricePctChangeJavaLangStringX = indexGetPricePctChangeJavaLangStringX.trim();
                    }

                    // read (index.getPricePctChange()).trim() + "%"
                    indexGetPricePctChangeJavaLangStringXJavaLangString = indexGetPricePctChangeJavaLangStringX + "%";
        }
        // 0x18 covers isUp changes or a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {

                // read isUp ? @color/color_up : @color/color_down
                isUpViewColorJavaLangBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(IsUp);
            if((dirtyFlags & 0x18L) != 0) {
                if(isUpViewColorJavaLangBooleanSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // The colour is resolved through the percent view's context, so it follows that
                // view's theme and configuration.
                isUpViewColorJavaLangBooleanSafeUnboxColorColorUp = (isUpViewColorJavaLangBooleanSafeUnbox) ? (getColorFromResource(stockPercentTextView, R.color.color_up)) : (getColorFromResource(stockPercentTextView, R.color.color_down));
        }
        // Symbol and percent text are written together because both come from the index bean.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockIndexTextView, indexSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockPercentTextView, indexGetPricePctChangeJavaLangStringXJavaLangString);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.stockPercentTextView.setTextColor(isUpViewColorJavaLangBooleanSafeUnboxColorColorUp);
        }
        // 0x12 means marketStatus changed or everything was invalidated. The text is set even when
        // the label is hidden.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockPremarketTextView, MarketStatus);
        }
        // Visibility depends only on position, so it is reapplied only when position or everything
        // is dirty.
        if ((dirtyFlags & 0x11L) != 0) {

            this.stockPremarketTextView.setVisibility(premarketVisibility);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites this with 0x10
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
