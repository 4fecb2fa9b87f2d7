/*
 * Gives typed access to the include_newsletters_free layout's image view and two text views, and
 * holds a nullable Boolean login flag for a subclass to render. The inflate overloads inflate the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view.
 * Both resolve to the binding the library maps to this layout. The flag is written only through
 * the abstract setIsLogin, and getIsLogin returns it as stored, which can be null.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public abstract class IncludeNewslettersFreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newslettersFreeTitleTextView;

  @NonNull
  public final TextView newslettersSubtitleTextView;

  @NonNull
  public final TextView newslettersTitleTextView;

  /**
   * A boxed Boolean, so three states are possible; the subclass unboxes null as false when
   * rendering.
   */
  @Bindable
  protected Boolean mIsLogin;

  /**
   * The views come in already looked up; _localFieldCount is passed to ViewDataBinding to size its
   * observable-field tracking.
   */
  protected IncludeNewslettersFreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView newslettersFreeTitleTextView,
      TextView newslettersSubtitleTextView, TextView newslettersTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newslettersFreeTitleTextView = newslettersFreeTitleTextView;
    this.newslettersSubtitleTextView = newslettersSubtitleTextView;
    this.newslettersTitleTextView = newslettersTitleTextView;
  }

  /**
   * Accepts null; the subclass stores it, marks it dirty and requests a rebind.
   */
  public abstract void setIsLogin(@Nullable Boolean isLogin);

  @Nullable
  public Boolean getIsLogin() {
    return mIsLogin;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the result is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static IncludeNewslettersFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNewslettersFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeNewslettersFreeBinding>inflateInternal(inflater, R.layout.include_newsletters_free, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNewslettersFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNewslettersFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeNewslettersFreeBinding>inflateInternal(inflater, R.layout.include_newsletters_free, null, false, component);
  }

  /**
   * Wraps an existing include_newsletters_free view; the cast assumes the library resolves this
   * layout to this binding type.
   */
  @NonNull
  public static IncludeNewslettersFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNewslettersFreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeNewslettersFreeBinding)bind(component, view, R.layout.include_newsletters_free);
  }
}
