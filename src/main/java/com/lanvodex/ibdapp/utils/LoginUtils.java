package com.lanvodex.ibdapp.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.lanvodex.ibdapp.MyApplication;
import com.lanvodex.ibdapp.config.UserProfile;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;
import com.lanvodex.ibdapp.login.fragment.SessionFragment;

/**
 * The sign-in state: the user id and the IBD auth cookie the login reply gave, kept in the
 * "settings" preferences. A signed-out user is DEFAULT_UID and keeps stocks in DEFAULT_LIST.
 */
public class LoginUtils {

    public static final String DEFAULT_UID = "0";
    public static final String DEFAULT_LIST = "My Stock List";

    private static final String KEY_UID = "LOGIN_UID";
    private static final String KEY_COOKIE = "LOGIN_COOKIE";

    /**
     * The auth cookie header value ("name=value; name2=value2"), null while signed out.
     */
    public static String COOKIE;

    /**
     * Set when the sign-in state changed, so the main screen rebuilds when it is shown next.
     */
    public static boolean shouldRecreate = false;

    /**
     * Loads the stored cookie.
     */
    public static void init() {
        COOKIE = PreferenceUtil.readString(MyApplication.getContext(), KEY_COOKIE, null);
    }

    /**
     * Puts the signed-in user's identity back into UserProfile from the sign-in claims.
     */
    public static void initUserData(LoginClient loginClient) {
        if (isLogin()) {
            UserProfile.INSTANCE.setWamID(getUID());
            UserProfile.INSTANCE.saveUserData(loginClient.getUserData());
        }
    }

    public static boolean isLogin() {
        return PreferenceUtil.readString(MyApplication.getContext(), KEY_UID, null) != null;
    }

    public static String getUID() {
        return PreferenceUtil.readString(MyApplication.getContext(), KEY_UID, DEFAULT_UID);
    }

    public static String getCustomerStatus() {
        return UserProfile.INSTANCE.hasIBDEntitlement() ? "Subscriber" : "Registered";
    }

    /**
     * Stores a successful login and tells the screens that observe the login state.
     */
    public static void saveLogin(Context context, String uid, String cookie) {
        PreferenceUtil.writeString(context, KEY_UID, uid == null ? "" : uid);
        PreferenceUtil.writeString(context, KEY_COOKIE, cookie);
        COOKIE = cookie;
        NotificationCenter.INSTANCE.pushNotification(NotificationCenter.LOGIN_STATUS_UPDATED_NOTIFICATION);
    }

    /**
     * Back to the signed-out state: login, account data and the signed-in lists are dropped, and
     * the signed-out default list is there. If a user was signed in, the screens that observe the
     * login state are told (the notice runs on the main thread, after this reset).
     */
    public static void resetApp(Context context) {
        if (isLogin()) {
            shouldRecreate = true;
            NotificationCenter.INSTANCE.pushNotification(NotificationCenter.LOGIN_STATUS_UPDATED_NOTIFICATION);
        }
        PreferenceUtil.writeString(context, KEY_UID, null);
        PreferenceUtil.writeString(context, KEY_COOKIE, null);
        COOKIE = null;
        UserProfile.INSTANCE.setWamID("");
        UserProfile.INSTANCE.setTrialUser(false);
        UserProfile.INSTANCE.updateEntitlements(null);
        UserProfile.INSTANCE.saveUserData(new UserProfile.UserData());
        MyStockListUtils.clearWatchlist(true);
        MyStockListUtils.ensureLocalDefaultList();
    }

    public static void showLoginDialog(FragmentManager fragmentManager, Activity activity) {
        showLoginDialog(fragmentManager, activity, SessionFragment.LaunchScreen.LOGIN);
    }

    public static void showLoginDialog(FragmentManager fragmentManager, Activity activity,
                                       SessionFragment.LaunchScreen launchScreen) {
        if (fragmentManager == null || activity == null) {
            return;
        }
        SessionFragment.newInstance(Util.takeScreenShot(activity), launchScreen)
                .show(fragmentManager, SessionFragment.class.getSimpleName());
    }
}
