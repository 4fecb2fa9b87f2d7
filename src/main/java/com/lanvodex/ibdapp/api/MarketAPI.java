/*
 * Holds the endpoint URLs for the market screens as static strings. Each is built once, when the
 * class loads, by appending a path to a base host from RuntimeBuildConfig. Most use HOST, the
 * spotlight search uses SERVICE_HOST, and the news entry reuses NewsAPI's URL. The column
 * endpoints share a newslistbycol prefix, with spaces in the column name encoded as %20, and
 * MyStockListAPI passes several of them into its premium list entries.
 */
package com.lanvodex.ibdapp.api;

import com.RuntimeBuildConfig;

/**
 * Market view API
 */
public class MarketAPI {

    public static String MARKET_INDICES = RuntimeBuildConfig.HOST + "/marketindicesandetfs";
    public static String STOCK_MARKET_TODAY = RuntimeBuildConfig.HOST + "/latestmarketarticle";
    public static String STOCK_ON_THE_MOVE_SUB = RuntimeBuildConfig.HOST + "/stocklist/sotm";
    /**
     * Same string as NewsAPI.NEWS_TODAY, so reading this field first initializes NewsAPI.
     */
    public static String MARKET_NEWS = NewsAPI.NEWS_TODAY;
    public static String MARKET_TODAY_SPOTLIGHT = RuntimeBuildConfig.SERVICE_HOST + "/searchapi/todaysspotlight";
    public static String MARKET_IBD_50 = RuntimeBuildConfig.HOST + "/newslistbycol/ibd%2050";
    public static String MARKET_IBD_20 = RuntimeBuildConfig.HOST + "/newslistbycol/big%20cap%2020";
    public static String MARKET_IBD_SECTOR_LEADER = RuntimeBuildConfig.HOST + "/newslistbycol/sector%20leaders";
    public static String MARKET_IBD_STOCK_SPOTLIGHT = RuntimeBuildConfig.HOST + "/newslistbycol/stock%20spotlight";
    public static String MARKET_IBD_IPO_LEADERS = RuntimeBuildConfig.HOST + "/newslistbycol/ipo%20analysis";
    public static String MARKET_IBD_NEW_HIGHS = RuntimeBuildConfig.HOST + "/newslistbycol/new%20highs";
    public static String MARKET_IBD_RELATIVE_STRENGTH = RuntimeBuildConfig.HOST + "/newslistbycol/relative%20strength%20at%20new%20high";
    public static String MARKET_IBD_RISING_PROFIT = RuntimeBuildConfig.HOST + "/newslistbycol/rising%20profit%20estimates";
    public static String MARKET_IBD_STOCK_FUNDS = RuntimeBuildConfig.HOST + "/newslistbycol/stocks%20that%20funds%20are%20buying";
    public static String MARKET_IBD_WEEKLY_REVIEW = RuntimeBuildConfig.HOST + "/newslistbycol/your%20weekly%20review";
}
