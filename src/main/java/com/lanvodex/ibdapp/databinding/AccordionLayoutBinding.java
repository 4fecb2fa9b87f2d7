/*
 * Declares the binding for an accordion_layout row: a public date TextView plus two bindable
 * variables, a NewsBean and a click listener, whose setters a subclass implements. The static
 * inflate methods inflate R.layout.accordion_layout through ViewDataBinding.inflateInternal, and
 * bind attaches to a view that is already inflated. Overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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
import com.lanvodex.ibdapp.main.market.AccordionListAdapter;
import com.lanvodex.ibdapp.model.NewsBean;

public abstract class AccordionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  /**
   * Written by the subclass setter and read again by the subclass when a row is clicked.
   */
  @Bindable
  protected AccordionListAdapter.OnNewsClickListener mNewsClickListener;

  @Bindable
  protected NewsBean mNews;

  protected AccordionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Public because no binding expression writes this view, so code outside the binding must
    // reach it directly.
    this.dateTextView = dateTextView;
  }

  public abstract void setNewsClickListener(@Nullable AccordionListAdapter.OnNewsClickListener newsClickListener);

  public AccordionListAdapter.OnNewsClickListener getNewsClickListener() {
    return mNewsClickListener;
  }

  public abstract void setNews(@Nullable NewsBean news);

  public NewsBean getNews() {
    return mNews;
  }

  @NonNull
  public static AccordionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccordionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccordionLayoutBinding>inflateInternal(inflater, R.layout.accordion_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccordionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccordionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given: the root is null and attachToRoot is false, so the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<AccordionLayoutBinding>inflateInternal(inflater, R.layout.accordion_layout, null, false, component);
  }

  public static AccordionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccordionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the view is looked up and bound as an accordion_layout row before
    // the cast.
    return (AccordionLayoutBinding)bind(component, view, R.layout.accordion_layout);
  }
}
