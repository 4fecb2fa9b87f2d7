/*
 * Binds SignupFragment's sixteen view fields by resource id and clears them on unbind. Unlike
 * SignInFragment_ViewBinding, it does not extend SocialLoginFragment_ViewBinding, so it attaches
 * no social button listeners. It sets no listeners of its own either, which leaves unbind with
 * nothing to clear but field references. Each instance can be unbound once.
 */
package com.lanvodex.ibdapp.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.utils.IBDEditText;

public class SignupFragment_ViewBinding implements Unbinder {
  private SignupFragment target;

  /**
   * Every lookup is required. A missing id throws IllegalStateException with the field named in
   * the message, which stops binding part way with the earlier fields already set.
   */
  public SignupFragment_ViewBinding(SignupFragment target, View source) {
    this.target = target;

    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'editTextFirstName'", IBDEditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'editTextLastName'", IBDEditText.class);
    // The field name ediTextEmail is used as it stands in SignupFragment; renaming it there needs
    // the same change here and in unbind.
    target.ediTextEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'ediTextEmail'", IBDEditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'editTextPassword'", IBDEditText.class);
    target.editTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'editTextConfirmPassword'", IBDEditText.class);
    // Five error views, one per input field, are bound as plain View.
    target.errorFirstName = Utils.findRequiredView(source, R.id.txt_err_first_name, "field 'errorFirstName'");
    target.errorLastName = Utils.findRequiredView(source, R.id.txt_err_last_name, "field 'errorLastName'");
    target.errorEmail = Utils.findRequiredView(source, R.id.txt_err_email, "field 'errorEmail'");
    target.errorPassword = Utils.findRequiredView(source, R.id.txt_err_password, "field 'errorPassword'");
    target.errorConfirmPassword = Utils.findRequiredView(source, R.id.txt_err_confirm_password, "field 'errorConfirmPassword'");
    // The only field bound as TextView; the other displays use plain View or a control type.
    target.textViewTofu = Utils.findRequiredViewAsType(source, R.id.tofu_text_view, "field 'textViewTofu'", TextView.class);
    target.toggleMarketPrep = Utils.findRequiredViewAsType(source, R.id.toggle_market_prep, "field 'toggleMarketPrep'", CompoundButton.class);
    target.toggleTechPrep = Utils.findRequiredViewAsType(source, R.id.toggle_tech_prep, "field 'toggleTechPrep'", CompoundButton.class);
    target.toggleTofu = Utils.findRequiredViewAsType(source, R.id.toggle_tofu, "field 'toggleTofu'", CompoundButton.class);
    target.btnSignup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btnSignup'", Button.class);
    // Bound as a plain View; this binding attaches no click listener to it.
    target.textViewLogin = Utils.findRequiredView(source, R.id.txt_login, "field 'textViewLogin'");
  }

  @Override
  public void unbind() {
    SignupFragment target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextFirstName = null;
    target.editTextLastName = null;
    target.ediTextEmail = null;
    target.editTextPassword = null;
    target.editTextConfirmPassword = null;
    target.errorFirstName = null;
    target.errorLastName = null;
    target.errorEmail = null;
    target.errorPassword = null;
    target.errorConfirmPassword = null;
    target.textViewTofu = null;
    target.toggleMarketPrep = null;
    target.toggleTechPrep = null;
    target.toggleTofu = null;
    target.btnSignup = null;
    target.textViewLogin = null;
  }
}
