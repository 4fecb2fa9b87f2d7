/*
 * Static helpers that read and write typed values in the "settings" SharedPreferences file. The
 * first call caches the SharedPreferences in sp, so later calls use that cached object whatever
 * context they pass. Writes go through commit, which writes synchronously and returns whether the
 * write succeeded. The KEY_ constants name entries stored in this file.
 */
package com.lanvodex.ibdapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    public static final String SP_NAME = "settings";
    public static final String KEY_PP_UPDATED_DATE = "PRIVACY_POLICY_UPDATED_DATE";

    public static final String KEY_SOTM_SELECT = "SOTM_SELECT";
    public static final String KEY_TECH_NEWS = "TECH_NEWS";
    public static final String KEY_MARKET_PREP = "MARKET_PREP";


    public static SharedPreferences sp;

    /**
     * @return SharedPreferences对象
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        // Locking on the class ensures concurrent first calls create sp only once.
        synchronized (PreferenceUtil.class) {
            if (sp == null) {
                sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            }
            return sp;
        }
    }

    public static boolean writeString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value);
        // commit blocks the calling thread until the value is written to disk, unlike apply.
        return editor.commit();
    }

    public static boolean writeBoolean(Context context, String key, Boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean writeInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean readBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return readBoolean(context, key, false);
    }

    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static int readInt(Context context, String key) {
        // A key that was never written reads as 0.
        return readInt(context, key, 0);
    }

    /**
     * 返回key值，无值的时候返回defaultVal
     *
     * @param defaultValue 默认值
     */
    public static int readInt(Context context, String key, int defaultValue) {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static String readString(Context context, String key, String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * Removes every key in the settings file, including those named by the KEY_ constants.
     */
    public static boolean clear(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.clear();
        return editor.commit();
    }

}
