/*
 * Component entry point Hilt uses to inject NewsArticleFragment's fields.
 */
package com.lanvodex.ibdapp.newsarticle;

public interface NewsArticleFragment_GeneratedInjector {
  void injectNewsArticleFragment(NewsArticleFragment newsArticleFragment);
}
