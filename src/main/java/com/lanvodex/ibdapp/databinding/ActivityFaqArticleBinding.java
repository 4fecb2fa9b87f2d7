/*
 * Base data binding for activity_faq_article, holding the single FAQ article variable.
 * ActivityFaqArticleBindingImpl implements setFaqArticle and pushes the article's title and body
 * into the views. The static inflate and bind methods create or attach a binding for this layout.
 * The overloads without a component pass DataBindingUtil's default component.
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
import com.lanvodex.ibdapp.model.FaqArticlesBean;

/**
 * Binding for activity_faq_article: shows one FAQ article, its title and its HTML body.
 */
public abstract class ActivityFaqArticleBinding extends ViewDataBinding {
  /**
   * Set only through setFaqArticle; may be null, in which case the views show empty text.
   */
  @Bindable
  protected FaqArticlesBean.ArticlesBean mFaqArticle;

  protected ActivityFaqArticleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the article, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass, not at once.
   */
  public abstract void setFaqArticle(@Nullable FaqArticlesBean.ArticlesBean faqArticle);

  @Nullable
  public FaqArticlesBean.ArticlesBean getFaqArticle() {
    return mFaqArticle;
  }

  @NonNull
  public static ActivityFaqArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot true also adds the
    // inflated view to root.
    return ViewDataBinding.<ActivityFaqArticleBinding>inflateInternal(inflater, R.layout.activity_faq_article, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaqArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and its root's XML layout parameters
    // are not applied.
    return ViewDataBinding.<ActivityFaqArticleBinding>inflateInternal(inflater, R.layout.activity_faq_article, null, false, component);
  }

  public static ActivityFaqArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaqArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id selects this binding type for
    // the cast.
    return (ActivityFaqArticleBinding)bind(component, view, R.layout.activity_faq_article);
  }
}
