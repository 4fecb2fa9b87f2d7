/*
 * Binds SignInFragment's login form views by id on top of the social login buttons bound by
 * SocialLoginFragment_ViewBinding. The superclass constructor runs first and attaches the social
 * button listeners, and this class then fills ten more fields. unbind reverses the order, clearing
 * its own fields before handing over to super.unbind.
 */
package com.lanvodex.ibdapp.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.utils.IBDEditText;

public class SignInFragment_ViewBinding extends SocialLoginFragment_ViewBinding {
  /**
   * Kept apart from the superclass target, which is private there, so each level clears its own
   * reference.
   */
  private SignInFragment target;

  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    super(target, source);

    this.target = target;

    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'editTextEmail'", IBDEditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'editTextPassword'", IBDEditText.class);
    target.textViewErrorEmail = Utils.findRequiredView(source, R.id.txt_err_email, "field 'textViewErrorEmail'");
    target.textViewErrorPassword = Utils.findRequiredView(source, R.id.txt_err_password, "field 'textViewErrorPassword'");
    target.textViewForgotPassword = Utils.findRequiredView(source, R.id.txt_forgot_password, "field 'textViewForgotPassword'");
    // The touch id and non touch id sections are bound as plain View.
    target.sectionNonTouchId = Utils.findRequiredView(source, R.id.section_non_touchId, "field 'sectionNonTouchId'");
    target.sectionTouchId = Utils.findRequiredView(source, R.id.section_touchId, "field 'sectionTouchId'");
    target.toggleTouchId = Utils.findRequiredViewAsType(source, R.id.toggle_touchId, "field 'toggleTouchId'", CompoundButton.class);
    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'buttonLogin'", Button.class);
    target.buttonSignUp = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'buttonSignUp'", Button.class);
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;
    target.editTextPassword = null;
    target.textViewErrorEmail = null;
    target.textViewErrorPassword = null;
    target.textViewForgotPassword = null;
    target.sectionNonTouchId = null;
    target.sectionTouchId = null;
    target.toggleTouchId = null;
    target.buttonLogin = null;
    target.buttonSignUp = null;

    // Called last, so the social buttons lose their listeners only after this class's fields are
    // cleared.
    super.unbind();
  }
}
