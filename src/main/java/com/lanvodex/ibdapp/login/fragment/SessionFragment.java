/*
 * Shows sign-in and sign-up as a full-screen dialog over a blurred screenshot of the calling
 * screen. Child fragments live in R.id.content_inner. Sign-in is the root, replaced in without a
 * back-stack entry, and sign-up is pushed on top, so the child back stack is empty on sign-in and
 * non-empty otherwise. mTitleString is set before each switch, and updateActionbar runs on every
 * back-stack change to copy it into the title and show the back arrow only while an entry exists.
 * The fragment registers with LoginClient in onViewCreated, unregisters in onDestroyView, and
 * finishes login through the ILoginHandler it hands to its children.
 */
package com.lanvodex.ibdapp.login.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.analytics.IBDEventLoggingManager;
import com.lanvodex.ibdapp.api.LoginRequest;
import com.lanvodex.ibdapp.databinding.FragmentSessionBinding;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;
import com.lanvodex.ibdapp.login.ILoginHandler;
import com.lanvodex.ibdapp.login.IProgressHandler;
import com.lanvodex.ibdapp.model.LoginResponseBean;
import com.lanvodex.ibdapp.qualtrics.QualtricsManager;
import com.lanvodex.ibdapp.utils.ToastUtils;
import com.lanvodex.ibdapp.utils.Util;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SessionFragment extends Hilt_SessionFragment implements IProgressHandler, LoginRequest.LoginCallback {
    /**
     * Title for the next screen. It is set before each navigation step and read by
     * updateActionbar.
     */
    private String mTitleString = "Sign In";
    /**
     * Set by newInstance and drawn blurred behind the content in onCreateView.
     */
    Bitmap activityScreenshot;

    private FragmentSessionBinding binding;
    private ILoginHandler loginHandler = null;
    /**
     * Assigned during injection before use. It is package-visible so
     * SessionFragment_MembersInjector can write it.
     */
    @Inject
    LoginClient loginClient;

    // region - static factories

    public static SessionFragment newInstance(Bitmap activityScreenshot) {
        SessionFragment fragment = new SessionFragment();
        fragment.activityScreenshot=activityScreenshot;
        return fragment;
    }

    public enum LaunchScreen {
        LOGIN,
        SIGNUP
    }

    /**
     * Chooses the first screen on a fresh start. The one-argument newInstance keeps LOGIN.
     */
    private LaunchScreen launchScreen = LaunchScreen.LOGIN;

    public static SessionFragment newInstance(Bitmap activityScreenshot, LaunchScreen launchScreen) {
        SessionFragment fragment = new SessionFragment();
        fragment.launchScreen = launchScreen;
        fragment.activityScreenshot = activityScreenshot;
        return fragment;
    }

    // endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set here, before the dialog is created, for the fullscreen theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullscreenTheme);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSessionBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // The root view must be able to take focus, or the key listener never receives the back
        // key.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back on sign-in closes the dialog; on any other screen it pops one child screen.
                // Only back key events are consumed; other keys pass on to the system.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.content_inner);
                        if(fragment!=null && fragment instanceof SignInFragment)
                        {
                            handleCloseButtonClick();
                        }
                        else
                        {
                            backToSignIn();
                        }
                      return true;
                    }
                }

                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
        // Every push or pop of a child screen refreshes the back arrow and title.
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateActionbar();
            }
        });
        // A failure while blurring is printed, and the view is still returned.
        try {
            Util.applyBlurBackground(getContext(),activityScreenshot,binding.mainParent);
        }catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return view;
    }

    // remove superfluous reference to the view object
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops LoginClient results from reaching this fragment after its binding is cleared;
        // onLoggedIn and onLoginFailed both touch the binding through hideProgress.
        loginClient.removeLoginCallback(this);
        binding = null;
    }

    public void handleCloseButtonClick() {
        this.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created once per fragment instance and reused when the view is rebuilt, so child screens
        // keep getting the same handler.
        if (loginHandler == null) {
            loginHandler = new ILoginHandler() {
                @Override
                public void onLoginRequested() {
                    // Progress is shown first. onLoggedIn or onLoginFailed hides it once
                    // LoginClient reports back through the callback registered in onViewCreated.
                    showProgress();
                    loginClient.logIn(requireActivity());
                }

                @Override
                public void onSignupRequested() {
                    showSignUp();
                }

                @Override
                public void onLoginCompleted() {


                    // Closes the dialog, then records the login event and starts Qualtrics.
                    // Sign-up completion below follows the same order.
                    SessionFragment.this.dismiss();
                    IBDEventLoggingManager.INSTANCE.onLogin(requireActivity());
                    QualtricsManager.INSTANCE.initialize();
                }

                @Override
                public void onPasswordResetCompleted() {
                    backToSignIn();
                }

                @Override
                public void onSignUpCompleted() {
                    SessionFragment.this.dismiss();
                    IBDEventLoggingManager.INSTANCE.onSignUp(requireActivity());
                    QualtricsManager.INSTANCE.initialize();
                }

                @Override
                public void onProfileCompleted() {
                    SessionFragment.this.dismiss();
                }

                // Asked only by the social sign-in screens, which this dialog doesn't host.
                @Override
                public void completeProfileRequested(String socialToken) {
                }
            };
        }

        binding.txtClose.setOnClickListener(v -> handleCloseButtonClick());

        binding.imgBack.setOnClickListener(v -> backToSignIn());

        // On a fresh start, sign-in is placed first as the root, and executePendingTransactions
        // makes it current at once. For SIGNUP, sign-up is then pushed above it, so back returns
        // to sign-in. For LOGIN, the second showSignIn finds SignInFragment already shown and does
        // nothing.
        if (savedInstanceState == null) {
            showSignIn();

            switch (launchScreen) {
                case SIGNUP:
                    showSignUp();
                    break;
                case LOGIN:
                default:
                    showSignIn();
                    break;
            }
        } else if (hasBackStackEntry()) {
            // After recreation the child screens and back stack are restored, but mTitleString
            // starts again as "Sign In". A non-empty stack therefore means sign-up is on top.
            mTitleString = "Sign Up";
        }

        // Registered after the first screen is in place. The update then sets the title and back
        // arrow for the first time.
        loginClient.addLoginCallback(this);
        updateActionbar();
    }

    private void backToSignIn() {
        // The title is set before the pop so the back-stack listener shows it.
        mTitleString = "Sign In";
        popLastFragment();
    }

    private void popLastFragment() {
        // The pop is queued rather than run at once. With an empty stack, as on sign-in, nothing
        // is popped.
        getChildFragmentManager().popBackStack();
    }

    private boolean hasBackStackEntry() {
        return getChildFragmentManager().getBackStackEntryCount() > 0;
    }

    private void clearBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only the root
        // sign-in screen.
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    void showSignIn() {
        mTitleString = "Sign In";
        FragmentManager manager = getChildFragmentManager();

        Fragment currentFragment = manager.findFragmentById(R.id.content_inner);
        // Replaces only when the container is empty or holds another screen, so repeated calls
        // don't rebuild sign-in.
        if (currentFragment == null ||
                currentFragment instanceof SignInFragment == false) {


            getChildFragmentManager().beginTransaction()
                    .replace(R.id.content_inner, SignInFragment.Companion.newInstance(loginHandler,this))
                    .commit();
            // Runs the replace now, so later lookups of content_inner see the new fragment.
            getChildFragmentManager().executePendingTransactions();
        }
    }

    void showSignUp() {
        mTitleString = "Sign Up";
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.content_inner, SignupFragment.Companion.newInstance(loginHandler,this));
        // This back-stack entry is what lets back or the arrow pop sign-up and reveal sign-in
        // beneath it.
        ft.addToBackStack(SignupFragment.class.getName());
        ft.commit();

    }

    private void updateActionbar() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            binding.imgBack.setVisibility(View.VISIBLE);
        } else {
            binding.imgBack.setVisibility(View.GONE);
        }
        binding.txtTitle.setText(mTitleString);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Dropping the title bar and clearing the window background let the layout draw the whole
        // screen.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().alpha = 1;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The size is set in onStart, once the dialog's window exists, so the dialog fills the
            // screen in both directions.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    // region - IProgressHandler

    @Override
    public void showProgress() {
        // Posted to the UI thread so callers on any thread can use it. requireActivity throws if
        // the fragment is not attached.
        requireActivity().runOnUiThread(() -> binding.progressBar.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideProgress() {
        requireActivity().runOnUiThread(() -> binding.progressBar.setVisibility(View.GONE));
    }

    @Override
    public void showAlert(String message) {
        showAlert(message, null);
    }

    @Override
    public void showAlert(String message, DialogInterface.OnClickListener onClickListener) {
        // Without an activity no dialog can be built, so a toast shows the message instead.
        if (getActivity() == null) {
            ToastUtils.toast(message);
            return;
        }
        // With a null listener, the OK button only closes the alert.
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(getString(android.R.string.ok), onClickListener)
                .show();
    }

    // endregion

    @Override
    public void onLoggedIn(@NonNull LoginResponseBean bean) {
        // Hides progress, then onLoginCompleted dismisses the dialog and logs the login.
        hideProgress();
        loginHandler.onLoginCompleted();
    }

    @Override
    public void onLoginFailed(@NonNull String reason) {
        // The reason is not shown. Only the progress is hidden, and the user stays on the current
        // screen.
        hideProgress();
    }
}
