/*
 * Declares the data binding for the child_news_article_sotd_chart layout, holding its one
 * ImageView and a bindable chart image URL string. setChartImageUrl is abstract, so how the URL
 * reaches the image is left to the concrete subclass, while getChartImageUrl only returns the
 * stored value. The static inflate and bind helpers all resolve the view through
 * R.layout.child_news_article_sotd_chart, using DataBindingUtil's default component unless one is
 * passed.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public abstract class ChildNewsArticleSotdChartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sotdChart;

  @Bindable
  protected String mChartImageUrl;

  /**
   * The view comes already cast from the subclass's mapped bindings and is stored once as a final
   * field.
   */
  protected ChildNewsArticleSotdChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView sotdChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sotdChart = sotdChart;
  }

  public abstract void setChartImageUrl(@Nullable String chartImageUrl);

  @Nullable
  public String getChartImageUrl() {
    return mChartImageUrl;
  }

  @NonNull
  public static ChildNewsArticleSotdChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildNewsArticleSotdChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildNewsArticleSotdChartBinding>inflateInternal(inflater, R.layout.child_news_article_sotd_chart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so no parent's layout parameters are applied to the
   * root.
   */
  @NonNull
  public static ChildNewsArticleSotdChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildNewsArticleSotdChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChildNewsArticleSotdChartBinding>inflateInternal(inflater, R.layout.child_news_article_sotd_chart, null, false, component);
  }

  public static ChildNewsArticleSotdChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the cast assumes the view was inflated from this
   * layout.
   */
  @Deprecated
  public static ChildNewsArticleSotdChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChildNewsArticleSotdChartBinding)bind(component, view, R.layout.child_news_article_sotd_chart);
  }
}
