/*
 * All six values are fixed in the constructor from the app build and the platform Build and
 * Settings values. The getters only hand them back, and the fields are final, so a bean reflects
 * the device at the time it was built.
 */
package com.lanvodex.ibdapp.model;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.lanvodex.ibdapp.BuildConfig;

/**
 * The device and app details sent as headers when the user accepts the GDPR terms.
 */
public class GDPRRequestBean {

    private final String product_name;

    private final String product_version;

    private final String os_version;

    private final String device_id;

    private final String hardware;

    private final boolean gdpr_accepted;

    public GDPRRequestBean(Context context) {
        product_name = "ibdapp";
        product_version = BuildConfig.VERSION_NAME;
        // Gives "Android " followed by the platform release string.
        os_version = "Android " + Build.VERSION.RELEASE;
        // The context is needed only for this lookup of ANDROID_ID through its content resolver.
        device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Manufacturer, model and hardware are joined by slashes into one string.
        hardware = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.HARDWARE;
        // Always true. The bean only exists to report an acceptance.
        gdpr_accepted = true;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_version() {
        return product_version;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getHardware() {
        return hardware;
    }

    public boolean isGdpr_accepted() {
        return gdpr_accepted;
    }
}
