/*
 * Gson data model whose exposed fields map to upper-case JSON keys (for example "STOCK_QUOTE" to
 * stockQuote) and are read and written through upper-case-named accessors. Instances print as
 * their title and compare equal by their flavor string alone.
 */
package com.lanvodex.ibdapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Flavor {
    @Expose
    @SerializedName("INDEX")
    private int INDEX;

    @Expose
    @SerializedName("TITLE")
    private String title;

    @Expose
    @SerializedName("FLAVOR")
    private String flavor;

    @Expose
    @SerializedName("HOST")
    private String host;

    @Expose
    @SerializedName("STOCK_ON_THE_MOVE")
    private String stockOnTheMove;

    @Expose
    @SerializedName("STOCK_QUOTE")
    private String stockQuote;

    @Expose
    @SerializedName("REL_NEWS_VIDEO")
    private String relNewsVideo;

    @Expose
    @SerializedName("CHART_DATA")
    private String chartData;

    @Expose
    @SerializedName("STOCK_SYNC")
    private String stockSync;

    @Expose
    @SerializedName("LOGIN_COOKIE")
    private String loginCookie;

    @Expose
    @SerializedName("FAQ_LIST")
    private String faqList;

    @Expose
    @SerializedName("CHECKUP")
    private String checkup;


    private String path;


    public String getTITLE() {
        return title;
    }

    public void setTITLE(String title) {
        this.title = title;
    }

    public String getFLAVOR() {
        return flavor;
    }

    public void setFLAVOR(String flavor) {
        this.flavor = flavor;
    }

    public String getCHARTDATA() {
        return chartData;
    }

    public void setCHARTDATA(String chartData) {
        this.chartData = chartData;
    }

    public String getCHECKUP() {
        return checkup;
    }

    public void setCHECKUP(String checkup) {
        this.checkup = checkup;
    }


    public String getFAQLIST() {
        return faqList;
    }

    /**
     * Backing field INDEX keeps the same name as its JSON key.
     */
    public int getINDEX() {
        return INDEX;
    }

    public void setINDEX(int INDEX) {
        this.INDEX = INDEX;
    }

    public void setFAQLIST(String faqList) {
        this.faqList = faqList;
    }

    public String getHOST() {
        return host;
    }

    public void setHOST(String host) {
        this.host = host;
    }

    public String getLOGINCOOKIE() {
        return loginCookie;
    }

    public void setLOGINCOOKIE(String loginCookie) {
        this.loginCookie = loginCookie;
    }

    public String getRELNEWSVIDEO() {
        return relNewsVideo;
    }

    public void setRELNEWSVIDEO(String relNewsVideo) {
        this.relNewsVideo = relNewsVideo;
    }

    public String getSTOCKONTHEMOVE() {
        return stockOnTheMove;
    }

    public void setSTOCKONTHEMOVE(String stockOnTheMove) {
        this.stockOnTheMove = stockOnTheMove;
    }

    public String getSTOCKQUOTE() {
        return stockQuote;
    }

    public void setSTOCKQUOTE(String stockQuote) {
        this.stockQuote = stockQuote;
    }

    public String getSTOCKSYNC() {
        return stockSync;
    }

    public void setSTOCKSYNC(String stockSync) {
        this.stockSync = stockSync;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the title as is, which is null when the JSON lacked "TITLE".
     */
    @Override
    public String toString() {
        return title;
    }


    /**
     * Two instances with flavor "a" are equal even if every other field differs. If obj is null or
     * not a Flavor, or this flavor is null, the exception is caught and identity comparison
     * decides.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            return flavor.equals(((Flavor) obj).flavor);
        } catch (Exception e) {
            return super.equals(obj);
        }
    }
}
