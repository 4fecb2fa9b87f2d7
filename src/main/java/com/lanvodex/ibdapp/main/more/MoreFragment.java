/*
 * Runs the "More" screen: help and settings rows, subscription and restore actions, consent
 * controls and logout. Profile and logout rows follow the login state, set in onViewCreated and
 * again on every LOGIN_STATUS_UPDATED notification, while the consent rows follow the Cmp region
 * callbacks registered in onViewCreated and removed in onDestroyView. Notification observers live
 * only between onStart and onStop. A restore either checks entitlements at once or sets
 * ShoppingService.isRestoring and asks for login, and the later login notification finishes it.
 * Non-testers must tap the title more than five times and pass a password dialog to reach flavor
 * selection.
 */
package com.lanvodex.ibdapp.main.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.AskPasswordDialog;
import com.lanvodex.ibdapp.PrivacyPolicyUpdateChecker;
import com.lanvodex.ibdapp.SelectFlavorDialog;
import com.lanvodex.ibdapp.config.UserProfile;
import com.lanvodex.ibdapp.databinding.FragmentSupportBinding;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;
import com.lanvodex.ibdapp.main.TutorialActivity;
import com.lanvodex.ibdapp.main.gdpr.Cmp;
import com.lanvodex.ibdapp.main.more.profile.presentation.ProfileActivity;
import com.lanvodex.ibdapp.quote.IBDWebBrowser;
import com.lanvodex.ibdapp.shopping.ShoppingActivity;
import com.lanvodex.ibdapp.shopping.ShoppingService;
import com.lanvodex.ibdapp.tou.PrivacyPolicyActivity;
import com.lanvodex.ibdapp.tou.TermsOfUserActivity;
import com.lanvodex.ibdapp.utils.IBDAppRater;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.lanvodex.ibdapp.utils.NotificationCenter;
import com.sourcepoint.cmplibrary.data.network.util.CampaignType;
import com.sourcepoint.cmplibrary.model.PMTab;
import com.sourcepoint.cmplibrary.model.exposed.Consentable;
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MoreFragment extends Hilt_MoreFragment
        implements NotificationCenter.Observer, Cmp.CmpRegionListener, PrivacyPolicyUpdateChecker.OnLastUpdateDateListener {

    /**
     * Title taps by non-testers; it goes back to 0 only when the password dialog is confirmed or
     * cancelled.
     */
    private int actionbarClickCounter = 0;
    /**
     * Set between onCreateView and onDestroyView; the Cmp and policy callbacks check it for null
     * because they can arrive outside that span.
     */
    private FragmentSupportBinding binding;

    /**
     * Filled in by MoreFragment_MembersInjector; here it is used only to log out.
     */
    @Inject
    LoginClient loginClient;

    public static MoreFragment newInstance(Bundle bundle) {
        MoreFragment moFragment = new MoreFragment();
        // A null bundle leaves the fragment with no arguments.
        if (bundle != null) {
            moFragment.setArguments(bundle);
        }
        return moFragment;
    }

    @Override
    public void onVisibleToUser() {
        // The analytics data is replaced with these three entries each time the screen becomes
        // visible.
        Map<String, Object> data = new HashMap<>();
        data.put("channel", "More");
        data.put("siteSection1", "More");
        data.put("contentType", "Help Pages");
        getMyApp().setDigitalData(data);

        // State is tracked only while justLoggedOut is false; onLogoutClicked sets it to true.
        if (getMyApp().justLoggedOut == false) {
            ADBManager.trackState("More", getMyApp().getDigitalData());
            getMyApp().justLoggedOut = false;
        }
    }

    @Override
    public void onInvisibleToUser() {
    }

    @Override
    protected void unSubscribeRequests() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSupportBinding.inflate(inflater, container, false);
        binding.titleTextView.setOnClickListener(view -> handleActionbarClick());

        return binding.getRoot();
    }

    private void handleActionbarClick() {
        // Testers go straight to flavor selection. Others count taps: the sixth tap makes the
        // counter 6, which is above 5, so the dialog opens, and every later tap opens it again
        // until the dialog resets the counter.
        if (isUserATester()) {
            showFlavorSelection();
        } else {
            actionbarClickCounter++;
            if (actionbarClickCounter > 5) {
                askForPassword();
            }
        }
    }

    private boolean isUserATester() {
        // A missing "isTester" key counts as false.
        return PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext())
                .getBoolean("isTester", false);
    }

    private void askForPassword() {
        AskPasswordDialog.newInstance("Password Required",
                        "Please enter the admin password",
                        "Admin Password",
                        "Enable",
                        new AskPasswordDialog.ActionListener() {
                            @Override
                            public void onActionPerformed() {
                                // After the reset, another six taps are needed to bring the dialog
                                // back.
                                actionbarClickCounter = 0;
                                showFlavorSelection();
                            }

                            @Override
                            public void onActionCancelled() {
                                actionbarClickCounter = 0;
                            }
                        })
                .show(getChildFragmentManager(), AskPasswordDialog.class.getName());
    }

    void showFlavorSelection() {
        SelectFlavorDialog.newInstance()
                .show(getChildFragmentManager(), SelectFlavorDialog.class.getName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Decided when the view is created; later login changes update them in update().
        if (isLogin()) {
            binding.myProfileItem.setVisibility(View.VISIBLE);
            binding.myProfileItemSeparator.setVisibility(View.VISIBLE);
            binding.logoutBtn.setVisibility(View.VISIBLE);
        } else {
            binding.myProfileItem.setVisibility(View.GONE);
            binding.myProfileItemSeparator.setVisibility(View.GONE);
            binding.logoutBtn.setVisibility(View.GONE);
        }

        Cmp.INSTANCE.setCmpListener(this);
        // The region's callbacks may have come before this registration (MainActivity loads the
        // consent in onResume), so the items start as the handlers set them for Cmp's region.
        switch (Cmp.currentPrivacyRegion) {
            // GDPR and CANADA share the consent row; USNAT starts with gpcEnabled false, so this
            // step never shows the limit row.
            case GDPR: case CANADA: handlerGdpr(null); break;
            case USNAT: handlerUSNat(null, false); break;
            default: onNeitherGdprOrUSNatApplies();
        }
        binding.faqItem.setOnClickListener(view1 -> goToFaqs());
        binding.myProfileItem.setOnClickListener(view1 -> navigateToActivity(ProfileActivity.class));
        binding.feedbackItem.setOnClickListener(view1 -> goToContactUsWeb());
        binding.touItem.setOnClickListener(view1 -> navigateToActivity(TermsOfUserActivity.class));
        binding.privacyPolicyItem.setOnClickListener(view11 -> navigateToActivity(PrivacyPolicyActivity.class));
        binding.notificationSettingsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNotificationSettingsActivity();
            }

            private void goToNotificationSettingsActivity() {
                try {
                    Intent intent = new Intent();
                    final String packageName = requireContext().getPackageName();

                    // Above N_MR1 (API 26 and up) the app notification settings page takes the
                    // package as an extra; older versions open the app details page through a
                    // "package:" URI.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                    } else {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + packageName));
                    }

                    requireContext().startActivity(intent);
                } catch (NullPointerException e) {
                    toast("Couldn't open Notification Settings.");
                } catch (Exception e) {
                    toast("Exception:" + e.getMessage());
                }
            }
        });

        binding.tutorialItem.setOnClickListener(view1 -> goToTutorialActivity());
        binding.subscribeItem.setOnClickListener(view1 -> handleSubscribeButton());
        binding.ivRestore.setOnClickListener(view1 -> onRestoreClick());

        binding.rateus.setOnClickListener(view1 -> IBDAppRater.navigateToGooglePlayStore(requireContext()));
        // Both privacy rows open the same privacy manager id and differ only in the campaign type,
        // GDPR here and USNAT below.
        binding.consentView.setOnClickListener(view1 -> Cmp.INSTANCE.spConsentLib.loadPrivacyManager(Cmp.getPrivacyManagerId(), PMTab.DEFAULT, CampaignType.GDPR));
        binding.lyDoNotSell.setOnClickListener(view1 -> Cmp.INSTANCE.spConsentLib.loadPrivacyManager(Cmp.getPrivacyManagerId(), PMTab.DEFAULT, CampaignType.USNAT));
        binding.lyLimitUseOfMyData.setOnClickListener(view1 -> goToLimitMySensitiveData());
        binding.logoutBtn.setOnClickListener(this::onLogoutClicked);

        // Policy update callbacks make tvPPUpdate visible.
        PrivacyPolicyUpdateChecker.getInstance().setListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both names are delivered to update(); the single removeObserver call in onStop drops
        // both of them.
        NotificationCenter.INSTANCE.addObserver("ONE_ID_ON_LOGIN_NOTIFICATION", this);
        NotificationCenter.INSTANCE.addObserver("LOGIN_STATUS_UPDATED_NOTIFICATION", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public void update(String notificationName, Object object) {
        if ("ONE_ID_ON_LOGIN_NOTIFICATION".equals(notificationName)) {
            // Loading starts when login begins; the handling of the status notification stops it.
            startLoading();
        } else if ("LOGIN_STATUS_UPDATED_NOTIFICATION".equals(notificationName)) {
            // A restore waiting on login goes on to the entitlement check, which stops loading
            // when it finishes; otherwise loading stops now. isRestoring is cleared either way, so
            // a later login does not start a restore.
            if (isAdded() && LoginUtils.isLogin() && ShoppingService.INSTANCE.isRestoring) {
                checkEntitlements();
            } else {
                stopLoading();
            }
            ShoppingService.INSTANCE.isRestoring = false;

            // Same visibility rule as in onViewCreated. Observers exist only from onStart to
            // onStop, which falls inside the view's lifetime, so binding is set here.
            int signedIn = isLogin() ? View.VISIBLE : View.GONE;
            binding.myProfileItem.setVisibility(signedIn);
            binding.myProfileItemSeparator.setVisibility(signedIn);
            binding.logoutBtn.setVisibility(signedIn);
        }
    }

    private void goToTutorialActivity() {
        Intent intent = new Intent(getActivity(), TutorialActivity.class);
        startActivity(intent);
    }

    private void handleSubscribeButton() {
        // Without the entitlement the user goes to the shopping screen; with it, the store the
        // subscription was bought through decides the result: the Android store's subscription
        // page, an iOS notice, or a web notice.
        if (!UserProfile.INSTANCE.hasIBDEntitlement()) {
            Intent intent = new Intent(getActivity(), ShoppingActivity.class);
            startActivity(intent);
        } else {
            if (UserProfile.INSTANCE.isAndroidSubscriber()) {
                // If the user is Android subscriber, redirect to Subscription Page
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
            } else if (UserProfile.INSTANCE.isIOSSubscriber()) {
                new AlertDialog.Builder(requireActivity())
                        .setTitle("Please go to our iOS app to modify your subscription.")
                        .setPositiveButton("OK", null)
                        .show();
            } else {
                new AlertDialog.Builder(requireActivity())
                        .setTitle("Please visit publisher.example to modify your subscription.")
                        .setPositiveButton("OK", null)
                        .show();
            }
        }
    }

    private void onRestoreClick() {
        // Users without the entitlement are offered a restore; entitled users get the same
        // handling as the subscribe row.
        if (!UserProfile.INSTANCE.hasIBDEntitlement()) {
            // If the user is not a subscriber
            new AlertDialog.Builder(requireActivity())
                    .setMessage("Already subscribed to IBD Digital? Tap \"Restore\" to activate your premium access.")
                    .setPositiveButton("Restore", (dialog, which) -> restoreSubscription())
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            handleSubscribeButton();
        }
    }

    private void restoreSubscription() {
        // When logged in the check runs now; otherwise the flag makes the LOGIN_STATUS_UPDATED
        // handler carry on the restore after the login dialog.
        if (LoginUtils.isLogin()) {
            startLoading();
            checkEntitlements();
        } else {
            ShoppingService.INSTANCE.isRestoring = true;
            LoginUtils.showLoginDialog(getFragmentManager(), getActivity());
        }
    }

    private void checkEntitlements() {
        // The results are not read: the callback stops loading and then broadcasts
        // ENTITLEMENT_UPDATED_NOTIFICATION.
        ShoppingService.INSTANCE.getEntitlements(results -> {
            stopLoading();

            NotificationCenter.INSTANCE.pushNotification("ENTITLEMENT_UPDATED_NOTIFICATION");
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The handlers' null checks cover any Cmp callback that still arrives after this point.
        binding = null;
        Cmp.INSTANCE.removeCmpListener(this);
    }

    private void navigateToActivity(Class<?> targetActivity) {
        Intent intent = new Intent(getActivity(), targetActivity);
        startActivity(intent);
    }

    public void onLogoutClicked(View v) {
        ADBManager.trackAction("signOut", null);
        // The flag makes the next onVisibleToUser skip state tracking.
        getMyApp().justLoggedOut = true;
        loginClient.logout((msg) -> {
            // The logout callback shows its message and returns null because its function type
            // needs a return value.
            toast(msg);
            return null;
        });
    }

    private void goToContactUsWeb() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String hardware = Build.HARDWARE;

        UserProfile.INSTANCE.getUserData();
        Intent intent = new Intent(getActivity(), IBDWebBrowser.class);
        String url = "https://customercenter.publisher.example/contact";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void goToLimitMySensitiveData() {
        Intent intent = new Intent(getActivity(), IBDWebBrowser.class);
        String url = "https://compliance.publisher.example/#/optout";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void goToFaqs() {
        Intent intent = new Intent(getActivity(), IBDWebBrowser.class);
        String url = " https://customercenter.publisher.example/help?topic=Product%20Information&subtopic=IBD%20Digital&mod=mh_faq_topic ";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void handlerGdpr(Map<String, GDPRPurposeGrants> map) {
        // Does nothing once the view has been destroyed; the other two handlers do the same.
        if (binding == null) return;

        binding.consentView.setVisibility(View.VISIBLE);
        binding.lyDoNotSell.setVisibility(View.GONE);
        binding.lyLimitUseOfMyData.setVisibility(View.GONE);
    }

    @Override
    public void handlerUSNat(List<Consentable> vendors, boolean gpcEnabled) {
        if (binding == null) return;

        binding.consentView.setVisibility(View.GONE);
        binding.lyDoNotSell.setVisibility(View.VISIBLE);
        // This handler only ever shows the limit row; when gpcEnabled is false, the row keeps its
        // current visibility.
        if (gpcEnabled) {
            binding.lyLimitUseOfMyData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNeitherGdprOrUSNatApplies() {
        if (binding == null) return;

        binding.consentView.setVisibility(View.GONE);
        binding.lyDoNotSell.setVisibility(View.GONE);
        binding.lyLimitUseOfMyData.setVisibility(View.GONE);
    }

    @Override
    public void onLastUpdateDateChange() {
        //show only update available
        if (binding == null) return;
        binding.tvPPUpdate.setVisibility(View.VISIBLE);
    }
}
