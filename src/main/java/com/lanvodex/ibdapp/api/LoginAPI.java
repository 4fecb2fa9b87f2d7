package com.lanvodex.ibdapp.api;

import com.RuntimeBuildConfig;

/**
 * This manages various API string to be used when a user logs in.
 */
public class LoginAPI {
    public static String LOGIN_COOKIE = RuntimeBuildConfig.LOGIN_COOKIE;

    /**
     * The query string asks the profile endpoint for JSON.
     */
    public static String USER_PROFILE = RuntimeBuildConfig.USER_PROFILE + "?format=json";

}
