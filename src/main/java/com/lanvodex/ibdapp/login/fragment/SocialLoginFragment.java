/*
 * Base fragment for screens that offer social sign in through four provider buttons. Each click
 * handler passes a provider name to proceedSocialLogin, which shows progress and starts a Gigya
 * login. In the callback it completes the login, asks the login handler for profile completion
 * with the returned regToken, or toasts the error, and then hides progress. loginHandler must be
 * set before a login response arrives, while progressHandler may stay null because showProgress
 * and hideProgress check it.
 */
package com.lanvodex.ibdapp.login.fragment;

import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.login.ILoginHandler;
import com.lanvodex.ibdapp.login.IProgressHandler;

public abstract class SocialLoginFragment extends Fragment {

    ILoginHandler loginHandler;
    IProgressHandler progressHandler;

    /**
     * ButterKnife.bind looks up the binding class for the runtime class of this, so a subclass
     * gets its own fields and the social button listeners bound together.
     */
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * needUserDetails picks the callback. The token is passed on only in the profile completion
     * case, so the empty string given on plain success is never used.
     */
    private void handleLoginSuccess(String socialToken, GSResponse response, Object context, boolean needUserDetails) {
        if (needUserDetails) {
            loginHandler.completeProfileRequested(socialToken);
        } else {
            loginHandler.onLoginCompleted();
        }
    }

    @OnClick(R.id.btn_google)
    public void proceedGoogleLogin() {
        proceedSocialLogin("googleplus");
    }

    @OnClick(R.id.btn_facebook)
    public void proceedFacebookLogin() {
        proceedSocialLogin("facebook");
    }

    @OnClick(R.id.btn_twitter)
    public void proceedTwitterLogin() {
        proceedSocialLogin("twitter");
    }

    @OnClick(R.id.btn_linkedin)
    public void proceedLinkedLogin() {
        proceedSocialLogin("linkedin");
    }

    private void proceedSocialLogin(String provider) {
        GSObject params = new GSObject();
        params.put("provider", provider);
        try {
            showProgress();
            // No context object is supplied with this login request.
            GSAPI.getInstance().login(this.getActivity(), params, new GSResponseListener() {
                @Override
                public void onGSResponse(String method, GSResponse response, Object context) {
                    try {
                        // Codes 200010 and 206001 are handled alike: both read regToken from the
                        // response data and request profile completion. Any other nonzero code is
                        // toasted if the fragment still has a context.
                        if (response.getErrorCode() == 0) {
                            handleLoginSuccess("", response, context, false);
                        } else if (response.getErrorCode() == 200010) {
                            String socialToken = response.getData().getString("regToken");
                            handleLoginSuccess(socialToken, response, context, true);
                        } else if (response.getErrorCode() == 206001) {
                            String socialToken = response.getData().getString("regToken");
                            handleLoginSuccess(socialToken, response, context, true);
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), response.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A throw while routing the response, such as from reading regToken, is
                        // reported as a toast, and progress is still hidden below.
                        e.printStackTrace();
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    hideProgress();
                }
            }, null);
        } catch (Exception e) {
            // If starting the login throws, no callback will come, so progress is hidden here.
            e.printStackTrace();
            hideProgress();
        }
    }

    public void hideProgress(){
        if (progressHandler != null) progressHandler.hideProgress();
    }

    public void showProgress(){
        if (progressHandler != null) progressHandler.showProgress();
    }
}
