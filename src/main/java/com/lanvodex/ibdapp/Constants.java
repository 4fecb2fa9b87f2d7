/*
 * Holds app-wide constants: web addresses, preference keys, subscription product identifiers, and
 * companion app ids with their web fallbacks and store-page templates. BaseLazyFragment combines
 * these for navigation. For example, PLAY_STORE_DETAILS is filled with an app id followed by
 * REFER_PLAY_STORE_PROPERTIES.
 */
package com.lanvodex.ibdapp;

public class Constants {
    public static final String INVESTORS = "https://*.publisher.example";
    public static final String OPTIONS_URL = "https://get.publisher.example/optionstrader";
    public static final String PODCAST_URL = "https://get.publisher.example/podcast/?utm_source=search_tab&utm_medium=pub-podcast&utm_campaign=PUB+App+Content+Search&utm_id=PUBCS112024";
    public static final String MARKET_DIEM_URL = "https://get.publisher.example/marketdiem-by-pub/?utm_source=search_tab&utm_medium=MD&utm_campaign=PUB+App+Content+Search&utm_id=PUBCS112024";
    public static final String GROWTH_STORIES_PODCAST_URL = "https://get.publisher.example/growth-stories-podcast/?utm_source=search_tab&utm_medium=gworth-podcast&utm_campaign=PUB+App+Content+Search&utm_id=PUBCS112024";

    /**
     * An inner class used only as a namespace; its compile-time constants are read without
     * creating an instance.
     */
    public class Preferences {
        public static final String APP_SETTINGS = "app_settings";
    }
    public class ExtendedHours {
        public static final String PREMARKET="Premarket";
        public static final String AFTER_HOURS="After Hours";

    }


    /**
     * An annotation type used as a constant holder; its members are implicitly public, static and
     * final.
     */
    public @interface Product {
        String MONTHLY_PRODUCT_NAME = "com.lanvodex.android.ibddigital.monthly";
        String MONTHLY_PRODUCT_ID = "300107";
        String MONTHLY_PRODUCT_TERM = "monthly";

        String YEARLY_PRODUCT_NAME = "com.lanvodex.android.ibddigital.yearly";
        String YEARLY_PRODUCT_ID = "300406";
        String YEARLY_PRODUCT_TERM = "annual";
    }


    public static final String MARKET_STATUS_CHAMMGE_CHANNEL = "/MarketStatusChange";

    public static final String LB_APP_ID = "com.lanvodex.leaderboard.android";
    /**
     * Only the first query value is a %s placeholder; the remaining parameters are left empty.
     */
    public static final String LB_WEB_PAGE = "https://leaderboard.publisher.example/chart/default.aspx?symbol=%s&type=daily&listName=&symbolList=";
    public static final String SW_APP_ID = "com.lanvodex.swing.trader";
    public static final String SW_WEB_PAGE = "https://swingtrader.publisher.example/";

    public static final String MS_APP_ID = "com.lanvodex.marketsurge";
    public static final String PLAY_STORE = "https://play.google.com";
    /**
     * The single %s takes the whole id value, including any appended referrer text.
     */
    public static final String PLAY_STORE_DETAILS = PLAY_STORE + "/store/apps/details?id=%s";
    /**
     * Starts with "&", so when appended to an app id it becomes a further query parameter after
     * the id.
     */
    public static final String REFER_PLAY_STORE_PROPERTIES = "&referrer=utm_source%3Dsearch_tab%26utm_medium%3DMS%26utm_campaign%3DPUB%2BApp%2BContent%2BSearch";

    public static final String PREFERENCES_CMP_WAS_SHOWN = "CMP_WAS_SHOWN";
    public static final String GDPR_TERMS_PREFERENCES_NAME = "GDPR_TERMS";
}
