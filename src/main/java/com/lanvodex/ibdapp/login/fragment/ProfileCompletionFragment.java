/*
 * Collects first name, last name, email and three toggle choices, and uses them with a
 * registration token to complete an account through two Gigya requests in sequence. A submit click
 * runs validationPass over the three text fields, and only if all pass does getRegistrationToken
 * send accounts.setAccountInfo. That request's success starts proceedRegistration, which sends
 * accounts.finalizeRegistration with the same parameters and then calls
 * loginHandler.onProfileCompleted. Each request shows progress before sending and hides it in its
 * callback, or when sending throws. The token lives in the fragment arguments, while the two
 * handlers are taken back from the parent GigyaFragment when the fragment is recreated.
 */
package com.lanvodex.ibdapp.login.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gigya.socialize.GSArray;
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

public class ProfileCompletionFragment extends Fragment {

    /**
     * Read from the arguments in onCreate and sent as regToken in both requests.
     */
    String socialToken;
    ILoginHandler loginHandler;
    IProgressHandler progressHandler;
    @BindView(R.id.et_first_name)
    IBDEditText editTextFirstName;
    @BindView(R.id.et_last_name)
    IBDEditText editTextLastName;
    @BindView(R.id.edt_email)
    IBDEditText editTextEmail;
    @BindView(R.id.txt_err_first_name)
    View textViewFirstName;
    @BindView(R.id.txt_err_last_name)
    View textViewLastName;
    @BindView(R.id.txt_err_email)
    View textViewEmail;
    @BindView(R.id.toggle_market_prep)
    CompoundButton toggleMarketPrep;
    @BindView(R.id.toggle_tech_prep)
    CompoundButton toggleTechPrep;
    @BindView(R.id.toggle_tofu)
    CompoundButton toggleTofu;
    @BindView(R.id.btn_signup)
    Button buttonSubmit;
    /**
     * The text fields checked by validationPass, rebuilt on every onCreateView; the check skips
     * any entry that is not an EditText.
     */
    final List<View> fieldValidators = new ArrayList<>();

    /**
     * The token is kept in the arguments and read in onCreate, so a fragment recreated by the
     * system still has it; the handlers are plain fields, taken back from the hosting
     * GigyaFragment then.
     */
    public static ProfileCompletionFragment newInstance(String socialToken, ILoginHandler loginHandler, IProgressHandler progressHandler) {
        ProfileCompletionFragment fragment = new ProfileCompletionFragment();
        Bundle args = new Bundle();
        args.putString("socialToken", socialToken);
        fragment.setArguments(args);
        fragment.loginHandler = loginHandler;
        fragment.progressHandler = progressHandler;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException if the fragment was created without arguments, so instances
        // must come from newInstance.
        socialToken = getArguments().getString("socialToken");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null progress handler means the fields set by newInstance were lost on recreation. The
        // parent must then be a GigyaFragment or the cast throws ClassCastException, and the host
        // itself serves as the progress handler.
        if (progressHandler == null) {
            GigyaFragment host = (GigyaFragment) getParentFragment();
            progressHandler = host;
            loginHandler = host.loginHandler;
        }
        // Each field gets its error view here, before any click can reach validationPass.
        editTextFirstName.setErrorView(textViewFirstName);
        editTextLastName.setErrorView(textViewLastName);
        editTextEmail.setErrorView(textViewEmail);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a failed validation no request is sent and the form stays as it is; the
                // failing fields have already gone through Util.showError.
                if (validationPass()) {
                    getRegistrationToken();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_completion, container, false);
        // Binding must come before the list is filled, or the list would hold null entries.
        ButterKnife.bind(this, view);
        // Cleared first because onCreateView runs again each time the view is recreated; without
        // this the fields would be added twice, for example six entries after one recreation.
        fieldValidators.clear();
        fieldValidators.add(editTextFirstName);
        fieldValidators.add(editTextLastName);
        fieldValidators.add(editTextEmail);
        return view;
    }

    /**
     * Builds the same parameters as getRegistrationToken from the current form state and sends
     * accounts.finalizeRegistration. It is reached only from that request's success callback.
     */
    private void proceedRegistration() {
        GSObject params = new GSObject();
        params.put("email", editTextEmail.getText().toString());
        params.put("regToken", socialToken);
        GSObject profile = new GSObject();
        profile.put("firstName", editTextFirstName.getText().toString());
        profile.put("lastName", editTextLastName.getText().toString());
        params.put("profile", profile);
        GSObject data = new GSObject();
        GSArray emailPreferences = new GSArray();
        GSObject ibdMarketPrep = new GSObject();
        ibdMarketPrep.put("dataName", "IBDMARKETPREP");
        ibdMarketPrep.put("enabled", toggleMarketPrep.isChecked());
        emailPreferences.add(ibdMarketPrep);
        GSObject ibdTechPrep = new GSObject();
        ibdTechPrep.put("dataName", "IBDTECHPREP");
        ibdTechPrep.put("enabled", toggleTechPrep.isChecked());
        emailPreferences.add(ibdTechPrep);
        data.put("emailPreferences", emailPreferences);
        // The terms value is sent as the toggle state as it is; nothing here requires it to be
        // checked.
        data.put("terms", toggleTofu.isChecked());
        params.put("data", data);
        params.put("finalizeRegistration", true);
        try {
            progressHandler.showProgress();
            GSResponseListener responseListener = new GSResponseListener() {
                @Override
                public void onGSResponse(String method, GSResponse response, Object context) {
                    // Error code 0 is success; otherwise the server message is toasted only while
                    // the fragment still has a context. Progress is hidden in both branches, and
                    // on success only after onProfileCompleted has run.
                    if (response.getErrorCode() == 0) {
                        handleRegistrationSuccess(response, context);
                    } else if (getContext() != null) {
                        Toast.makeText(getContext(), response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                    progressHandler.hideProgress();
                }
            };
            // The fragment is passed as the context object, which the callback receives back as
            // its context argument.
            GSAPI.getInstance().sendRequest("accounts.finalizeRegistration", params, responseListener, this);
        } catch (Exception e) {
            e.printStackTrace();
            progressHandler.hideProgress();
        }
    }

    /**
     * Only notifies the login handler; the response and context are not read.
     */
    private void handleRegistrationSuccess(GSResponse response, Object context) {
        loginHandler.onProfileCompleted();
    }

    /**
     * Sends accounts.setAccountInfo with the validated form. On success it hides its progress and
     * starts proceedRegistration; on error it toasts the message while a context exists and hides
     * progress.
     */
    private void getRegistrationToken() {
        try {
            progressHandler.showProgress();
            GSObject params = new GSObject();
            params.put("email", editTextEmail.getText().toString());
            params.put("regToken", socialToken);
            GSObject profile = new GSObject();
            profile.put("firstName", editTextFirstName.getText().toString());
            profile.put("lastName", editTextLastName.getText().toString());
            params.put("profile", profile);
            GSObject data = new GSObject();
            GSArray emailPreferences = new GSArray();
            GSObject ibdMarketPrep = new GSObject();
            ibdMarketPrep.put("dataName", "IBDMARKETPREP");
            ibdMarketPrep.put("enabled", toggleMarketPrep.isChecked());
            emailPreferences.add(ibdMarketPrep);
            GSObject ibdTechPrep = new GSObject();
            ibdTechPrep.put("dataName", "IBDTECHPREP");
            ibdTechPrep.put("enabled", toggleTechPrep.isChecked());
            emailPreferences.add(ibdTechPrep);
            data.put("emailPreferences", emailPreferences);
            data.put("terms", toggleTofu.isChecked());
            params.put("data", data);
            params.put("finalizeRegistration", true);
            GSResponseListener responseListener = new GSResponseListener() {
                @Override
                public void onGSResponse(String method, GSResponse response, Object context) {
                    if (response.getErrorCode() == 0) {
                        // Hidden before proceedRegistration shows it again, so each request pairs
                        // one show with one hide.
                        progressHandler.hideProgress();
                        // A throw while starting the second request is caught here so the toast
                        // shows; the second request manages its own progress.
                        try {
                            proceedRegistration();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                        progressHandler.hideProgress();
                    }
                }
            };
            GSAPI.getInstance().sendRequest("accounts.setAccountInfo", params, responseListener, this);
        } catch (Exception e) {
            e.printStackTrace();
            progressHandler.hideProgress();
        }
    }

    /**
     * Checks every field without stopping at the first failure, so all invalid ones are flagged
     * together. With an empty first name and an empty email, both get Util.showError and the
     * result is false.
     */
    private boolean validationPass() {
        boolean pass = true;
        for (View view : fieldValidators) {
            if (view instanceof EditText) {
                EditText et = (EditText) view;
                if (!StringUtils.isValid(et.getText())) {
                    Util.showError(et);
                    pass = false;
                }
            }
        }
        return pass;
    }

}
