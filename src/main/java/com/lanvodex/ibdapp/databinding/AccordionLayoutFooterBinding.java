/*
 * Declares the binding for the accordion_layout_footer layout: a public date TextView, a bindable
 * NewsBean and a click listener whose setters a subclass implements. Static inflate and bind
 * helpers are tied to R.layout.accordion_layout_footer. Overloads without a component take
 * DataBindingUtil's default component and delegate to the deprecated overloads that accept one.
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

public abstract class AccordionLayoutFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  /**
   * Kept in the base so getNewsClickListener can return it, while the subclass setter writes it.
   */
  @Bindable
  protected AccordionListAdapter.OnNewsClickListener mNewsClickListener;

  @Bindable
  protected NewsBean mNews;

  protected AccordionLayoutFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Public so outside code can reach the date view, which no binding expression writes.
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
  public static AccordionLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccordionLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccordionLayoutFooterBinding>inflateInternal(inflater, R.layout.accordion_layout_footer, root, attachToRoot, component);
  }

  @NonNull
  public static AccordionLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccordionLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the root view comes back unattached to any
    // container.
    return ViewDataBinding.<AccordionLayoutFooterBinding>inflateInternal(inflater, R.layout.accordion_layout_footer, null, false, component);
  }

  public static AccordionLayoutFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccordionLayoutFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the footer layout id and casts it to the footer type.
    return (AccordionLayoutFooterBinding)bind(component, view, R.layout.accordion_layout_footer);
  }
}
