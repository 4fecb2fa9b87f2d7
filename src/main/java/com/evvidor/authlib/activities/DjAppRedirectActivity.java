/*
 * Turns a redirect URI into an in-process broadcast: onCreate takes the launching intent's data
 * URI, trySendLocalBroadcast copies its token query parameters into an intent with
 * ACTION_APP_SCHEME_BROADCAST, and the activity finishes without showing anything. Receivers read
 * the tokens from the extras named by the EXTRA_NAME constants.
 */
package com.evvidor.authlib.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives app-scheme redirects and rebroadcasts the contained tokens locally.
 */
public class DjAppRedirectActivity extends Activity {

    public static final String ACTION_APP_SCHEME_BROADCAST = "com.evvidor.authlib.DJ_APP_SCHEME_TOKEN_BROADCAST_ACTION";
    public static final String EXTRA_NAME_ID_TOKEN = "id_token";
    public static final String EXTRA_NAME_REFRESH_TOKEN = "refresh_token";

    /**
     * Query keys read from the redirect URI; they are separate constants from the public extra
     * names, though the token keys share the same values.
     */
    static final String KEY_ID_TOKEN_QUERY = "id_token";
    static final String KEY_REFRESH_TOKEN_QUERY = "refresh_token";
    static final String KEY_REGISTRY_QUERY = "registry";

    /**
     * Matched with contains, not equality, so any scheme that includes this text passes.
     */
    private static final String SCHEME_APP = "com.evvidor";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getIntent() != null && getIntent().getData() != null) {
            // A null intent or null data skips this block and goes straight to finish.
            Uri uri = Uri.parse(getIntent().getData().toString());

            if (uri != null) {
                trySendLocalBroadcast(uri);
            }
        }

        // Reached on every path, so the activity closes whether or not a broadcast was sent.
        finish();
    }

    private void trySendLocalBroadcast(Uri uri) {
        // Only deliver broadcast for the app scheme when this was a registration flow
        if (uri.getScheme() != null && uri.getScheme().contains(SCHEME_APP) && uri.getBooleanQueryParameter(KEY_REGISTRY_QUERY, false)) {
            // getBooleanQueryParameter treats a missing registry parameter as false, and values
            // "false" or "0" also stop delivery; either token read here is null when its parameter
            // is absent.
            String idToken = uri.getQueryParameter(KEY_ID_TOKEN_QUERY);
            String refreshToken = uri.getQueryParameter(KEY_REFRESH_TOKEN_QUERY);

            // Broadcast the ID and Refresh Tokens so the caller can manage them
            Intent intent = new Intent();
            intent.setAction(ACTION_APP_SCHEME_BROADCAST);
            // The ID token extra is set on every broadcast, even when it is null.
            intent.putExtra(EXTRA_NAME_ID_TOKEN, idToken);

            // The refresh token extra is added only when non-empty, so receivers must handle its
            // absence.
            if (!TextUtils.isEmpty(refreshToken)) {
                intent.putExtra(EXTRA_NAME_REFRESH_TOKEN, refreshToken);
            }

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }
}
