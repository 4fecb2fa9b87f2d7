/*
 * Connects ProfileCompletionFragment's ten view fields to views in its inflated layout by resource
 * id, and clears them again on unbind. The constructor fills every field from the source view.
 * unbind sets each field back to null and drops the target, so an instance can be unbound only
 * once.
 */
package com.lanvodex.ibdapp.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.utils.IBDEditText;

public class ProfileCompletionFragment_ViewBinding implements Unbinder {
  private ProfileCompletionFragment target;

  /**
   * Each lookup throws IllegalStateException naming the field when its id is absent from the
   * layout, so a layout that drops a view fails at bind time.
   */
  public ProfileCompletionFragment_ViewBinding(ProfileCompletionFragment target, View source) {
    this.target = target;

    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'editTextFirstName'", IBDEditText.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'editTextLastName'", IBDEditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'editTextEmail'", IBDEditText.class);
    // The three error views are bound as plain View; the fragment passes them to setErrorView.
    target.textViewFirstName = Utils.findRequiredView(source, R.id.txt_err_first_name, "field 'textViewFirstName'");
    target.textViewLastName = Utils.findRequiredView(source, R.id.txt_err_last_name, "field 'textViewLastName'");
    target.textViewEmail = Utils.findRequiredView(source, R.id.txt_err_email, "field 'textViewEmail'");
    target.toggleMarketPrep = Utils.findRequiredViewAsType(source, R.id.toggle_market_prep, "field 'toggleMarketPrep'", CompoundButton.class);
    target.toggleTechPrep = Utils.findRequiredViewAsType(source, R.id.toggle_tech_prep, "field 'toggleTechPrep'", CompoundButton.class);
    target.toggleTofu = Utils.findRequiredViewAsType(source, R.id.toggle_tofu, "field 'toggleTofu'", CompoundButton.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'buttonSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ProfileCompletionFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextFirstName = null;
    target.editTextLastName = null;
    target.editTextEmail = null;
    target.textViewFirstName = null;
    target.textViewLastName = null;
    target.textViewEmail = null;
    target.toggleMarketPrep = null;
    target.toggleTechPrep = null;
    target.toggleTofu = null;
    target.buttonSubmit = null;
  }
}
