/*
 * Callbacks a WebView client can pass on: page start and finish, URL loading decisions and
 * resource interception, using the same parameters as WebViewClient's methods.
 */
package com.lanvodex.ibdapp.widgets;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface OnPageStatusChangedListener {

  void onPageStart(WebView view, String url, Bitmap favicon);

  void onPageFinish(WebView view, String url);

  boolean shouldOverrideUrlLoading(WebView view, String url);

  WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

}
