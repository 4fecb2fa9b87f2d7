/*
 * Declares the data binding for the child_news_article_sotd_analysis layout. It exposes the
 * layout's fifteen views as public final fields and holds three bindable inputs: the yeah and time
 * strings and a NewsBean.SotdData record. The setters are abstract and left to the concrete
 * subclass, which turns these inputs into text and visibility; the getters just return the stored
 * fields. Static inflate and bind helpers resolve the layout by
 * R.layout.child_news_article_sotd_analysis, and the overloads without a component use
 * DataBindingUtil's default.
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
import com.lanvodex.ibdapp.model.NewsBean;

public abstract class ChildNewsArticleSotdAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final TextView captureDate;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView changeName;

  @NonNull
  public final TextView companyMame;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  /**
   * Typed as a plain View, unlike every other field here, which is a TextView.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView percentChange;

  @NonNull
  public final TextView percentChangeName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceName;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView volPercentChange;

  @NonNull
  public final TextView volPercentChangeName;

  /**
   * The subclass combines this with mTime into the capture-date sentence, so changing either one
   * rebuilds that text.
   */
  @Bindable
  protected String mYeah;

  @Bindable
  protected String mTime;

  /**
   * Supplies the price, change, symbol, company name and up to three analysis lines that the
   * subclass shows.
   */
  @Bindable
  protected NewsBean.SotdData mSotdData;

  /**
   * Arguments arrive in field order as views already cast by the subclass; _localFieldCount is
   * handed to ViewDataBinding unchanged.
   */
  protected ChildNewsArticleSotdAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView captureDate, TextView change, TextView changeName,
      TextView companyMame, TextView desc1, TextView desc2, TextView desc3, View line,
      TextView percentChange, TextView percentChangeName, TextView price, TextView priceName,
      TextView symbol, TextView volPercentChange, TextView volPercentChangeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureDate = captureDate;
    this.change = change;
    this.changeName = changeName;
    this.companyMame = companyMame;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.line = line;
    this.percentChange = percentChange;
    this.percentChangeName = percentChangeName;
    this.price = price;
    this.priceName = priceName;
    this.symbol = symbol;
    this.volPercentChange = volPercentChange;
    this.volPercentChangeName = volPercentChangeName;
  }

  /**
   * Abstract, so each concrete binding decides which dirty flag and rebind this triggers.
   */
  public abstract void setYeah(@Nullable String yeah);

  @Nullable
  public String getYeah() {
    return mYeah;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setSotdData(@Nullable NewsBean.SotdData sotdData);

  @Nullable
  public NewsBean.SotdData getSotdData() {
    return mSotdData;
  }

  /**
   * With attachToRoot true, the inflated root is added to root as well as returned.
   */
  @NonNull
  public static ChildNewsArticleSotdAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildNewsArticleSotdAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildNewsArticleSotdAnalysisBinding>inflateInternal(inflater, R.layout.child_news_article_sotd_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ChildNewsArticleSotdAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildNewsArticleSotdAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChildNewsArticleSotdAnalysisBinding>inflateInternal(inflater, R.layout.child_news_article_sotd_analysis, null, false, component);
  }

  /**
   * Casts the result, so the view must come from the same layout.
   */
  public static ChildNewsArticleSotdAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildNewsArticleSotdAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChildNewsArticleSotdAnalysisBinding)bind(component, view, R.layout.child_news_article_sotd_analysis);
  }
}
