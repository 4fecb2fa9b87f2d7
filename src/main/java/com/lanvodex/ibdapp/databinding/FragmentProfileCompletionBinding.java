/*
 * Gives typed access to the views of the profile completion layout, whose root must be a
 * ScrollView. inflate builds the view tree from R.layout.fragment_profile_completion, adds it to
 * the parent only when asked, and passes the root to bind. bind finds each required child by id
 * and either builds the binding or throws when one is absent. Every view field is final and set
 * only by the private constructor, so any instance holds all eleven child views as non-null
 * references.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.utils.IBDEditText;

/**
 * View binding for the profile completion layout.
 */
public final class FragmentProfileCompletionBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ScrollView, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final IBDEditText edtEmail;

  @NonNull
  public final IBDEditText etFirstName;

  @NonNull
  public final IBDEditText etLastName;

  /**
   * This is the TextInputLayout container, not the text field inside it, unlike the three
   * IBDEditText fields.
   */
  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final SwitchCompat toggleMarketPrep;

  @NonNull
  public final SwitchCompat toggleTechPrep;

  @NonNull
  public final SwitchCompat toggleTofu;

  @NonNull
  public final TextView txtErrEmail;

  @NonNull
  public final TextView txtErrFirstName;

  @NonNull
  public final TextView txtErrLastName;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null.
   */
  private FragmentProfileCompletionBinding(@NonNull ScrollView rootView, @NonNull Button btnSignup,
      @NonNull IBDEditText edtEmail, @NonNull IBDEditText etFirstName,
      @NonNull IBDEditText etLastName, @NonNull TextInputLayout password,
      @NonNull SwitchCompat toggleMarketPrep, @NonNull SwitchCompat toggleTechPrep,
      @NonNull SwitchCompat toggleTofu, @NonNull TextView txtErrEmail,
      @NonNull TextView txtErrFirstName, @NonNull TextView txtErrLastName) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.edtEmail = edtEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.password = password;
    this.toggleMarketPrep = toggleMarketPrep;
    this.toggleTechPrep = toggleTechPrep;
    this.toggleTofu = toggleTofu;
    this.txtErrEmail = txtErrEmail;
    this.txtErrFirstName = txtErrFirstName;
    this.txtErrLastName = txtErrLastName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes have no parent to resolve against when
    // inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind can then be given that root.
    View root = inflater.inflate(R.layout.fragment_profile_completion, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCompletionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, and the code after the block reads it. A full success returns from inside the block
    // and never reaches the throw.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is named.
      id = R.id.btn_signup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.edt_email;
      IBDEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      IBDEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      IBDEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.toggle_market_prep;
      SwitchCompat toggleMarketPrep = ViewBindings.findChildViewById(rootView, id);
      if (toggleMarketPrep == null) {
        break missingId;
      }

      id = R.id.toggle_tech_prep;
      SwitchCompat toggleTechPrep = ViewBindings.findChildViewById(rootView, id);
      if (toggleTechPrep == null) {
        break missingId;
      }

      id = R.id.toggle_tofu;
      SwitchCompat toggleTofu = ViewBindings.findChildViewById(rootView, id);
      if (toggleTofu == null) {
        break missingId;
      }

      id = R.id.txt_err_email;
      TextView txtErrEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtErrEmail == null) {
        break missingId;
      }

      id = R.id.txt_err_first_name;
      TextView txtErrFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtErrFirstName == null) {
        break missingId;
      }

      id = R.id.txt_err_last_name;
      TextView txtErrLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtErrLastName == null) {
        break missingId;
      }

      return new FragmentProfileCompletionBinding((ScrollView) rootView, btnSignup, edtEmail,
          etFirstName, etLastName, password, toggleMarketPrep, toggleTechPrep, toggleTofu,
          txtErrEmail, txtErrFirstName, txtErrLastName);
    }
    // getResourceName returns the package:type/entry form; for example, a missing txt_err_email
    // gives a name ending in ":id/txt_err_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
