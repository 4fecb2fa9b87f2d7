/*
 * Declares the two bound views of activity_terms_of_user and the static ways to get a binding for
 * that layout. A subclass finds the views and hands them to the protected constructor, which only
 * stores them. Inflating and binding both go through the library's ViewDataBinding helpers with
 * this layout's id. The overloads without a component argument fill in DataBindingUtil's default.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

/**
 * Binding for activity_terms_of_user: a title and the web view showing the terms or the privacy
 * policy. The layout declares no variables.
 */
public abstract class ActivityTermsOfUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleArticleTextView;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes straight to the base class; the two views are stored as given.
   */
  protected ActivityTermsOfUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleArticleTextView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleArticleTextView = titleArticleTextView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityTermsOfUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsOfUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTermsOfUserBinding>inflateInternal(inflater, R.layout.activity_terms_of_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsOfUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsOfUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller adds the root view to a container itself.
    return ViewDataBinding.<ActivityTermsOfUserBinding>inflateInternal(inflater, R.layout.activity_terms_of_user, null, false, component);
  }

  public static ActivityTermsOfUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsOfUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_terms_of_user; the cast narrows the
    // library's general result.
    return (ActivityTermsOfUserBinding)bind(component, view, R.layout.activity_terms_of_user);
  }
}
