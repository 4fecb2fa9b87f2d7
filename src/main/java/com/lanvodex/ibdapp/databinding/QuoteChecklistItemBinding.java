/*
 * Abstract data-binding class for one row of the quote_checklist_item layout. It exposes the title
 * and value TextViews plus two bindable variables: a CheckupBean.DataBean item and a Boolean that
 * controls the divider. The setters are left to the subclass, which sets the matching dirty bit
 * and schedules a rebind; the getters only return the stored field. The static inflate and bind
 * overloads route to ViewDataBinding with the quote_checklist_item layout ID, and use
 * DataBindingUtil's default component when none is passed.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.CheckupBean;

public abstract class QuoteChecklistItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkItemTitle;

  @NonNull
  public final TextView checkItemValue;

  /**
   * The subclass's binding pass takes both the row text and the status colour from this item.
   */
  @Bindable
  protected CheckupBean.DataBean mItem;

  /**
   * A Boolean rather than a boolean, so null is allowed. The subclass unboxes null to false and
   * shows the divider.
   */
  @Bindable
  protected Boolean mHideDivider;

  protected QuoteChecklistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkItemTitle, TextView checkItemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkItemTitle = checkItemTitle;
    this.checkItemValue = checkItemValue;
  }

  public abstract void setItem(@Nullable CheckupBean.DataBean item);

  @Nullable
  public CheckupBean.DataBean getItem() {
    return mItem;
  }

  public abstract void setHideDivider(@Nullable Boolean hideDivider);

  @Nullable
  public Boolean getHideDivider() {
    return mHideDivider;
  }

  @NonNull
  public static QuoteChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuoteChecklistItemBinding>inflateInternal(inflater, R.layout.quote_checklist_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuoteChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attaching.
    return ViewDataBinding.<QuoteChecklistItemBinding>inflateInternal(inflater, R.layout.quote_checklist_item, null, false, component);
  }

  public static QuoteChecklistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuoteChecklistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout ID and casts the result to this type.
    return (QuoteChecklistItemBinding)bind(component, view, R.layout.quote_checklist_item);
  }
}
