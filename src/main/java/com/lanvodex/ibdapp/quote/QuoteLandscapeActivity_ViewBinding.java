/*
 * Binds a QuoteLandscapeActivity's web view and orientation toggle button to its fields, and
 * clears both again on unbind, which can run only once.
 */
package com.lanvodex.ibdapp.quote;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class QuoteLandscapeActivity_ViewBinding implements Unbinder {
  private QuoteLandscapeActivity target;

  /**
   * Searches the window's decor view, so it must run after the activity's content view is set, or
   * the required lookups throw.
   */
  public QuoteLandscapeActivity_ViewBinding(QuoteLandscapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuoteLandscapeActivity_ViewBinding(QuoteLandscapeActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of another type throws an
    // IllegalStateException during construction.
    target.webView = Utils.findRequiredViewAsType(source, R.id.quote_webView, "field 'webView'", WebView.class);
    target.webviewOrientationBtn = Utils.findRequiredViewAsType(source, R.id.toggle_webview_orientation_btn, "field 'webviewOrientationBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    QuoteLandscapeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webviewOrientationBtn = null;
  }
}
