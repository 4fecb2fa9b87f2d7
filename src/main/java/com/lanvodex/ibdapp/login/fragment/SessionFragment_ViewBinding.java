/*
 * Connects a SessionFragment to its layout: the constructor finds five required views under the
 * source view and stores them in the fragment's fields, and it routes debounced clicks on the
 * close text to handleCloseButtonClick. unbind reverses this by nulling those fields and detaching
 * the listener, so it must follow the constructor and may run only once.
 */
package com.lanvodex.ibdapp.login.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class SessionFragment_ViewBinding implements Unbinder {
  private SessionFragment target;

  /**
   * Kept apart from target.txtClose because unbind nulls the fragment's field before it removes
   * the click listener, and it still needs this reference to do that.
   */
  private View txtCloseView;

  @UiThread
  public SessionFragment_ViewBinding(final SessionFragment target, View source) {
    this.target = target;

    target.mainParent = Utils.findRequiredView(source, R.id.main_parent, "field 'mainParent'");
    target.imgBack = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    View view;
    // One lookup serves both the txtClose field and the click handler, which is why the
    // description names both; the view is cast to TextView only after it has been found.
    view = Utils.findRequiredView(source, R.id.txt_close, "field 'txtClose' and method 'handleCloseButtonClick'");
    target.txtClose = Utils.castView(view, R.id.txt_close, "field 'txtClose'", TextView.class);
    txtCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleCloseButtonClick();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionFragment target = this.target;
    // A second unbind throws rather than passing silently, because target was already cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainParent = null;
    target.imgBack = null;
    target.txtClose = null;
    target.txtTitle = null;
    target.progressBar = null;

    // Detaching the listener drops the handler's hold on the fragment.
    txtCloseView.setOnClickListener(null);
    txtCloseView = null;
  }
}
