/*
 * Collects the endpoint URLs for the user's stock lists and a fixed catalogue of premium lists.
 * The watchlist operations (fetch, create, modify, rename, delete, add a symbol) are plain static
 * strings under HOST. The premium catalogue is a map that the static initializer fills once, when
 * the class is first used. Each premium entry ties a display name to a MarketAPI news URL, a short
 * id, a stocklist URL under the private host prefix, an icon, a description and a string resource,
 * and the two lookup methods search that map by name or by host id.
 */
package com.lanvodex.ibdapp.api;

import com.RuntimeBuildConfig;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.PremiumItem;

import java.util.HashMap;
import java.util.Map;

/**
 * This manages My Stock List API string
 */
public class MyStockListAPI {

    /**
     * Used only as the base for the premium list URLs; for example the IBD 50 entry gets HOST +
     * "/stocklist" + "/ibd50", which is HOST + "/stocklist/ibd50".
     */
    private static String host = RuntimeBuildConfig.HOST + "/stocklist";

    /**
     * Path casing differs between these entries (watchlist vs Watchlist) and is kept exactly as
     * written.
     */
    public static String USER_LISTS = RuntimeBuildConfig.HOST + "/watchlist/GetUserLists";
    public static String CREATE_USER_LIST = RuntimeBuildConfig.HOST + "/watchlist/createUserList";
    public static String GET_LIST_DETAIL_LOCAL = RuntimeBuildConfig.HOST + "/quote";
    public static String GET_LIST_DETAIL_REMOTE = RuntimeBuildConfig.HOST + "/Watchlist/GetUserList";
    public static String MODIFY_USER_LIST = RuntimeBuildConfig.HOST + "/Watchlist/ModifyUserList";
    public static String RENAME_USER_LIST = RuntimeBuildConfig.HOST + "/Watchlist/RenameUserList";
    public static String DELETE_USER_LIST = RuntimeBuildConfig.HOST + "/Watchlist/deleteUserList";
    public static String ADD_TO_LIST = RuntimeBuildConfig.HOST + "/Watchlist/AddSymbolToUserList";

    /**
     * This will contain hardcoded endpoint for premium items
     */
    public static Map<String, PremiumItem> premiumAPIsMap;

    static {
        // Keys are the exact display names that getPremiumItemByName expects. The map is public
        // and mutable, so a later put or remove elsewhere changes what both lookups return.
        premiumAPIsMap = new HashMap<>();
        // Arguments follow the PremiumItem constructor order: news URL from MarketAPI, short id,
        // list URL under host, drawable, description, string resource; in every entry here the
        // short id matches the last segment of the list URL.
        premiumAPIsMap.put("IBD 50",
                new PremiumItem(
                    MarketAPI.MARKET_IBD_50,
                    "ibd50",
                    host + "/ibd50",
                    R.drawable.listicons_ibd50,
                    "Our flagship screen of leading growth stocks",
                    R.string.IBD_50 ));
        premiumAPIsMap.put("IBD Big Cap 20",
                new PremiumItem(
                    MarketAPI.MARKET_IBD_20,
                    "bigcap20",
                    host + "/bigcap20",
                    R.drawable.listicons_ibd20,
                    "Top-rated large-cap companies",
                    R.string.IBD_BIG_CAP_20 ));
        premiumAPIsMap.put("IPO Leaders",
                new PremiumItem(
                    MarketAPI.MARKET_IBD_IPO_LEADERS,
                    "ipoleaders",
                    host + "/ipoleaders",
                    R.drawable.listicons_ipoleaders,
                    "The market\u2019s best new stocks",
                    R.string.IPO_LEADERS ));
        premiumAPIsMap.put("New Highs",
                new PremiumItem(
                    MarketAPI.MARKET_IBD_NEW_HIGHS,
                    "newhigh",
                    host + "/newhigh",
                    R.drawable.listicons_newhighs,
                    "Stocks hitting 52-week highs sorted by sector strength",
                    R.string.NEW_HIGHS ));
        premiumAPIsMap.put("Your Weekly Review",
                new PremiumItem(
                    MarketAPI.MARKET_IBD_WEEKLY_REVIEW,
                    "weeklyreview",
                    host + "/weeklyreview",
                    R.drawable.listicons_your_weekly_review,
                    "Industry leaders with EPS and RS Ratings of 85 or higher",
                    R.string.YOUR_WEEKLY_REVIEW ));
        premiumAPIsMap.put("IBD Sector Leaders",
                new PremiumItem(
                    MarketAPI.MARKET_IBD_SECTOR_LEADER,
                    "sectorleaders",
                    host + "/sectorleaders",
                    R.drawable.listicons_sector_leaders,
                    "Stringent criteria find elite stocks from IBD\u2019s 33 sectors",
                    R.string.SECTOR_LEADERS ));
        premiumAPIsMap.put("Relative Strength at New High",
                new PremiumItem(
                    MarketAPI.MARKET_IBD_RELATIVE_STRENGTH,
                    "rsnewhigh",
                    host + "/rsnewhigh",
                    R.drawable.listicons_relative_strength_at_newhigh,
                    "Top-rated growth stocks with RS lines making new highs",
                    R.string.RELATIVE_STRENGTH_AT_NEW_HIGH ));
        premiumAPIsMap.put("Rising Profit Estimates",
                new PremiumItem(
                    MarketAPI.MARKET_IBD_RISING_PROFIT,
                    "risingestimates",
                    host + "/risingestimates",
                    R.drawable.listicons_rising_profit_estimates,
                    "Analysts are raising their profit estimates on these leading companies",
                    R.string.RISING_PROFIT_ESTIMATES ));
        premiumAPIsMap.put("Stock Spotlight",
                new PremiumItem(
                    MarketAPI.MARKET_IBD_STOCK_SPOTLIGHT,
                    "stockspotlight",
                    host + "/stockspotlight",
                    R.drawable.listicons_stock_spotlight,
                    "Stocks with top fundamentals getting ready to break out",
                    R.string.STOCK_SPOTLIGHT ));
        premiumAPIsMap.put("Stocks that Funds are Buying",
                new PremiumItem(
                    MarketAPI.MARKET_IBD_STOCK_FUNDS,
                    "stocksfundsbuy",
                    host + "/stocksfundsbuy",
                    R.drawable.listicons_stocks_that_funds_are_buying,
                    "Big mutual funds are increasing their stakes in these market winners",
                    R.string.STOCKS_THAT_FUNDS_ARE_BUYING ));
    }

    /**
     * Will return PremiumItem from map by name
     */
    public static PremiumItem getPremiumItemByName(String name){
        // Exact, case-sensitive HashMap lookup that returns null for any name not used as a key
        // above, so callers must handle a missing item.
        return premiumAPIsMap.get(name);
    }

    /**
     * Will get premium item by host id
     */
    public static PremiumItem getPremiumItemByHostEndpoint(String hostId){
        // Scans every entry in turn because the map is keyed by display name, not host id; HashMap
        // iteration order is unspecified, so if two items ever shared a host id, either one could
        // be returned.
        for (Map.Entry<String,PremiumItem> item : premiumAPIsMap.entrySet()){
            PremiumItem temp = item.getValue();
            if( temp.getHostId().equals(hostId))
                return temp;
        }
        // Null means no entry matched; an unknown id raises no exception.
        return null;
    }

}
