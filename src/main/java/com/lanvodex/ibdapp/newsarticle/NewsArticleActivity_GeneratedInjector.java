/*
 * Component entry point Hilt uses to inject NewsArticleActivity's fields.
 */
package com.lanvodex.ibdapp.newsarticle;

public interface NewsArticleActivity_GeneratedInjector {
  void injectNewsArticleActivity(NewsArticleActivity newsArticleActivity);
}
