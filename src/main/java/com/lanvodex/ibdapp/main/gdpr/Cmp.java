/*
 * Runs the app's consent flow on the Sourcepoint library. A single enum instance builds the SDK
 * configuration once, initCmp creates the consent library for an activity, and a nested client
 * receives the library's callbacks. When consent is ready, the client reads the GDPR and US
 * national data and stores the detected region in the static currentPrivacyRegion. It then passes
 * purpose grants or vendor lists to the registered listeners on the UI thread. getPrivacyManagerId
 * depends on that region, and onUIReady shows the consent view, padded on API 35 and above.
 */
package com.lanvodex.ibdapp.main.gdpr;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.RuntimeBuildConfig;
import com.google.gson.JsonPrimitive;
import com.lanvodex.ibdapp.utils.Util;
import com.sourcepoint.cmplibrary.NativeMessageController;
import com.sourcepoint.cmplibrary.SpClient;
import com.sourcepoint.cmplibrary.SpConsentLib;
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure;
import com.sourcepoint.cmplibrary.creation.ConfigOption;
import com.sourcepoint.cmplibrary.creation.FactoryKt;
import com.sourcepoint.cmplibrary.creation.SpConfigDataBuilder;
import com.sourcepoint.cmplibrary.data.network.util.CampaignType;
import com.sourcepoint.cmplibrary.model.ConsentAction;
import com.sourcepoint.cmplibrary.model.exposed.Consentable;
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;
import com.sourcepoint.cmplibrary.model.exposed.SPGDPRConsent;
import com.sourcepoint.cmplibrary.model.exposed.SpCampaign;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;
import com.sourcepoint.cmplibrary.model.exposed.SpUsNatConsent;
import com.sourcepoint.cmplibrary.model.exposed.UsNatConsent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonLiteral;

import org.json.JSONObject;

public enum Cmp {
    INSTANCE;

    public static final String SENSITIVE_DATA_URL = "https://compliance.publisher.example/#/optout";
    public static final int PROPERTY_ID = 0; // property ID
    public static final int STAGE_PROPERTY_ID = 0; // property ID
    public static final int ACCOUNT_ID = 0; // account Id for sourcepoint
    public static final String CANADA_PRIVACY_MANAGER_ID = "YOUR_CANADA_PRIVACY_MANAGER_ID";
    public static final String GDPR_PRIVACY_MANAGER_ID = "YOUR_GDPR_PRIVACY_MANAGER_ID";
    public static final String GDPR_STAGE_PRIVACY_MANAGER_ID = "YOUR_GDPR_STAGE_PRIVACY_MANAGER_ID";
    public static final String CANADA_STAGE_PRIVACY_MANAGER_ID = "YOUR_CANADA_STAGE_PRIVACY_MANAGER_ID";
    public static final String US_MSPS_MESSAGE_ID = "YOUR_US_MSPS_MESSAGE_ID";
    public static final String US_MSPS_STAGE_MESSAGE_ID = "YOUR_US_MSPS_STAGE_MESSAGE_ID";
    public static final String GDPR_APPLIES_KEY = "IABTCF_gdprApplies";
    public static final String SECTIONS_ID_KEY = "IABGPP_HDR_Sections";
    public static final String PUBLISHER_ID_KEY = "IABTCF_PublisherCC";
    public static final String PROPERTY_NAME = "YOUR_PROPERTY_NAME";
    public static final String STAGE_PROPERTY_NAME = "YOUR_STAGE_PROPERTY_NAME";

    public static final String GDPR_AIRSHIP_ID = "6061aec5b5389c56c59ea31d";
    public static final String GDPR_COMSCORE_ID = "5efefe25b8e05c06542b2a77";
    public static final String GDPR_AMAZON_ID = "5e37fc3e56a5e66147767237";
    public static final String GDPR_CRASHLYTICS_ID = "5e68f9f669e7a93e0b25906d";
    public static final String GDPR_ADOBE_ANALYTICS_ID = "5ed7a9a9e0e22001da9d52ad";
    public static final String GDPR_WELREDOR_ID = "5eff0d77969bfa03746427eb";
    public static final String GDPR_APPSFLYER_ID = "5f1b2fbeb8e05c30686fd745";
    public static final String GDPR_QUALTRICS_ID = "5f1b2fbeb8e05c3057240fa0";
    public static final String GDPR_FIREBASE_ID = "5f6123d6c35b51195c3e17be";

    public static final String USNAT_WELREDOR_ID = "5f369a02b8e05c0ee351e350";

    /**
     * Starts as NONE. The consent callbacks overwrite it: with CANADA or GDPR when the TCF data
     * says GDPR applies, and with USNAT when US national consent applies. Because it is static,
     * getPrivacyManagerId and any other reader share it.
     */
    public static PrivacyRegion currentPrivacyRegion = PrivacyRegion.NONE;

    /**
     * Prod-flavor lookup keyed by region. It has no NONE entry, so a lookup made before a region
     * is detected returns null.
     */
    private static final Map<PrivacyRegion, String> PROD_PRIVACY_MANAGER_IDS = CmpMapHelper.of(
            PrivacyRegion.CANADA, CANADA_PRIVACY_MANAGER_ID,
            PrivacyRegion.GDPR, GDPR_PRIVACY_MANAGER_ID,
            PrivacyRegion.USNAT, US_MSPS_MESSAGE_ID
    );

    /**
     * Used for every flavor other than "prod", with the same three keys and likewise no NONE
     * entry.
     */
    private static final Map<PrivacyRegion, String> STAGE_PRIVACY_MANAGER_IDS = CmpMapHelper.of(
            PrivacyRegion.CANADA, CANADA_STAGE_PRIVACY_MANAGER_ID,
            PrivacyRegion.GDPR, GDPR_STAGE_PRIVACY_MANAGER_ID,
            PrivacyRegion.USNAT, US_MSPS_STAGE_MESSAGE_ID
    );

    /**
     * Stays null until initCmp runs. The client's view callbacks call showView and removeView on
     * it.
     */
    public SpConsentLib spConsentLib = null;
    /**
     * setCmpListener and removeCmpListener change this list. Every callback iterates over a copy,
     * so a listener can unregister itself while being notified. Adding the same listener twice
     * gets it notified twice.
     */
    public List<CmpRegionListener> cmpListenerList = new ArrayList<>();
    /**
     * Optional. When it is unset, onUIReady skips writing the shown flag.
     */
    private SharedPreferences gdprPreferences;

    /**
     * Enum representing the specific US state for USNatConsent handling.
     */
    public enum USState {
        CALIFORNIA("8"),
        VIRGINIA("9"),
        OTHER("-1");

        public final String sectionId;

        USState(String sectionId) {
            this.sectionId = sectionId;
        }

        /**
         * Finds the USState enum based on the sectionId string from consent data.
         */
        public static USState fromSectionId(String id) {
            // Example: an id of "9" returns VIRGINIA, while "7", null or any other unmatched id
            // returns OTHER, because "8".equals(null) is false.
            for (USState state : values()) {
                if (state.sectionId.equals(id)) return state;
            }
            return OTHER;
        }
    }

    /**
     * Enum representing the privacy regions.
     */
    public enum PrivacyRegion {
        CANADA, GDPR, USNAT, NONE;
    }

    public SpConfig cmpConfig;

    Cmp() {
        Set<ConfigOption> options = new HashSet<>();
        options.add(ConfigOption.SUPPORT_LEGACY_USPSTRING);
        // Runs once, when the enum constant is first used, so the flavor read by getPropertyName
        // and getPropertyId is fixed from then on. Only the USNAT campaign gets the legacy US
        // privacy string option.
        cmpConfig = new SpConfigDataBuilder()
                .addAccountId(ACCOUNT_ID)
                .addPropertyName(getPropertyName())
                .addPropertyId(getPropertyId())
                .addCampaign(CampaignType.GDPR)
                .addCampaign(new SpCampaign(CampaignType.USNAT, Collections.emptyList(), options))
                .addMessageTimeout(8000L)
                .build();
    }

    /**
     * Chooses the prod or stage map by flavor and looks up currentPrivacyRegion. Example: in prod
     * with region GDPR it returns GDPR_PRIVACY_MANAGER_ID, and with region NONE it returns null.
     */
    public static String getPrivacyManagerId() {
        String id = "";
        if (RuntimeBuildConfig.FLAVOR.equals("prod")) {
            id = PROD_PRIVACY_MANAGER_IDS.get(currentPrivacyRegion);
        } else {
            id = STAGE_PRIVACY_MANAGER_IDS.get(currentPrivacyRegion);
        }

        return id;
    }

    public int getPropertyId() {
        return RuntimeBuildConfig.FLAVOR.equals("prod")
                ? PROPERTY_ID : STAGE_PROPERTY_ID;
    }

    public String getPropertyName() {
        return RuntimeBuildConfig.FLAVOR.equals("prod")
                ? PROPERTY_NAME : STAGE_PROPERTY_NAME;
    }

    /**
     * Binds the consent library to this activity through a new LocalClient. The client keeps the
     * activity for UI-thread posts and owns the wrapper container. A second call replaces both.
     */
    public void initCmp(Activity activity) {
        Log.d("CMP", "initCmp");
        spConsentLib = FactoryKt.makeConsentLib(cmpConfig, activity, new LocalClient(activity));
    }

    /**
     * Stores the preferences that onUIReady writes CMP_WAS_SHOWN to. Call this before the message
     * can appear.
     */
    public void initPreferences(SharedPreferences gdprPreferences) {
        this.gdprPreferences = gdprPreferences;
    }

    private boolean isGdprApply = false;
    private boolean isUsNatApply = false;

    public void setCmpListener(CmpRegionListener listener) {
        cmpListenerList.add(listener);
    }

    public void removeCmpListener(CmpRegionListener listener) {
        cmpListenerList.remove(listener);
    }

    /**
     * Implementers must handle the GDPR and USNat cases. The finish and neither-region callbacks
     * default to doing nothing.
     */
    public interface CmpRegionListener {
        default void onFinishCMP() {
        }

        default void onNeitherGdprOrUSNatApplies() {
        }

        void handlerGdpr(Map<String, GDPRPurposeGrants> purposeGrants);

        void handlerUSNat(List<Consentable> consentableList, boolean dataConsentRequired);
    }

    class LocalClient implements SpClient {
        Activity activity;
        /**
         * Created once per client and reused for every message on API 35 and above. onUIFinished
         * empties it so the next onUIReady can add a view again.
         */
        FrameLayout wrapperContainer;

        LocalClient(Activity activity) {
            this.activity = activity;
            wrapperContainer = new FrameLayout(activity);
        }

        @Override
        public ConsentAction onAction(View view, ConsentAction consentAction) {
            Log.d("CMP", "consentAction: " + consentAction.getActionType());
            return consentAction;
        }

        @Override
        public void onConsentReady(SPConsents spConsents) {
            Log.d("CMP", "onConsentReady");

            // Both handlers always run, GDPR first. If both apply, each one notifies its
            // listeners, and the region ends as USNAT because that handler assigns it last.
            boolean gdprHandled = handleGdprConsent(spConsents.getGdpr());
            boolean usNatHandled = handleUsNatConsent(spConsents.getUsNat());

            // Fallback: Neither region applies
            if (!gdprHandled && !usNatHandled) {
                for (CmpRegionListener listener : new ArrayList<>(cmpListenerList)) {
                    activity.runOnUiThread(listener::onNeitherGdprOrUSNatApplies);
                }
            }
        }

        private boolean handleGdprConsent(SPGDPRConsent gdpr) {
            if (gdpr == null || gdpr.getConsent() == null) return false;

            Map<String, Object> tcData = gdpr.getConsent().getTcData();
            String gdprApplies = extractValueAsString(tcData.get(GDPR_APPLIES_KEY));
            String publisherCC = extractValueAsString(tcData.get(PUBLISHER_ID_KEY));

            Log.d("CMP", "publisherCC: " + publisherCC);
            // GDPR counts as applying only when the TCF value is exactly "1". A value of "0", or a
            // missing key (null), returns false before the region is touched.
            if (!"1".equals(gdprApplies)) return false;

            // Determine if it is Canada or GDPR
            if ("CA".equals(publisherCC)) {
                currentPrivacyRegion = PrivacyRegion.CANADA;
            } else {
                currentPrivacyRegion = PrivacyRegion.GDPR;
            }

            Map<String, GDPRPurposeGrants> purposeGrants = gdpr.getConsent().getGrants();
            // The region is set before the posts, so listeners see CANADA or GDPR when they run.
            for (CmpRegionListener listener : new ArrayList<>(cmpListenerList)) {
                activity.runOnUiThread(() -> listener.handlerGdpr(purposeGrants));
            }

            return true;
        }

        /**
         * Processes and routes the USNatConsent data to all listeners.
         * Determines if the user is in California or Virginia.
         *
         * @param usNat The SpUsNatConsent object from the CMP.
         * @return true if USNatConsent applies and was handled, false otherwise.
         */
        private boolean handleUsNatConsent(SpUsNatConsent usNat) {
            // 1. Check if USNatConsent exists and applies
            if (usNat == null || usNat.getConsent() == null || !usNat.getConsent().getApplies()) {
                return false; // USNatConsent does not apply or is not present
            }

            // Check if the user is located in California or Virginia
            UsNatConsent consent = usNat.getConsent();
            Log.d("CMP", "USNat consent applies.");

            // A missing header key gives null, which fromSectionId maps to OTHER. Example: "8"
            // gives CALIFORNIA, so listeners receive true.
            String sectionId = extractValueAsString(consent.getGppData().get(SECTIONS_ID_KEY));
            USState usState = USState.fromSectionId(sectionId);

            boolean isCaliforniaOrVirginia = (usState == USState.CALIFORNIA || usState == USState.VIRGINIA);

            // Pass the vendors to every listener on the UI thread
            for (CmpRegionListener listener : new ArrayList<>(cmpListenerList)) {
                // consent.getVendors() is read when each posted runnable runs, not when it is
                // posted.
                activity.runOnUiThread(() -> listener.handlerUSNat(consent.getVendors(), isCaliforniaOrVirginia));
            }

            // This is assigned after the posts. If this code runs on the UI thread, runOnUiThread
            // calls the listeners at once, before this line executes.
            currentPrivacyRegion = PrivacyRegion.USNAT;
            return true;
        }

        private String extractValueAsString(Object obj) {
            // Values can arrive as a kotlinx JsonLiteral, a Gson JsonPrimitive or a plain String.
            // Each branch returns the raw text, so a literal 1 becomes "1" and callers can compare
            // it with "1".
            if (obj instanceof JsonLiteral) {
                return ((JsonLiteral) obj).getContent();
            } else if (obj instanceof JsonPrimitive) {
                return ((JsonPrimitive) obj).getAsString();
            } else if (obj instanceof String) {
                return (String) obj;
            } else {
                // Any other type falls back to toString. Null stays null, and the callers' equals
                // checks put the literal first, so null is handled.
                return obj != null ? obj.toString() : null;
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // String.valueOf passes "null" instead of a null message to Log.e when the throwable
            // has no message.
            Log.e("CMP", String.valueOf(throwable.getMessage()));
        }

        @Override
        public void onMessageReady(JSONObject jsonObject) {
            Log.d("CMP", "onMessageReady");
        }

        @Override
        public void onNativeMessageReady(MessageStructure messageStructure, NativeMessageController nativeMessageController) {
            Log.d("CMP", "onNativeMessageReady");
        }

        @Override
        public void onNoIntentActivitiesFound(String s) {
            Log.d("CMP", "onNoIntentActivitiesFound");
        }

        @Override
        public void onSpFinished(SPConsents spConsents) {
            Log.d("CMP", "onSpFinished");
            // Unlike the other notifications, onFinishCMP is called on the thread that delivers
            // this callback rather than posted with runOnUiThread.
            for (CmpRegionListener listener : new ArrayList<>(cmpListenerList)) {
                listener.onFinishCMP();
            }
        }

        @Override
        public void onUIFinished(View view) {
            Log.d("CMP", "onUIFinished");

            // On API 35 and above, the view was shown inside wrapperContainer, so the library
            // removes the wrapper. On older versions it removes the view itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                spConsentLib.removeView(wrapperContainer);
                // Detaching the view from the reused wrapper lets a later onUIReady add a view to
                // it again.
                activity.runOnUiThread(() -> wrapperContainer.removeView(view));
            } else {
                spConsentLib.removeView(view);
            }
        }

        @Override
        public void onUIReady(View view) {
            // Records that the consent message reached the screen, before any view handling.
            if (gdprPreferences != null) {
                gdprPreferences.edit().putBoolean("CMP_WAS_SHOWN", true).apply();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // The view must first be detached from any current parent, because a View can have
                // only one parent and addView throws otherwise.
                activity.runOnUiThread(() -> {
                    // Add the CMP view
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }

                    wrapperContainer.addView(view,
                            new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            )
                    );

                    // Android 15: Apply bottom padding for nav bar
                    WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
                    // The system bars' bottom inset becomes the wrapper's bottom padding, so the
                    // message sits above the navigation bar. Example: an inset of 126 px gives 126
                    // px of padding.
                    int paddingBottom = insets != null
                            ? insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                            : 0;

                    // Zero also covers insets that are not yet available. The fallback passes 48
                    // dp to Util.dip2px.
                    if (paddingBottom == 0) {
                        // fallback if not yet available
                        paddingBottom = Util.dip2px(view.getContext(), 48f);
                    }

                    wrapperContainer.setPadding(0, 0, 0, paddingBottom);
                    wrapperContainer.setClipToPadding(false); // ensures padding is respected
                    // The wrapper, not the view, is handed to the library, which is why
                    // onUIFinished removes the wrapper on these versions.
                    spConsentLib.showView(wrapperContainer);
                });
            } else {
                spConsentLib.showView(view);
            }
        }

        @Override
        public void onMessageInactivityTimeout() {
        }
    }
}
