/*
 * Assigns the forgot-password fragment's email field, error view and submit button from the
 * inflated layout. unbind nulls those fields again.
 */
package com.lanvodex.ibdapp.login.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.utils.IBDEditText;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
    private ForgotPasswordFragment target;

    @UiThread
    public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
        this.target = target;

        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'editTextEmail'", IBDEditText.class);
        // The error view is bound as a plain View with no cast, matching the field's declared
        // type.
        target.textViewErrorEmail = Utils.findRequiredView(source, R.id.txt_err_email, "field 'textViewErrorEmail'");
        target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'buttonSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        ForgotPasswordFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextEmail = null;
        target.textViewErrorEmail = null;
        target.buttonSubmit = null;
    }
}
