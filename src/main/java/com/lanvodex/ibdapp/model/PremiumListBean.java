/*
 * Holds a premium stock list response: a status flag and message, a list of SotmBean.StocksBean
 * entries, and a set of date and link values. Most of the link and date fields are typed Object,
 * so they accept whatever value type is assigned. Accessors only assign and return fields, with no
 * checks.
 */
package com.lanvodex.ibdapp.model;

import java.util.List;

public class PremiumListBean {
    /**
     * Typed Object rather than String, so callers must check the runtime type before treating a
     * value as text.
     */
    private Object IBD50PdfUrl;
    private Object CAP20PdfUrl;
    private String IBD50Date;
    private Object CAP20Date;
    private Object UpdatedDate;

    public Object getIBD50PdfUrl() {
        return IBD50PdfUrl;
    }

    public void setIBD50PdfUrl(Object IBD50PdfUrl) {
        this.IBD50PdfUrl = IBD50PdfUrl;
    }

    public Object getCAP20PdfUrl() {
        return CAP20PdfUrl;
    }

    public void setCAP20PdfUrl(Object cAP20PdfUrl) {
        CAP20PdfUrl = cAP20PdfUrl;
    }

    public String getIBD50Date() {
        return IBD50Date;
    }

    public void setIBD50Date(String iBD50Date) {
        IBD50Date = iBD50Date;
    }

    public Object getCAP20Date() {
        return CAP20Date;
    }

    public void setCAP20Date(Object cAP20Date) {
        CAP20Date = cAP20Date;
    }

    public Object getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(Object updatedDate) {
        UpdatedDate = updatedDate;
    }

    /**
     * Its accessor pair is named getGetAllFlags and setGetAllFlags, following the field name.
     */
    private Object getAllFlags;

    public Object getGetAllFlags() {
        return getAllFlags;
    }

    public void setGetAllFlags(Object getAllFlags) {
        this.getAllFlags = getAllFlags;
    }

    /**
     * An int status value with no range checks here. It reads 0 until it is set.
     */
    private int flag;
    private String Message;
    private List<SotmBean.StocksBean> StockListData;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<SotmBean.StocksBean> getStockListData() {
        return StockListData;
    }

    public void setStockListData(List<SotmBean.StocksBean> StockListData) {
        this.StockListData = StockListData;
    }



}
