/*
 * Defines the news and video endpoint URLs as constants, each joined once at class load from
 * RuntimeBuildConfig.HOST and a fixed path. MarketAPI.MARKET_NEWS reuses NEWS_TODAY. The ETF and
 * funds path encodes spaces as %20 around a literal _and_, so keep that segment exactly as written
 * when editing.
 */
package com.lanvodex.ibdapp.api;

import com.RuntimeBuildConfig;

/**
 * News related API
 */
public class NewsAPI {

    public static final String  NEWS_TODAY = RuntimeBuildConfig.HOST + "/newsandvideos/latesttodayarticles";
    public static final String  NEWS_VIDEO = RuntimeBuildConfig.HOST + "/newsandvideos/videos";
    public static final String  NEWS_ETF_FUNDS = RuntimeBuildConfig.HOST + "/newsandvideosbysec/etfs%20_and_%20funds";
    public static final String  NEWS_ECONOMY = RuntimeBuildConfig.HOST + "/newsandvideosbycol/economy";
    public static final String  NEWS_TECHNOLOGY = RuntimeBuildConfig.HOST + "/newsandvideosbycol/technology";
    public static final String  NEWS_ARTICLE = RuntimeBuildConfig.HOST + "/newswithvideobyid";
    public static final String  NEWS_ARTICLE_MARKET_PULSE = RuntimeBuildConfig.HOST + "/marketpulse";
    public static final String  RELATED_ARTICLES = RuntimeBuildConfig.HOST + "/newsandvideoslistbysymbol";
    public static final String  NEWS_MY_LIST = RuntimeBuildConfig.HOST + "/newsandvideoslistbywatchlistid";
}
