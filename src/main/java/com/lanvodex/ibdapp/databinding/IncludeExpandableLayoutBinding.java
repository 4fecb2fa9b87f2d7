/*
 * Declares the data-bound expandable stock layout: nine typed views plus three bindable variables
 * (an in-list flag, a click listener and a stock). The setters are abstract, so a concrete
 * subclass decides how a new value marks views dirty and triggers a rebind, while the getters here
 * only return the stored fields. Each inflate and bind overload ends in a ViewDataBinding call
 * with the include_expandable_layout resource id. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.widgets.expandablelayout.ExpandableLayout;

public abstract class IncludeExpandableLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView expandableLayoutAddToListsImageView;

  @NonNull
  public final TextView expandableLayoutConameTextView;

  @NonNull
  public final ImageView expandableLayoutLeaderBoardImageView;

  @NonNull
  public final ImageView expandableLayoutMarketSurgeImageView;

  @NonNull
  public final LinearLayout expandableLayoutNoDataContainer;

  @NonNull
  public final ImageView expandableLayoutQuoteImageView;

  @NonNull
  public final RecyclerView expandableLayoutRecyclerView;

  @NonNull
  public final ImageView expandableLayoutRefreshImageView;

  /**
   * Bindable fields are protected so the concrete subclass can write them in its setters and read
   * them while binding and handling clicks.
   */
  @Bindable
  protected Boolean mIsInStockList;

  @Bindable
  protected ExpandLayoutItemListener mItemListener;

  @Bindable
  protected SotmBean.StocksBean mStock;

  /**
   * _localFieldCount counts observable fields watched by the binding; the subclass passes 0, so it
   * watches none.
   */
  protected IncludeExpandableLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableLayout expandableLayout,
      ImageView expandableLayoutAddToListsImageView, TextView expandableLayoutConameTextView,
      ImageView expandableLayoutLeaderBoardImageView,
      ImageView expandableLayoutMarketSurgeImageView,
      LinearLayout expandableLayoutNoDataContainer, ImageView expandableLayoutQuoteImageView,
      RecyclerView expandableLayoutRecyclerView, ImageView expandableLayoutRefreshImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableLayout = expandableLayout;
    this.expandableLayoutAddToListsImageView = expandableLayoutAddToListsImageView;
    this.expandableLayoutConameTextView = expandableLayoutConameTextView;
    this.expandableLayoutLeaderBoardImageView = expandableLayoutLeaderBoardImageView;
    this.expandableLayoutMarketSurgeImageView = expandableLayoutMarketSurgeImageView;
    this.expandableLayoutNoDataContainer = expandableLayoutNoDataContainer;
    this.expandableLayoutQuoteImageView = expandableLayoutQuoteImageView;
    this.expandableLayoutRecyclerView = expandableLayoutRecyclerView;
    this.expandableLayoutRefreshImageView = expandableLayoutRefreshImageView;
  }

  /**
   * May be null; the getter below returns whatever the subclass last stored.
   */
  public abstract void setIsInStockList(@Nullable Boolean isInStockList);

  @Nullable
  public Boolean getIsInStockList() {
    return mIsInStockList;
  }

  /**
   * The listener receives the click callbacks, and a null listener turns those clicks into no-ops
   * in the subclass.
   */
  public abstract void setItemListener(@Nullable ExpandLayoutItemListener itemListener);

  @Nullable
  public ExpandLayoutItemListener getItemListener() {
    return mItemListener;
  }

  public abstract void setStock(@Nullable SotmBean.StocksBean stock);

  @Nullable
  public SotmBean.StocksBean getStock() {
    return mStock;
  }

  @NonNull
  public static IncludeExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, then goes through the deprecated overload so all
    // inflation runs through one path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates include_expandable_layout and returns the binding created for that
    // layout, typed as this class.
    return ViewDataBinding.<IncludeExpandableLayoutBinding>inflateInternal(inflater, R.layout.include_expandable_layout, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, like the overload below but with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the root comes back detached.
    return ViewDataBinding.<IncludeExpandableLayoutBinding>inflateInternal(inflater, R.layout.include_expandable_layout, null, false, component);
  }

  public static IncludeExpandableLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using the default component, for a view that was inflated from
    // include_expandable_layout outside these methods.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeExpandableLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind is looked up by this layout's resource id, and its result is cast to this
    // type.
    return (IncludeExpandableLayoutBinding)bind(component, view, R.layout.include_expandable_layout);
  }
}
