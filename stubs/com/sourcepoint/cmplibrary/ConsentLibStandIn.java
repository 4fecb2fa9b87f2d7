// Stand-in for the consent library's implementation of SpConsentLib (not served here; its
// messaging servers can't be had). Which campaign applies is decided from the device locale's
// country, as the servers decide it from the user's location: GDPR in the EEA, the UK,
// Switzerland and Canada, USNAT in the US. A campaign that applies and holds no stored choice
// shows a plain message (Accept all / Reject all); the choice is kept in the app's private
// preferences. Callbacks come on the main thread in the documented order: onUIReady, onAction,
// onUIFinished for each message, then onConsentReady and onSpFinished. There is no vendor list
// (it lives on the servers), so grants and vendors are empty.
package com.sourcepoint.cmplibrary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sourcepoint.cmplibrary.data.network.util.CampaignType;
import com.sourcepoint.cmplibrary.model.ConsentAction;
import com.sourcepoint.cmplibrary.model.PMTab;
import com.sourcepoint.cmplibrary.model.exposed.ActionType;
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;
import com.sourcepoint.cmplibrary.model.exposed.SPGDPRConsent;
import com.sourcepoint.cmplibrary.model.exposed.SpCampaign;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;
import com.sourcepoint.cmplibrary.model.exposed.SpUsNatConsent;
import com.sourcepoint.cmplibrary.model.exposed.UsNatConsent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ConsentLibStandIn implements SpConsentLib {
    private static final Set<String> GDPR_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH", "CA"));
    /** GPP section of the US national privacy string. */
    private static final String GPP_SECTION_US_NATIONAL = "7";

    private final SpConfig config;
    private final Activity activity;
    private final SpClient client;
    private final SharedPreferences choices;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean disposed;

    public ConsentLibStandIn(SpConfig config, Activity activity, SpClient client) {
        this.config = config;
        this.activity = activity;
        this.client = client;
        choices = activity.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    @Override
    public void loadMessage() {
        post(this::showNextMessageOrFinish);
    }

    @Override
    public void loadPrivacyManager(String pmId, PMTab pmTab, CampaignType campaignType) {
        post(() -> {
            if (pmId == null || pmId.isEmpty()) {
                client.onError(new IllegalArgumentException("No privacy manager id for " + campaignType));
            } else {
                showMessage(campaignType, this::finish);
            }
        });
    }

    @Override
    public void showView(View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void removeView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void post(Runnable step) {
        mainHandler.post(() -> {
            if (!disposed) step.run();
        });
    }

    private void showNextMessageOrFinish() {
        for (SpCampaign campaign : config.getCampaigns()) {
            CampaignType type = campaign.getCampaignType();
            if (applies(type) && !choices.contains(type.name())) {
                showMessage(type, this::showNextMessageOrFinish);
                return;
            }
        }
        finish();
    }

    private void showMessage(CampaignType campaignType, Runnable next) {
        LinearLayout message = new LinearLayout(activity);
        message.setOrientation(LinearLayout.VERTICAL);
        message.setBackgroundColor(Color.WHITE);
        message.setClickable(true);
        TextView title = new TextView(activity);
        title.setText("Privacy choices (" + campaignType + ")");
        title.setTextColor(Color.BLACK);
        message.addView(title);
        boolean[] answered = {false};
        for (ActionType actionType : ActionType.values()) {
            Button button = new Button(activity);
            button.setText(actionType == ActionType.ACCEPT_ALL ? "Accept all" : "Reject all");
            button.setOnClickListener(v -> {
                if (answered[0] || disposed) return;
                answered[0] = true;
                ConsentAction action = client.onAction(message, new ConsentAction(actionType));
                choices.edit().putString(campaignType.name(), action.getActionType().name()).apply();
                client.onUIFinished(message);
                post(next);
            });
            message.addView(button);
        }
        client.onUIReady(message);
    }

    private void finish() {
        SPConsents consents = new SPConsents(gdprConsent(), usNatConsent());
        client.onConsentReady(consents);
        client.onSpFinished(consents);
    }

    private SPGDPRConsent gdprConsent() {
        if (!runs(CampaignType.GDPR)) return null;
        // In this stub tcData holds only these two keys, and nothing is written to the default
        // SharedPreferences. An IAB TCF consent platform such as the real library instead fills
        // tcData with the IABTCF_ values, IABTCF_TCString among them, and stores them there for
        // other SDKs to read.
        Map<String, Object> tcData = new HashMap<>();
        tcData.put("IABTCF_gdprApplies", applies(CampaignType.GDPR) ? 1 : 0);
        tcData.put("IABTCF_PublisherCC", country());
        return new SPGDPRConsent(new GDPRConsent(tcData, Collections.emptyMap()));
    }

    private SpUsNatConsent usNatConsent() {
        if (!runs(CampaignType.USNAT)) return null;
        boolean applies = applies(CampaignType.USNAT);
        // Likewise only the section header goes into gppData here, with no GPP string, and nothing
        // reaches the default SharedPreferences, where the real library keeps its IABGPP_ keys.
        Map<String, Object> gppData = new HashMap<>();
        if (applies) gppData.put("IABGPP_HDR_Sections", GPP_SECTION_US_NATIONAL);
        return new SpUsNatConsent(new UsNatConsent(applies, gppData, Collections.emptyList()));
    }

    private boolean runs(CampaignType type) {
        for (SpCampaign campaign : config.getCampaigns()) {
            if (campaign.getCampaignType() == type) return true;
        }
        return false;
    }

    private boolean applies(CampaignType type) {
        String country = country();
        return type == CampaignType.GDPR ? GDPR_COUNTRIES.contains(country) : "US".equals(country);
    }

    private String country() {
        return activity.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
