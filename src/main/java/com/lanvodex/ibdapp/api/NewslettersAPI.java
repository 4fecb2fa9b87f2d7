/*
 * Holds one endpoint URL, HOST plus /updateemailpref, for newsletter settings.
 */
package com.lanvodex.ibdapp.api;

import com.RuntimeBuildConfig;

public class NewslettersAPI {
    public static final String  NEWSLETTERS_API = RuntimeBuildConfig.HOST + "/updateemailpref";
}
