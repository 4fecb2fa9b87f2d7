/*
 * Abstract binding for the landscape quote layout. It holds six views and two bindable variables,
 * an activity and a chart type, which a concrete subclass applies through setAct and setChartType.
 * Static inflate and bind methods create an instance from R.layout.activity_quote_landscape, and
 * the overloads without a component use DataBindingUtil's default component.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.quote.QuoteLandscapeActivity;

public abstract class ActivityQuoteLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final TextView quoteTextDaily;

  @NonNull
  public final TextView quoteTextIntraday;

  @NonNull
  public final TextView quoteTextWeekly;

  @NonNull
  public final WebView quoteWebView;

  @NonNull
  public final ImageButton toggleWebviewOrientationBtn;

  @NonNull
  public final RelativeLayout webviewContainerQuote;

  /**
   * The getters return whatever the subclass setters last stored, and null before any call.
   */
  @Bindable
  protected QuoteLandscapeActivity mAct;

  @Bindable
  protected String mChartType;

  /**
   * Stores views that the concrete subclass has already cast from the mapped layout;
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ActivityQuoteLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView quoteTextDaily, TextView quoteTextIntraday, TextView quoteTextWeekly,
      WebView quoteWebView, ImageButton toggleWebviewOrientationBtn,
      RelativeLayout webviewContainerQuote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quoteTextDaily = quoteTextDaily;
    this.quoteTextIntraday = quoteTextIntraday;
    this.quoteTextWeekly = quoteTextWeekly;
    this.quoteWebView = quoteWebView;
    this.toggleWebviewOrientationBtn = toggleWebviewOrientationBtn;
    this.webviewContainerQuote = webviewContainerQuote;
  }

  public abstract void setAct(@Nullable QuoteLandscapeActivity act);

  public abstract void setChartType(@Nullable String chartType);

  @Nullable
  public String getChartType() {
    return mChartType;
  }

  @Nullable
  public QuoteLandscapeActivity getAct() {
    return mAct;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with a null root nothing is
   * attached.
   */
  @NonNull
  public static ActivityQuoteLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuoteLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuoteLandscapeBinding>inflateInternal(inflater, R.layout.activity_quote_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuoteLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuoteLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityQuoteLandscapeBinding>inflateInternal(inflater, R.layout.activity_quote_landscape, null, false, component);
  }

  public static ActivityQuoteLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuoteLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of activity_quote_landscape. The cast assumes
    // ViewDataBinding.bind returned a binding for that layout.
    return (ActivityQuoteLandscapeBinding)bind(component, view, R.layout.activity_quote_landscape);
  }
}
