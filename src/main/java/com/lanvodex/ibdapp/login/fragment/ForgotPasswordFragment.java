/*
 * Collects an email address and asks the Gigya accounts service to reset that account's password.
 * A click on submit first checks every field in fieldValidators and sends the request only if all
 * of them pass. The request shows progress, then hands success to loginHandler and shows an error
 * message as a toast; progress is hidden in both cases. Both handlers are supplied by the hosting
 * GigyaFragment, either at creation or recovered from the parent once the view exists.
 */
package com.lanvodex.ibdapp.login.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.login.ILoginHandler;
import com.lanvodex.ibdapp.login.IProgressHandler;
import com.lanvodex.ibdapp.utils.IBDEditText;
import com.lanvodex.ibdapp.utils.StringUtils;
import com.lanvodex.ibdapp.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Forgot Password Fragment
 *
 */
public class ForgotPasswordFragment extends Fragment {

    @BindView(R.id.btn_submit)
    Button buttonSubmit;
    @BindView(R.id.edt_email)
    IBDEditText editTextEmail;
    @BindView(R.id.txt_err_email)
    View textViewErrorEmail;

    /**
     * Holds the views that validationPass checks; it is rebuilt in each onCreateView.
     */
    final List<View> fieldValidators = new ArrayList<>();

    ILoginHandler loginHandler;
    IProgressHandler progressHandler;

    /**
     * The handlers are kept in plain fields, not in the arguments bundle. A fragment recreated by
     * the system takes them back from the hosting GigyaFragment.
     */
    public static ForgotPasswordFragment newInstance(final ILoginHandler loginHandler, final IProgressHandler progressHandler) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        // The arguments bundle is left empty; nothing is read back from it.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        fragment.loginHandler = loginHandler;
        fragment.progressHandler = progressHandler;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password,
                container, false);
        ButterKnife.bind(this, view);


        // onCreateView can run again on the same instance, for example when a back-stack entry
        // returns. Without the clear, views from the old layout would stay in the list and be
        // checked as well.
        fieldValidators.clear();
        fieldValidators.add(editTextEmail);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null handler means the fragment was built without newInstance. The parent fragment
        // must then be a GigyaFragment; any other parent fails the cast.
        if (progressHandler == null) {
            GigyaFragment host = (GigyaFragment) getParentFragment();
            progressHandler = host;
            loginHandler = host.loginHandler;
        }

        // Set up the field error views.
        editTextEmail.setErrorView(textViewErrorEmail);

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validationPass()) {
                    recoverPassword();
                }
            }
        });
    }

    /**
     *     Send Recover Password Request
     */
    private void recoverPassword() {
        GSObject parameters = new GSObject();
        // The raw field text is sent as the login id, without trimming.
        parameters.put("loginID", editTextEmail.getText().toString());

        try {
            progressHandler.showProgress();

            GSResponseListener listener = new GSResponseListener() {
                @Override
                public void onGSResponse(String s, GSResponse gsResponse, Object o) {
                    // An error code of 0 means the reset succeeded; any other code shows the
                    // service's message.
                    if (gsResponse.getErrorCode() == 0) {
                        handleResetSuccess(gsResponse, o);
                    } else if (getContext() != null) {
                        Toast.makeText(getContext(), gsResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Progress is hidden on both the success and the error branch.
                    progressHandler.hideProgress();
                }
            };

            // The fragment is passed as the context object and comes back as the third listener
            // argument; handleResetSuccess ignores it.
            GSAPI.getInstance().sendRequest(
                    "accounts.resetPassword",
                    parameters,
                    listener,
                    ForgotPasswordFragment.this);
        } catch (Exception e) {
            // If sending throws, no response will arrive, so progress must be hidden here instead.
            e.printStackTrace();

            progressHandler.hideProgress();
        }
    }

    private void handleResetSuccess(GSResponse gsResponse, Object o) {
        loginHandler.onPasswordResetCompleted();
    }

    /**
     * validation Pass
     * @return  true if validation pass, otherwise false
     */
    private boolean validationPass() {
        // The loop does not stop at the first failure, so every invalid field shows its error at
        // once.
        boolean valid = true;

        for (View fieldView: fieldValidators) {
            // Views that are not EditText are skipped and count as valid.
            if (fieldView instanceof EditText) {
                EditText editText = (EditText)fieldView;
                if (!StringUtils.isValid(editText.getText())) {
                    Util.showError(editText);
                    valid = false;
                }
            }
        }

        return valid;
    }
}
