/*
 * Shows a full-screen dialog that hosts the sign-in, sign-up, forgot-password and
 * profile-completion screens as child fragments in content_inner, over a blurred screenshot of the
 * caller. Children report through loginHandler, which this dialog builds to turn each request into
 * a screen change or a dismissal. Sign-in is the base screen with no back-stack entry, and every
 * other screen is pushed onto the child back stack. Each transition first writes mTitleString, and
 * a back-stack listener then calls updateActionbar, which shows that title and shows the back icon
 * only while something is stacked.
 */
package com.lanvodex.ibdapp.login.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gigya.socialize.android.event.GSAccountsEventListener;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.login.ILoginHandler;
import com.lanvodex.ibdapp.login.IProgressHandler;
import com.lanvodex.ibdapp.utils.BlurBuilder;

/**
 * Gigya Main Dialog Fragment
 * Support Login/Sign Up/Profile Completion
 *
 */
public class GigyaFragment extends AppCompatDialogFragment implements IProgressHandler {

    /**
     * Gigya Screens
     */
    public enum GigyaLaunchScreen {
        LOGIN,
        SIGNUP
    }

    /**
     * Kept only in this field, not in saved state; the blur call that uses it sits in a try block,
     * so a failure leaves the layout's default background.
     */
    Bitmap activityScreenshot;

    @BindView(R.id.main_parent)
    View mainParent;

    @BindView(R.id.img_back)
    View imgBack;

    @BindView(R.id.txt_close)
    TextView txtClose;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Built in onViewCreated only when null, then handed to every child screen.
     */
    ILoginHandler loginHandler = null;

    private GigyaLaunchScreen gigyaLaunchScreen = GigyaLaunchScreen.LOGIN;

    /**
     * Shared between the show methods, which set it, and updateActionbar, which displays it.
     */
    private String mTitleString = "Sign In";

    /**
     * Build a GigyaFragment instance with default login screen
     * @param activityScreenshot    ScreenShot bitmap of calling activity
     * @param accountsEventListener Gigya callback receiver (not used)
     * @return GigyaFragment
     */
    public static GigyaFragment newInstance(Bitmap activityScreenshot, GSAccountsEventListener accountsEventListener) {
        // The listener argument is not stored, and the launch screen stays at its LOGIN default.
        GigyaFragment returnValue = new GigyaFragment();
        returnValue.activityScreenshot = activityScreenshot;
        return returnValue;
    }

    /**
     * Build a GigyaFragment instance with the given launch screen
     * @param activityScreenshot    ScreenShot bitmap of calling activity
     * @param gigyaLaunchScreen     Default screen
     * @param accountsEventListener Gigya callback receiver (not used)
     * @return  GigyaFragment
     */
    public static GigyaFragment newInstance(Bitmap activityScreenshot, GigyaLaunchScreen gigyaLaunchScreen, GSAccountsEventListener accountsEventListener) {
        GigyaFragment returnValue = new GigyaFragment();
        returnValue.gigyaLaunchScreen = gigyaLaunchScreen;
        returnValue.activityScreenshot = activityScreenshot;
        return returnValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullscreenTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gigya, container, false);
        // The root must be focusable in touch mode to receive key events through its key listener.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are handled, but the method returns true for every event,
                // so all keys are consumed here.
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(keyCode == KeyEvent.KEYCODE_BACK ) {

                        // Back on the sign-in screen closes the dialog; on any other screen it
                        // pops one screen.
                        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.content_inner);
                        if (fragment != null && fragment instanceof SignInFragment) {
                            handleCloseButtonClick();
                        } else {
                            backToSignIn();
                        }
                    }
                }
                return true;
            }
        });

        ButterKnife.bind(this, view);

        // Fires after every push or pop, so the back icon and title follow the stack.
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateActionbar();
            }
        });

        try {
            Bitmap ssrBitmap = BlurBuilder.blurScreenColor(getContext(), activityScreenshot, 0.5f);
            BitmapDrawable ssrBg = new BitmapDrawable(getResources(), ssrBitmap);
            mainParent.setBackground(ssrBg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @OnClick(R.id.txt_close)
    public void handleCloseButtonClick() {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The handler is kept if one already exists, so the same instance the children hold
        // survives a recreated view.
        if (loginHandler == null) {
            loginHandler = new ILoginHandler() {
                public void onLoginRequested() {
                    backToSignIn();
                }
                public void onSignupRequested() {
                    showSignUp();
                }
                public void forgotPasswordRequested() {
                    showForgotPassword();
                }
                public void completeProfileRequested(String socialToken) {
                    showCompleteProfile(socialToken);
                }
                public void onLoginCompleted() {
                    dismiss();
                }
                // A finished password reset pops back to the screen underneath.
                public void onPasswordResetCompleted() {
                    backToSignIn();
                }
                public void onSignUpCompleted() {
                    dismiss();
                }
                public void onProfileCompleted() {
                    dismiss();
                } };
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToSignIn();
            }
        });


        switch (gigyaLaunchScreen) {

            // Sign-in is installed first as the base so that back from sign-up returns to it.
            case SIGNUP:
                showSignIn();
                showSignUp();
                break;
            default:
                showSignIn();
        }

        // Needed for the first draw: showing sign-in adds no back-stack entry, so the listener
        // does not fire for it.
        updateActionbar();
    }

    /**
     * Reset the title to sign in and pop the last stacked view
     */
    private void backToSignIn() {
        // The title is set before the pop; the back-stack listener then displays it once the pop
        // has run.
        mTitleString = "Sign In";
        popLastFragment();
    }

    /**
     * Pop last view fragment
     */
    private void popLastFragment() {
        // popBackStack is asynchronous and does nothing when the stack is empty.
        getChildFragmentManager().popBackStack();
    }

    /**
     * Show sign in screen
     */
    void showSignIn() {
        mTitleString = "Sign In";
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.content_inner);
        // Replaces only when sign-in is not already shown, and without addToBackStack, so sign-in
        // stays the base. executePendingTransactions applies it at once, so a following showSignUp
        // stacks on top of it.
        if (fragment == null || !(fragment instanceof SignInFragment)) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.content_inner, SignInFragment.Companion.newInstance(loginHandler, this))
                    .commit();

            getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Show sign up screen
     */
    void showSignUp() {
        mTitleString = "Sign Up";
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.content_inner, SignupFragment.Companion.newInstance(loginHandler, this));
        // Stacking the entry lets back or a pop return to the previous screen; the same holds for
        // the other pushed screens.
        transaction.addToBackStack(SignupFragment.class.getName());
        transaction.commit();
    }

    /**
     * Update Action Bar with its back button and title
     */
    private void updateActionbar() {
        int backStackCount = getChildFragmentManager().getBackStackEntryCount();
        // With only sign-in shown the count is 0 and the back icon is hidden; after
        // showForgotPassword the count is 1 and it is visible.
        if (backStackCount > 0) {
            imgBack.setVisibility(View.VISIBLE);
        } else {
            imgBack.setVisibility(View.GONE);
        }

        txtTitle.setText(mTitleString);
    }

    /**
     * Show Forgot Password screen
     */
    void showForgotPassword() {
        mTitleString = "Forgot Password";
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.content_inner, ForgotPasswordFragment.newInstance(loginHandler, this));
        transaction.addToBackStack(ForgotPasswordFragment.class.getName());
        transaction.commit();
    }

    /**
     * Show Complete Profile Screen
     */
    void showCompleteProfile(String socialToken) {
        mTitleString = "Profile Completion";
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.content_inner, ProfileCompletionFragment.newInstance(socialToken, loginHandler, this));
        transaction.addToBackStack(ProfileCompletionFragment.class.getName());
        transaction.commit();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Full window alpha plus a transparent window background leaves only the layout's own
        // background, the blurred screenshot, visible.
        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        wlmp.alpha = 1f;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // The size is set in onStart because by then the dialog's window exists; both
            // dimensions match the parent to fill the screen.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    ///////////////     IProgressHandler     /////////////////
    @Override
    public void showProgress() {
    }

    /**
     * Both progress callbacks are empty, so children that call them get no visible indicator from
     * this host.
     */
    @Override
    public void hideProgress() {
    }

    @Override
    public void showAlert(String message) {
        // With a null listener the OK button only closes the alert.
        showAlert(message, null);
    }

    public void showAlert(String message, DialogInterface.OnClickListener listener) {
        // Needs an attached fragment, since getContext supplies the alert's context.
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(getString(android.R.string.ok), listener)
                .show();
    }
}
