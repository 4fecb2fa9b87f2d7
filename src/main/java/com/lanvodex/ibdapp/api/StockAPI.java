/*
 * Exposes the stock quote, checkup, related news and sync URLs, each copied as a whole value from
 * RuntimeBuildConfig rather than built from HOST.
 */
package com.lanvodex.ibdapp.api;

import com.RuntimeBuildConfig;

/**
 * Stock Related APIs
 */
public class StockAPI {

    public static String STOCK_QUOTE = RuntimeBuildConfig.STOCK_QUOTE;
    public static String CHECKUP = RuntimeBuildConfig.CHECKUP;
    public static String REL_NEWS_VIDEO = RuntimeBuildConfig.REL_NEWS_VIDEO ;
    public static String STOCK_SYNC = RuntimeBuildConfig.STOCK_SYNC;

}
