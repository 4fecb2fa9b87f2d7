/*
 * Holds the predictive search endpoint URL, built from RuntimeBuildConfig.HOST.
 */
package com.lanvodex.ibdapp.api;

import com.RuntimeBuildConfig;

public class SearchAPI {
    public static final String SEARCH_API = RuntimeBuildConfig.HOST +  "/predictivesearch";
}
