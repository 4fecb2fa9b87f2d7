/*
 * Declares the typed view fields of activity_swiping_quote for data binding, with static factories
 * that inflate the layout or bind a view of it that already exists. The constructor only stores
 * views that a subclass has already found; it looks nothing up itself. Every factory leads to the
 * library's inflateInternal or bind with this layout's id. The overloads without a component pass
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanvodex.ibdapp.R;

/**
 * Binding for activity_swiping_quote: the symbol title and company name, the add-to-list button,
 * the symbol tabs with their pager, and the overlay. The layout declares no variables.
 */
public abstract class ActivitySwipingQuoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addQuoteToListView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TabLayout quoteTabLayout;

  @NonNull
  public final ViewPager2 quoteViewpager;

  @NonNull
  public final LinearLayout sectionTitle;

  @NonNull
  public final TextView subtitleArticleTextView;

  @NonNull
  public final TextView titleArticleTextView;

  /**
   * _localFieldCount goes to the ViewDataBinding base, which sizes its observer tracking by it.
   * The view arguments arrive in the order the subclass mapped them and are stored unchanged.
   */
  protected ActivitySwipingQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addQuoteToListView,
      View overlayView,
      TabLayout quoteTabLayout,
      ViewPager2 quoteViewpager,
      LinearLayout sectionTitle,
      TextView subtitleArticleTextView,
      TextView titleArticleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addQuoteToListView = addQuoteToListView;
    this.overlayView = overlayView;
    this.quoteTabLayout = quoteTabLayout;
    this.quoteViewpager = quoteViewpager;
    this.sectionTitle = sectionTitle;
    this.subtitleArticleTextView = subtitleArticleTextView;
    this.titleArticleTextView = titleArticleTextView;
  }

  @NonNull
  public static ActivitySwipingQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one; root and attachToRoot are
    // forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwipingQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters for the inflated root view; attachToRoot
    // decides whether that view is also added to root.
    return ViewDataBinding.<ActivitySwipingQuoteBinding>inflateInternal(inflater, R.layout.activity_swiping_quote, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwipingQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwipingQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivitySwipingQuoteBinding>inflateInternal(inflater, R.layout.activity_swiping_quote, null, false, component);
  }

  public static ActivitySwipingQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwipingQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind checks the view against this layout id; the cast narrows its general
    // ViewDataBinding result to this type.
    return (ActivitySwipingQuoteBinding)bind(component, view, R.layout.activity_swiping_quote);
  }
}
