/*
 * Declares the binding for the accordion_layout_header layout, with the same members as the footer
 * binding: a public date TextView, a bindable NewsBean and a click listener whose setters a
 * subclass implements. The inflate and bind helpers resolve R.layout.accordion_layout_header, and
 * the overloads without a component supply DataBindingUtil's default component to the deprecated
 * overloads that take one.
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

public abstract class AccordionLayoutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  /**
   * Stored here so getNewsClickListener can return it. The subclass setter assigns it and the
   * click callback reads it.
   */
  @Bindable
  protected AccordionListAdapter.OnNewsClickListener mNewsClickListener;

  @Bindable
  protected NewsBean mNews;

  protected AccordionLayoutHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Public because this view carries no binding expression and outside code has to reach it
    // directly.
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
  public static AccordionLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccordionLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccordionLayoutHeaderBinding>inflateInternal(inflater, R.layout.accordion_layout_header, root, attachToRoot, component);
  }

  @NonNull
  public static AccordionLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccordionLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller is responsible for placing the
    // root view.
    return ViewDataBinding.<AccordionLayoutHeaderBinding>inflateInternal(inflater, R.layout.accordion_layout_header, null, false, component);
  }

  public static AccordionLayoutHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccordionLayoutHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view as a header layout by its layout id, then casts the result to the header
    // type.
    return (AccordionLayoutHeaderBinding)bind(component, view, R.layout.accordion_layout_header);
  }
}
