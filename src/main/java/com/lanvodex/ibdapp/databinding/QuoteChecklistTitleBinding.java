/*
 * Abstract data-binding class for the quote_checklist_title layout, carrying one bindable title
 * string and no public view fields. The subclass implements setTitle so that setting the value
 * also schedules a rebind, while getTitle only returns the stored field. All inflate and bind
 * overloads go through ViewDataBinding with the quote_checklist_title layout ID. They use
 * DataBindingUtil's default component when none is given.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public abstract class QuoteChecklistTitleBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  /**
   * No views are passed up; the subclass holds the ones it writes to.
   */
  protected QuoteChecklistTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static QuoteChecklistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteChecklistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuoteChecklistTitleBinding>inflateInternal(inflater, R.layout.quote_checklist_title, root, attachToRoot, component);
  }

  @NonNull
  public static QuoteChecklistTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteChecklistTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attaching.
    return ViewDataBinding.<QuoteChecklistTitleBinding>inflateInternal(inflater, R.layout.quote_checklist_title, null, false, component);
  }

  public static QuoteChecklistTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuoteChecklistTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view with this layout ID and casts the result to this type.
    return (QuoteChecklistTitleBinding)bind(component, view, R.layout.quote_checklist_title);
  }
}
