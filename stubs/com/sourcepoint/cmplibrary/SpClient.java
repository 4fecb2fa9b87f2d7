// Stand-in for the consent library's SpClient (not served here): the callbacks the app's client
// implements; ConsentLibStandIn calls them.
package com.sourcepoint.cmplibrary;

import android.view.View;

import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure;
import com.sourcepoint.cmplibrary.model.ConsentAction;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;

import org.json.JSONObject;

public interface SpClient {
    ConsentAction onAction(View view, ConsentAction consentAction);

    void onConsentReady(SPConsents consent);

    void onError(Throwable error);

    void onMessageReady(JSONObject message);

    void onNativeMessageReady(MessageStructure message, NativeMessageController messageController);

    void onNoIntentActivitiesFound(String url);

    void onSpFinished(SPConsents consent);

    void onUIFinished(View view);

    void onUIReady(View view);

    void onMessageInactivityTimeout();
}
