/*
 * Inserts ad placeholders, NewsBeans carrying a targeting key and value, into news lists and
 * builds matching ad requests. The market-page method changes the given list in place. The
 * landing-page methods copy items and placeholders into a new list, or return the input untouched
 * when it is too short.
 */
package com.lanvodex.ibdapp.utils;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.lanvodex.ibdapp.model.NewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility to return AdsRequests and insert the ads holders into news lists
 */
public class GoogleAdsUtil {

    //-------------------------------------------------
    //  Insert Ad Holder Into Different List
    //-------------------------------------------------
    public static void insertAdsHolderIntoNewsListForMarketPage(List<NewsBean> newsBeanList){
        if(newsBeanList.size() == 0) return;
        // Logged-in users get one placeholder, after the fourth item or at the end of a shorter
        // list; 3 items give the ad at index 3.
        if(LoginUtils.isLogin()) {
            int insertPosition = 4;
            if(newsBeanList.size() > 4){
                insertPosition = 4;
            }else{
                insertPosition = newsBeanList.size();
            }
            newsBeanList.add(insertPosition, buildAdsNewsBean("pos", "rec1"));
        }else{
            // The later slot is inserted first, because inserting at index 1 first would shift
            // items so rec2 followed only three of them; 6 items a..f become a, rec1, b, c, d,
            // rec2, e, f.
            if(newsBeanList.size() > 4){
                newsBeanList.add(4, buildAdsNewsBean("pos", "rec2"));
                newsBeanList.add(1, buildAdsNewsBean("pos", "rec1"));
            }else if(newsBeanList.size() > 1){
                newsBeanList.add(buildAdsNewsBean("pos", "rec2"));
                newsBeanList.add(1, buildAdsNewsBean("pos", "rec1"));
            }else{
                newsBeanList.add(buildAdsNewsBean("pos", "rec1"));
            }
        }
    }

    /**
     * Insert ads holders to newsBeanList for NewsLandingPage list
     * To logged in users, insert 1 ad after every 8 items
     * To other users, pad the first 5 items with null up to 8, insert 1 ad, then 1 ad after every 8 items
     * @param newsBeanList
     */
    public static List<NewsBean> insertAdsHolderIntoNewsLandingList(List<NewsBean> newsBeanList) {
        List<NewsBean> result = new ArrayList<>();
        if(LoginUtils.isLogin()) {
            List<NewsBean> temp = new ArrayList<>();
            int dataCount = 8;
            // Lists with fewer than 8 items are returned unchanged.
            if (newsBeanList.size() >= dataCount) {
                // The bound is the ceiling of size/8. Each full chunk of 8 is followed by an ad;
                // for a last partial chunk subList throws because end passes the size, and the
                // catch adds the leftover items without an ad. 20 items give 8, ad, 8, ad, 4 (22
                // entries); 16 items end with an ad.
                for (int i = 0; i < (newsBeanList.size() + dataCount - 1) / dataCount; i++) {
                    int start = i*dataCount;
                    int end = (i+1)*dataCount;
                    try {
                        temp = newsBeanList.subList(start, end);
                        result.addAll(temp);
                        result.add(buildAdsNewsBean("pos", "rec"));
                    } catch (IndexOutOfBoundsException error) {
                        temp = newsBeanList.subList(i*dataCount, newsBeanList.size());
                        result.addAll(temp);
                    }
                }
                newsBeanList = result;
            }
        }else{
            List<NewsBean> temp = new ArrayList<>();
            // subList(0, 5) throws when the list has fewer than 5 items, jumping to the outer
            // catch so the input is returned unchanged.
            try {
                // first 5 items
                List<NewsBean> sub = newsBeanList.subList(0, 5);
                //rest items
                List<NewsBean> rest = newsBeanList.subList(5, newsBeanList.size());

                result.addAll(sub);
                // fill null item
                for(int i=result.size(); i<8; i++){
                    // Nulls fill indices 5 to 7 so the first ad sits at index 8; whatever renders
                    // this list must accept null entries.
                    result.add(null);
                }
                result.add(buildAdsNewsBean("pos", "rec"));

                // for rest items
                int dataCount = 8;
                // The items from index 5 on are chunked by 8 as for logged-in users: 13 items give
                // 5, three nulls, ad, 8, ad (18 entries), and 5 items give 9.
                for (int i = 0; i < (rest.size() + dataCount - 1) / dataCount; i++) {
                    int start = i*dataCount;
                    int end = (i+1)*dataCount;
                    try {
                        temp = rest.subList(start, end);
                        result.addAll(temp);
                        result.add(buildAdsNewsBean("pos", "rec"));
                    } catch (IndexOutOfBoundsException error) {
                        temp = rest.subList(i*dataCount, rest.size());
                        result.addAll(temp);
                    }
                }
                newsBeanList = result;
            } catch (IndexOutOfBoundsException error) {
                // fewer than 5 items: keep the list unchanged
            }
        }
        return newsBeanList;
    }

    /**
     * Insert ads holders to newsBeanList for MoreNewsLandingList
     * Insert 1 ad after every 8 items
     * @param newsBeanList
     */
    public static List<NewsBean> insertAdsHolderIntoMoreNewsLandingList(List<NewsBean> newsBeanList) {
        List<NewsBean> temp = new ArrayList<>();
        List<NewsBean> result = new ArrayList<>();
        int dataCount = 8;
        // Same chunking as the logged-in landing list: under 8 items the input comes back
        // unchanged, otherwise a new list with an ad after each full group of 8.
        if (newsBeanList.size() >= dataCount) {
            for (int i = 0; i < (newsBeanList.size() + dataCount - 1) / dataCount; i++) {
                int start = i*dataCount;
                int end = (i+1)*dataCount;
                try {
                    temp = newsBeanList.subList(start, end);
                    result.addAll(temp);
                    result.add(buildAdsNewsBean("pos", "rec"));
                } catch (IndexOutOfBoundsException error) {
                    temp = newsBeanList.subList(i*dataCount, newsBeanList.size());
                    result.addAll(temp);
                }
            }
            newsBeanList = result;
        }
        return newsBeanList;
    }


    //-------------------------------------------------
    //  Ads builder
    //-------------------------------------------------
    public static NewsBean buildAdsNewsBean(String targetKey, String targetValue){
        // A new NewsBean whose ads property holds the targeting pair; the list methods above
        // insert these as ad slots.
        NewsBean bean = new NewsBean();
        bean.setAdsProperty(new NewsBean.AdsProperty(targetKey, targetValue));
        return bean;
    }

    public static PublisherAdRequest buildAdsRequest(String targetKey, String targetValue){
        // The request carries one custom targeting pair, such as "pos" and "rec1".
        PublisherAdRequest adRequestBuilder = new PublisherAdRequest.Builder().addCustomTargeting(targetKey, targetValue).build();
        return adRequestBuilder;
    }
}
