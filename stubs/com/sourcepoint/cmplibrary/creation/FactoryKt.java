// Stand-in for the consent library's factory (creation/Factory.kt, not served here):
// makeConsentLib gives the stand-in consent library bound to the activity and the client.
package com.sourcepoint.cmplibrary.creation;

import android.app.Activity;

import com.sourcepoint.cmplibrary.ConsentLibStandIn;
import com.sourcepoint.cmplibrary.SpClient;
import com.sourcepoint.cmplibrary.SpConsentLib;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

public final class FactoryKt {
    private FactoryKt() {}

    public static SpConsentLib makeConsentLib(SpConfig spConfig, Activity activity, SpClient spClient) {
        return new ConsentLibStandIn(spConfig, activity, spClient);
    }
}
