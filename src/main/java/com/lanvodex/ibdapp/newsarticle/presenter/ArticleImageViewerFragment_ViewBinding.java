/*
 * Attaches the web view and close button of an ArticleImageViewerFragment's layout to its fields,
 * and nulls them on unbind. Both lookups are required, so construction throws if source lacks
 * either id.
 */
package com.lanvodex.ibdapp.newsarticle.presenter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class ArticleImageViewerFragment_ViewBinding implements Unbinder {
  private ArticleImageViewerFragment target;

  public ArticleImageViewerFragment_ViewBinding(ArticleImageViewerFragment target, View source) {
    this.target = target;

    target.articleImageWebView = Utils.findRequiredViewAsType(source, R.id.articleImageViewer_webView, "field 'articleImageWebView'", WebView.class);
    // The close button is only stored; any close action is wired by the fragment, not here.
    target.closeImageButton = Utils.findRequiredViewAsType(source, R.id.articleImageViewer_closeBtn, "field 'closeImageButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ArticleImageViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleImageWebView = null;
    target.closeImageButton = null;
  }
}
