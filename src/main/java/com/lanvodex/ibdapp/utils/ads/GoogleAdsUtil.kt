/*
 * Builds news lists with ad placeholder entries mixed in, each placeholder being a NewsBean
 * carrying only an AdsProperty from buildAdsNewsBean. Placement depends on LoginUtils.isLogin().
 * The market page gets one or two placeholders near the top. The landing list gets one after every
 * ADS_SPAN news items, with a padded first block for signed-out users. Neither function changes
 * its input list.
 */
package com.lanvodex.ibdapp.utils.ads

import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.utils.LoginUtils

object GoogleAdsUtil {
    /**
     * 每 ADS_SPAN 条 news 插入一条 ads
     */
    const val ADS_SPAN = 8

    /**
     * 规则：
     *  未登录时：rec1 插在第 1 条 news 之后，rec2 插在第 4 条 news 之后（不足时放在末尾）；只有一条 news 时只在末尾插 rec1
     *  登录时：rec1 插在第 4 条 news 之后（不足时放在末尾）
     */
    @JvmStatic
    fun insertAdsHolderIntoNewsListForMarketPage(newsBeanList: List<NewsBean?>): List<NewsBean> {
        // Only a truly empty input skips the placeholder; a list holding only nulls becomes empty
        // after filtering and still gets rec1.
        if (newsBeanList.isEmpty()){
            return emptyList()
        }
        val newsList = newsBeanList.filterNotNull().toMutableList()
        if (LoginUtils.isLogin()) {
            // Index 4 puts rec1 after the fourth news item; with 4 or fewer items it goes at the
            // end, e.g. 3 items -> [n0, n1, n2, rec1].
            val insertedPosition = if (newsList.size > 4) {
                4
            } else {
                newsList.size
            }
            newsList.add(insertedPosition, buildAdsNewsBean("pos", "rec1"))
        } else {
            if (newsList.size > 4) {
                // rec2 is inserted first so its index counts only news items; rec1 then shifts it
                // by one, e.g. 6 items -> [n0, rec1, n1, n2, n3, rec2, n4, n5].
                newsList.add(4, buildAdsNewsBean("pos", "rec2"))
                newsList.add(1, buildAdsNewsBean("pos", "rec1"))
            } else if (newsList.size > 1) {
                // For 2 to 4 items: rec2 goes at the end and rec1 after the first item, e.g. 3
                // items -> [n0, rec1, n1, n2, rec2].
                newsList.add(buildAdsNewsBean("pos", "rec2"))
                newsList.add(1, buildAdsNewsBean("pos", "rec1"))
            }else {
                // Zero or one item gets only rec1, appended at the end.
                newsList.add(buildAdsNewsBean("pos", "rec1"))
            }
        }
        return  newsList.toList()
    }

    /**
     * 登录与非登录规则不同，
     *  未登录时：前 5 条补 null 到 ADS_SPAN 条后插一条 ads，之后每 ADS_SPAN 条插一条 ads
     *  登录时：每 ADS_SPAN 条插一条 ads，不足 ADS_SPAN 条时不插
     */
    fun insertAdsHolderIntoNewsLandingList(newsBeanList: List<NewsBean>): List<NewsBean?> {
        val isUserLogin = LoginUtils.isLogin()
        val newList = ArrayList<NewsBean?>()
        if (isUserLogin) {
            // Fewer than ADS_SPAN items come back as the same list instance with no placeholder.
            if (newsBeanList.size < ADS_SPAN) {
                return newsBeanList
            }
            // 8 * k -> ads
            val loops = newsBeanList.size / ADS_SPAN
            var newsExtraSubList = emptyList<NewsBean>()
            // Each full block is followed by a placeholder, e.g. 20 items -> loops 2: n0..n7, ad,
            // n8..n15, ad, and the last 4 are added below.
            for (i in 0 ..< loops) {
                try {
                    newsExtraSubList = newsBeanList.subList(i * ADS_SPAN, (i + 1)* ADS_SPAN)
                    newList.addAll(newsExtraSubList)
                    newList.add(buildAdsNewsBean("pos","rec"))
                } catch (e: IndexOutOfBoundsException) {
                    newList.addAll(newsBeanList.subList(i*ADS_SPAN, newsBeanList.size))
                }
            }
            // The short tail gets no trailing placeholder; an exact multiple such as 16 items ends
            // with one.
            if (newsBeanList.size % ADS_SPAN != 0) {
                newList.addAll(newsBeanList.subList(loops * ADS_SPAN, newsBeanList.size))
            }
        } else {
            // first 5 items, padded with null up to ADS_SPAN, then ads
            var newsSubList1 = emptyList<NewsBean>()
            var newsSubList2 = emptyList<NewsBean>()
            try {
                newsSubList1 = newsBeanList.subList(0, 5)
                newsSubList2 = newsBeanList.subList(5, newsBeanList.size)
                newList.addAll(newsSubList1)
                // Pads the five items with three nulls up to ADS_SPAN, so the first placeholder
                // sits at index 8.
                for (i in newList.size ..< ADS_SPAN) {
                    newList.add(null)
                }
                newList.add(buildAdsNewsBean("pos","rec"))
            } catch (e: IndexOutOfBoundsException){
                // Fewer than 5 items make subList(0, 5) throw, so such lists come back unchanged.
                return newsBeanList
            }
            // then one ads after every ADS_SPAN items
            for (i in  0 until newsSubList2.size / ADS_SPAN) {
                try {
                    newList.addAll(newsSubList2.subList(i*ADS_SPAN, (i + 1)*ADS_SPAN))
                    newList.add(buildAdsNewsBean("pos","rec"))
                }catch (e: IndexOutOfBoundsException) {
                    newList.addAll(newsSubList2.subList(i*ADS_SPAN, newsSubList2.size))
                }
            }
            if (newsSubList2.size % ADS_SPAN != 0) {
                newList.addAll(newsSubList2.subList(newsSubList2.size / ADS_SPAN * ADS_SPAN, newsSubList2.size))
            }
        }
        return newList
    }

    /**
     * Starts from a default NewsBean and sets only adsProperty; the callers above always pass
     * "pos" with rec1, rec2 or rec.
     */
    fun buildAdsNewsBean(targetKey: String, targetValue: String): NewsBean {
        return NewsBean().apply {
            adsProperty = NewsBean.AdsProperty(targetKey, targetValue)
        }
    }
}
