/*
 * Exposes the FAQ list URL, copied unchanged from RuntimeBuildConfig.
 */
package com.lanvodex.ibdapp.api;

import com.RuntimeBuildConfig;

/**
 * More API
 */
public class MoreAPI {

    public final static String FAQ_LIST = RuntimeBuildConfig.FAQ_LIST;

}
