package com.lanvodex.ibdapp.utils;

import android.os.Build;

import com.evvidor.authlib.Authenticator;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one OkHttp client of the app's Retrofit services. Each request carries the app's identity
 * headers, the IBD auth cookie once signed in, and the sign-in id token while it is valid.
 */
public class OkHttpUtils {

    public static final String OS_VERSION = "Android " + Build.VERSION.RELEASE;

    /**
     * Set by FrameworkModule when the sign-in authenticator is built.
     */
    public static Authenticator authenticator;

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder()
                                .header("User-Agent", Util.getUserAgent(request.url().toString()))
                                .header("appName", "ibdapp")
                                .header("appVersion", "7.22(1000190)")
                                .header("osVersion", OS_VERSION);
                        if (LoginUtils.COOKIE != null && !LoginUtils.COOKIE.isEmpty()) {
                            builder.header("Cookie", LoginUtils.COOKIE);
                        }
                        if (authenticator != null && authenticator.hasValidIdToken()) {
                            builder.header("Authorization", "Bearer " + authenticator.getIdToken());
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return client;
    }
}
