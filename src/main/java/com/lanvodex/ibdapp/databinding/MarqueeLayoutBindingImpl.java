/*
 * Maps the views of child_marquee_layout and writes one market index into them: its abbreviation,
 * its trimmed value, its trimmed change and its change percentage with a percent sign. The change
 * and the percentage are each coloured by whether they went up. setIndex and invalidateAll set
 * bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later takes
 * and clears those bits, and when either bit is set it recomputes every text and colour from the
 * current index. A null index clears all four texts and colours both figures as down.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.IndicesDataBean;

public class MarqueeLayoutBindingImpl extends MarqueeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the divider is registered here by id, at slot 5; mapBindings finds the other views
    // without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 5);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public MarqueeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills six slots, read by the casts below as: 0 root layout, 1 market, 2 index, 3
    // diff, 4 percent, 5 divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MarqueeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // After mapping, the views no longer need their tags to be found, so the tags are reset before
    // setRootTag marks the root.
    this.mboundView0.setTag(null);
    this.stockDiffTextView.setTag(null);
    this.stockIndexTextView.setTag(null);
    this.stockMarketTextView.setTag(null);
    this.stockPercentTextView.setTag(null);
    setRootTag(root);
    // Forces a full first pass, so the views are written even if setIndex is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending index bit is absorbed into the full refresh;
        // either bit causes the same work in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until an executeBindings pass clears the flags, and again after any
      // setter or invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is the same id that setIndex reports through notifyPropertyChanged; any other id changes
    // nothing and returns false.
    if (14 == variableId) {
      setIndex((IndicesDataBean.MarketIndicesBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setIndex(@Nullable IndicesDataBean.MarketIndicesBean Index) {
    this.mIndex = Index;
    synchronized(this) {
      // Uses the lock that executeBindings takes to swap the flags, so a change made during a pass
      // is kept for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The local field count is 0, so no observable field ever triggers a rebind here.
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step; bits set after this wait for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IndicesDataBean.MarketIndicesBean index = mIndex;
    Boolean indexValuePctChangeUp = null;
    String indexValuePctChange = null;
    String indexAbbr = null;
    int colorToSetForDiff = 0;
    String indexValueChange = null;
    Boolean indexValueChangeUp = null;
    String indexValue = null;
    boolean indexValueChangeUp1 = false;
    boolean indexValuePctChangeUp1 = false;
    String indexValueText = null;
    String indexValueChangeText = null;
    String indexValuePctChangeText = null;
    int colorToSetForPercent = 0;

    // 0x3 covers both index-changed and invalidate-all; a pass with neither bit writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
      if (index != null) {
        indexValueChangeUp = index.isIndexValueChangeUp();
        indexValuePctChange = index.getIndexValuePctChange();
        indexAbbr = index.getIndexAbbr();
        indexValuePctChangeUp = index.isIndexValuePctChangeUp();
        indexValue = index.getIndexValue();
        indexValueChange = index.getIndexValueChange();
      }
      // safeUnbox turns a null Boolean into false, so a missing index or a missing direction is
      // shown in the down colour.
      indexValueChangeUp1 = ViewDataBinding.safeUnbox(indexValueChangeUp);
      indexValuePctChangeUp1 = ViewDataBinding.safeUnbox(indexValuePctChangeUp);
      if((dirtyFlags & 0x3L) != 0) {
        if(indexValueChangeUp1) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(indexValuePctChangeUp1) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }

      // Example: a percentage change of " 1.25 " becomes "1.25%", while a null change stays null
      // and clears the text instead of showing "null%".
      indexValuePctChangeText = (indexValuePctChange) != null ? indexValuePctChange.trim() + "%" : null;
      indexValueText = (indexValue) != null ? indexValue.trim() : null;
      indexValueChangeText = (indexValueChange) != null ? indexValueChange.trim() : null;
      // indexValueChangeUp ? @color/color_up : @color/color_down
      colorToSetForDiff = ((indexValueChangeUp1) ? (getColorFromResource(stockDiffTextView, R.color.color_up)) : (getColorFromResource(stockDiffTextView, R.color.color_down)));
      // indexValuePctChangeUp ? @color/color_up : @color/color_down
      colorToSetForPercent = ((indexValuePctChangeUp1) ? (getColorFromResource(stockPercentTextView, R.color.color_up)) : (getColorFromResource(stockPercentTextView, R.color.color_down)));
    }
    // All four text views are rewritten on every qualifying pass, with null text when the index is
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.stockDiffTextView, indexValueChangeText);
      this.stockDiffTextView.setTextColor(colorToSetForDiff);
      TextViewBindingAdapter.setText(this.stockIndexTextView, indexValueText);
      TextViewBindingAdapter.setText(this.stockMarketTextView, indexAbbr);
      this.stockPercentTextView.setTextColor(colorToSetForPercent);
      TextViewBindingAdapter.setText(this.stockPercentTextView, indexValuePctChangeText);
    }
  }
  // bit 0x1: index changed, bit 0x2: invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
