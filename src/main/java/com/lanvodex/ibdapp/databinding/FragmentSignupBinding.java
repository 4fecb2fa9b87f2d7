/*
 * Binds the fragment_signup layout, rooted at a ScrollView, to twenty-three typed view fields:
 * text input wrappers and IBDEditText fields, SwitchCompat and CheckBox toggles, two image views,
 * a button and a set of TextViews. Callers get an instance from one of the two inflate overloads,
 * or from bind with a view that is already inflated. Every route ends in bind, which checks each
 * id in turn and only then calls the private constructor. A failed lookup stops binding at once
 * with a NullPointerException naming the resource, so a partly filled holder is never returned.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Top of the hierarchy, returned by getRoot. bind casts to ScrollView, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSignup;

  /**
   * Wrapper views and the edit fields inside them are bound as separate fields. confirmPassword,
   * firstName and password hold the TextInputLayout containers, and the edt and et fields hold the
   * IBDEditText views.
   */
  @NonNull
  public final TextInputLayout confirmPassword;

  @NonNull
  public final IBDEditText edtConfirmPassword;

  @NonNull
  public final IBDEditText edtEmail;

  @NonNull
  public final IBDEditText edtPassword;

  @NonNull
  public final IBDEditText etFirstName;

  @NonNull
  public final IBDEditText etLastName;

  @NonNull
  public final TextInputLayout firstName;

  @NonNull
  public final ImageView infoMarketPrep;

  @NonNull
  public final ImageView infoTechReport;

  @NonNull
  public final TextView marketPrepNewsLatter;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextView techReportNewsLatter;

  @NonNull
  public final TextView tofuTextView;

  @NonNull
  public final SwitchCompat toggleMarketPrep;

  @NonNull
  public final SwitchCompat toggleTechPrep;

  @NonNull
  public final CheckBox toggleTofu;

  @NonNull
  public final TextView txtErrConfirmPassword;

  @NonNull
  public final TextView txtErrEmail;

  @NonNull
  public final TextView txtErrFirstName;

  @NonNull
  public final TextView txtErrLastName;

  @NonNull
  public final TextView txtErrPassword;

  @NonNull
  public final TextView txtLogin;

  /**
   * Private, so the only way in is bind, which passes references already checked for null; the
   * fields are final and are set nowhere else.
   */
  private FragmentSignupBinding(@NonNull ScrollView rootView, @NonNull Button btnSignup,
      @NonNull TextInputLayout confirmPassword, @NonNull IBDEditText edtConfirmPassword,
      @NonNull IBDEditText edtEmail, @NonNull IBDEditText edtPassword,
      @NonNull IBDEditText etFirstName, @NonNull IBDEditText etLastName,
      @NonNull TextInputLayout firstName, @NonNull ImageView infoMarketPrep,
      @NonNull ImageView infoTechReport, @NonNull TextView marketPrepNewsLatter,
      @NonNull TextInputLayout password, @NonNull TextView techReportNewsLatter,
      @NonNull TextView tofuTextView, @NonNull SwitchCompat toggleMarketPrep,
      @NonNull SwitchCompat toggleTechPrep, @NonNull CheckBox toggleTofu,
      @NonNull TextView txtErrConfirmPassword, @NonNull TextView txtErrEmail,
      @NonNull TextView txtErrFirstName, @NonNull TextView txtErrLastName,
      @NonNull TextView txtErrPassword, @NonNull TextView txtLogin) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.confirmPassword = confirmPassword;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.firstName = firstName;
    this.infoMarketPrep = infoMarketPrep;
    this.infoTechReport = infoTechReport;
    this.marketPrepNewsLatter = marketPrepNewsLatter;
    this.password = password;
    this.techReportNewsLatter = techReportNewsLatter;
    this.tofuTextView = tofuTextView;
    this.toggleMarketPrep = toggleMarketPrep;
    this.toggleTechPrep = toggleTechPrep;
    this.toggleTofu = toggleTofu;
    this.txtErrConfirmPassword = txtErrConfirmPassword;
    this.txtErrEmail = txtErrEmail;
    this.txtErrFirstName = txtErrFirstName;
    this.txtErrLastName = txtErrLastName;
    this.txtErrPassword = txtErrPassword;
    this.txtLogin = txtLogin;
  }

  /**
   * Returns the ScrollView passed to bind, typed as ScrollView instead of plain View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the inflated root even when a
    // parent is given. Attaching by hand below keeps it that way, while the parent still shapes
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The order of these lookups decides which id is reported. If both btn_signup and txt_login
    // are absent, btn_signup is named, because the block exits on the first null.
    missingId: {
      id = R.id.btn_signup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputLayout confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      // Looked up from rootView rather than from inside confirmPassword, so each id only has to be
      // findable somewhere below the root. If an id occurs twice, the first match found by the
      // search is bound.
      id = R.id.edt_confirm_password;
      IBDEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_email;
      IBDEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_password;
      IBDEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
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

      id = R.id.first_name;
      TextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.info_market_prep;
      ImageView infoMarketPrep = ViewBindings.findChildViewById(rootView, id);
      if (infoMarketPrep == null) {
        break missingId;
      }

      id = R.id.info_tech_report;
      ImageView infoTechReport = ViewBindings.findChildViewById(rootView, id);
      if (infoTechReport == null) {
        break missingId;
      }

      id = R.id.market_prep_news_latter;
      TextView marketPrepNewsLatter = ViewBindings.findChildViewById(rootView, id);
      if (marketPrepNewsLatter == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tech_report_news_latter;
      TextView techReportNewsLatter = ViewBindings.findChildViewById(rootView, id);
      if (techReportNewsLatter == null) {
        break missingId;
      }

      id = R.id.tofu_text_view;
      TextView tofuTextView = ViewBindings.findChildViewById(rootView, id);
      if (tofuTextView == null) {
        break missingId;
      }

      // The target type comes from the declared variable. If the view with this id is not a
      // SwitchCompat, the assignment throws ClassCastException here rather than leaving the block
      // with a null.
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

      // Unlike the two switches above, this toggle is bound as a CheckBox, so the layout must
      // declare a CheckBox or a subclass of it for this id.
      id = R.id.toggle_tofu;
      CheckBox toggleTofu = ViewBindings.findChildViewById(rootView, id);
      if (toggleTofu == null) {
        break missingId;
      }

      // The five txt_err views are bound like any other TextView. They are required, so removing
      // one from the layout makes every bind call fail.
      id = R.id.txt_err_confirm_password;
      TextView txtErrConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtErrConfirmPassword == null) {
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

      id = R.id.txt_err_password;
      TextView txtErrPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtErrPassword == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups succeeded. The ScrollView cast is the last check,
      // and it throws ClassCastException for any other root type.
      return new FragmentSignupBinding((ScrollView) rootView, btnSignup, confirmPassword,
          edtConfirmPassword, edtEmail, edtPassword, etFirstName, etLastName, firstName,
          infoMarketPrep, infoTechReport, marketPrepNewsLatter, password, techReportNewsLatter,
          tofuTextView, toggleMarketPrep, toggleTechPrep, toggleTofu, txtErrConfirmPassword,
          txtErrEmail, txtErrFirstName, txtErrLastName, txtErrPassword, txtLogin);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a missing
    // toggle_tofu yields "Missing required view with ID: <package>:id/toggle_tofu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
