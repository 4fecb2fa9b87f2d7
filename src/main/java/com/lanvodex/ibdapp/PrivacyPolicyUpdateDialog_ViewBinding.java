/*
 * Fills PrivacyPolicyUpdateDialog's message TextView and accept button from views found under a
 * root view, and nulls both fields again on unbind.
 */
package com.lanvodex.ibdapp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrivacyPolicyUpdateDialog_ViewBinding implements Unbinder {
  private PrivacyPolicyUpdateDialog target;

  @UiThread
  public PrivacyPolicyUpdateDialog_ViewBinding(PrivacyPolicyUpdateDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout without these views cannot bind.
    target.privacyPolicyUpdateMessageTextView = Utils.findRequiredViewAsType(source, R.id.pp_message_view, "field 'privacyPolicyUpdateMessageTextView'", TextView.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'acceptButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyUpdateDialog target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyPolicyUpdateMessageTextView = null;
    target.acceptButton = null;
  }
}
