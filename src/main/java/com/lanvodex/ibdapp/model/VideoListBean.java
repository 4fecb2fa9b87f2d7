/*
 * Groups videos into six category lists and stamps each video with its category text when a list
 * is assigned. Each setter walks the incoming list, calls setCategory on every element with the
 * matching videoCategories entry, then stores that same list reference. isEmpty and size summarise
 * the lists, and size needs every list assigned first.
 */
package com.lanvodex.ibdapp.model;

import java.util.List;

public class VideoListBean
{
    private List<VideoBean> howToInvestVideos;
    private List<VideoBean> newsAnalysisVideos;
    private List<VideoBean> stockMarketTodayVideos;
    private List<VideoBean> stocksToWatchVideos;
    private List<VideoBean> webinarsVideos;
    private List<VideoBean> featuredVideos;

    //store video categories
    private String[] videoCategories = {"Featured Videos", "How To Invest", "News and Analysis", "Stock Market Today",
            "Stocks To Watch", "Webinars"};


    public List<VideoBean> getFeaturedVideos() {
        return featuredVideos;
    }

    /**
     * The list must be non-null, because the for-each loop dereferences it; an empty list is
     * stored with no changes. Index 0 matches the default text in VideoBean.getCategory.
     */
    public void setFeaturedVideos(List<VideoBean> featuredVideos) {
        for (VideoBean b:featuredVideos){
            b.setCategory(videoCategories[0]);
        }
        this.featuredVideos = featuredVideos;
    }

    public List<VideoBean> getHowToInvestVideos() {
        return howToInvestVideos;
    }

    /**
     * A bean placed in several lists keeps the category of whichever setter ran last, so call
     * order decides its category.
     */
    public void setHowToInvestVideos(List<VideoBean> howToInvestVideos) {
        for (VideoBean b:howToInvestVideos){
            b.setCategory(videoCategories[1]);
        }
        this.howToInvestVideos = howToInvestVideos;
    }

    public List<VideoBean> getNewsAnalysisVideos() {
        return newsAnalysisVideos;
    }

    public void setNewsAnalysisVideos(List<VideoBean> newsAnalysisVideos) {
        for (VideoBean b:newsAnalysisVideos){
            b.setCategory(videoCategories[2]);
        }
        this.newsAnalysisVideos = newsAnalysisVideos;
    }

    public List<VideoBean> getStockMarketTodayVideos() {
        return stockMarketTodayVideos;
    }

    public void setStockMarketTodayVideos(List<VideoBean> stockMarketTodayVideos) {
        for (VideoBean b:stockMarketTodayVideos){
            b.setCategory(videoCategories[3]);
        }
        this.stockMarketTodayVideos = stockMarketTodayVideos;
    }

    public List<VideoBean> getStocksToWatchVideos() {
        return stocksToWatchVideos;
    }

    public void setStocksToWatchVideos(List<VideoBean> stocksToWatchVideos) {
        for (VideoBean b:stocksToWatchVideos){
            b.setCategory(videoCategories[4]);
        }
        this.stocksToWatchVideos = stocksToWatchVideos;
    }

    public List<VideoBean> getWebinarsVideos() {
        return webinarsVideos;
    }

    public void setWebinarsVideos(List<VideoBean> webinarsVideos) {
        for (VideoBean b:webinarsVideos){
            b.setCategory(videoCategories[5]);
        }
        this.webinarsVideos = webinarsVideos;
    }

    public boolean isEmpty()
   {
       // A null list and an empty list count the same. Only the five non-featured lists are
       // tested, so six featured videos with every other list null still give true.
       return (howToInvestVideos == null || howToInvestVideos.size() == 0)
               && (newsAnalysisVideos == null || newsAnalysisVideos.size() == 0)
               && ( stockMarketTodayVideos == null ||  stockMarketTodayVideos.size() == 0)
               && (stocksToWatchVideos == null ||  stocksToWatchVideos.size() == 0)
               && (webinarsVideos == null || webinarsVideos.size() == 0);
   }

    /**
     * Adds the six sizes with no null checks, so every list must have been set first. For example,
     * 2 featured videos and 1 in each other list gives 7.
     */
    public int size(){
        return featuredVideos.size() + howToInvestVideos.size() + newsAnalysisVideos.size() +
                stockMarketTodayVideos.size() + stocksToWatchVideos.size() + webinarsVideos.size();
    }
}
