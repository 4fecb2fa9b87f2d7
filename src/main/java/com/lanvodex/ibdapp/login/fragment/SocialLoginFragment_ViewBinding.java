/*
 * Attaches click listeners from four social sign in buttons in the inflated layout to the matching
 * SocialLoginFragment methods, and removes them on unbind. Each button view is kept in its own
 * field so unbind can detach the listener and drop the reference. Subclass bindings such as
 * SignInFragment_ViewBinding call this constructor first and this unbind last.
 */
package com.lanvodex.ibdapp.login.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class SocialLoginFragment_ViewBinding implements Unbinder {
  private SocialLoginFragment target;

  /**
   * Held only so unbind can reach the button again.
   */
  private View view2131755533;

  private View view2131755534;

  private View view2131755535;

  private View view2131755532;

  public SocialLoginFragment_ViewBinding(final SocialLoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_google, "method 'proceedGoogleLogin'");
    view2131755533 = view;
    // ButterKnife's debouncing listener ignores taps that arrive right after one it has just
    // handled, so a quick double tap starts a single login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedGoogleLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_facebook, "method 'proceedFacebookLogin'");
    view2131755534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedFacebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_twitter, "method 'proceedTwitterLogin'");
    view2131755535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedTwitterLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_linkedin, "method 'proceedLinkedLogin'");
    view2131755532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedLinkedLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755533.setOnClickListener(null);
    view2131755533 = null;
    view2131755534.setOnClickListener(null);
    view2131755534 = null;
    view2131755535.setOnClickListener(null);
    view2131755535 = null;
    view2131755532.setOnClickListener(null);
    view2131755532 = null;
  }
}
