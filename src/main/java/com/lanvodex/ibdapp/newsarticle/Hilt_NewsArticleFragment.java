package com.lanvodex.ibdapp.newsarticle;

import com.lanvodex.ibdapp.BaseLazyFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for NewsArticleFragment: BaseLazyFragment owns the fragment component and calls inject() on attach; this override
 * injects NewsArticleFragment's fields, once.
 */
public abstract class Hilt_NewsArticleFragment extends BaseLazyFragment {
  private boolean injected = false;

  Hilt_NewsArticleFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewsArticleFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectNewsArticleFragment(UnsafeCasts.<NewsArticleFragment>unsafeCast(this));
    }
  }
}
