/*
 * Carries a snapshot of market index data: update time, timestamp and status text, plus a list of
 * index quote rows and a list of ETF quote rows. Nearly every member just stores and returns what
 * it was given, and only three kinds of getter derive values. getCurrentMarketStatus recases the
 * stored status word by word. The two is...Up checks read the sign from the change text. The ETF
 * percent change is rounded to two places each time it is read.
 */
package com.lanvodex.ibdapp.model;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * The two lists are kept by reference exactly as set and stay null until their setters are called.
 */
public class IndicesDataBean {

    private String UpdateTime;
    private String TimeStamp;
    private String MarketStatus;
    private List<MarketIndicesBean> marketIndices;
    private List<EtfIndicesBean> etfIndices;
    private String CurrentMarketStatusTypeId;
    /**
     * Raw status text as set; its getter never returns this value itself, only a recased copy or
     * null.
     */
    private String CurrentMarketStatus;

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getMarketStatus() {
        return MarketStatus;
    }

    public void setMarketStatus(String marketStatus) {
        MarketStatus = marketStatus;
    }

    public List<MarketIndicesBean> getMarketIndices() {
        return marketIndices;
    }

    public void setMarketIndices(List<MarketIndicesBean> marketIndices) {
        this.marketIndices = marketIndices;
    }

    public List<EtfIndicesBean> getEtfIndices() {
        return etfIndices;
    }

    public void setEtfIndices(List<EtfIndicesBean> etfIndices) {
        this.etfIndices = etfIndices;
    }

    public String getCurrentMarketStatusTypeId() {
        return CurrentMarketStatusTypeId;
    }

    public void setCurrentMarketStatusTypeId(String currentMarketStatusTypeId) {
        CurrentMarketStatusTypeId = currentMarketStatusTypeId;
    }

    /**
     * Returns null for a null or empty status. Otherwise it lower-cases, trims and splits on
     * single spaces, then capitalises the first letter of each piece, so "MARKET IN CONFIRMED
     * UPTREND" becomes "Market In Confirmed Uptrend".
     */
    public String getCurrentMarketStatus() {
        if (!TextUtils.isEmpty(CurrentMarketStatus)) {
            String[] words = CurrentMarketStatus.toLowerCase().trim().split(" ");
            final StringBuilder result = new StringBuilder();
            for (String word : words) {
                result.append(word.substring(0, 1).toUpperCase() + word.substring(1));
                result.append(" ");
            }
            // The final trim removes the space appended after the last word.
            return result.toString().trim();
        }
        return null;
    }

    public void setCurrentMarketStatus(String currentMarketStatus) {
        CurrentMarketStatus = currentMarketStatus;
    }

    /**
     * One index quote row, with every value kept as text, so any arithmetic on it needs parsing by
     * the caller.
     */
    public static class MarketIndicesBean {

        private String IndexAbbr;
        private String IndexName;
        private String IndexValue;
        private String IndexValueChange;
        private String IndexValuePctChange;
        private String IndexVolume;
        private String IndexVolumeChange;
        private String IndexVolumePctChange;
        /**
         * IsUp is stored as given and is separate from isIndexValueChangeUp and
         * isIndexValuePctChangeUp, which look only at the change text.
         */
        private boolean IsUp;
        private String Flag;
        private Object ChartUrl;
        private String Symbol;
        private boolean ForVolume;
        /**
         * OrderNum and ForVolume are only stored here, and nothing in this class sorts or filters
         * by them.
         */
        private int OrderNum;

        public boolean isForVolume() {
            return ForVolume;
        }

        public void setForVolume(boolean forVolume) {
            ForVolume = forVolume;
        }

        public int getOrderNum() {
            return OrderNum;
        }

        public void setOrderNum(int orderNum) {
            OrderNum = orderNum;
        }

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String symbol) {
            Symbol = symbol;
        }

        public String getIndexValueChange() {
            return IndexValueChange;
        }

        /**
         * Treats the change as up unless its text contains a minus sign anywhere, and a null
         * change counts as up. So "-1.25" gives false, while "0.00" and "+3.10" give true. The
         * result is a boxed Boolean but is never null.
         */
        public Boolean isIndexValueChangeUp() {
            if (IndexValueChange == null
                    || !IndexValueChange.contains("-")) {
                return true;
            } else {
                return false;
            }
        }

        public void setIndexValueChange(String indexValueChange) {
            IndexValueChange = indexValueChange;
        }

        public String getIndexValue() {
            return IndexValue;
        }

        public void setIndexValue(String indexValue) {
            IndexValue = indexValue;
        }

        public String getIndexAbbr() {
            return IndexAbbr;
        }

        public void setIndexAbbr(String indexAbbr) {
            IndexAbbr = indexAbbr;
        }

        public String getIndexName() {
            return IndexName;
        }

        public void setIndexName(String indexName) {
            IndexName = indexName;
        }

        public String getIndexValuePctChange() {
            return IndexValuePctChange;
        }

        /**
         * Same rule applied to the percent text: "-0.45%" gives false and null gives true.
         */
        public Boolean isIndexValuePctChangeUp() {
            if (IndexValuePctChange == null
                    || !IndexValuePctChange.contains("-")) {
                return true;
            } else {
                return false;
            }
        }

        public void setIndexValuePctChange(String indexValuePctChange) {
            IndexValuePctChange = indexValuePctChange;
        }

        public String getIndexVolume() {
            return IndexVolume;
        }

        public void setIndexVolume(String indexVolume) {
            IndexVolume = indexVolume;
        }

        public String getIndexVolumeChange() {
            return IndexVolumeChange;
        }

        public void setIndexVolumeChange(String indexVolumeChange) {
            IndexVolumeChange = indexVolumeChange;
        }

        public String getIndexVolumePctChange() {
            return IndexVolumePctChange;
        }

        public void setIndexVolumePctChange(String indexVolumePctChange) {
            IndexVolumePctChange = indexVolumePctChange;
        }

        public boolean isIsUp() {
            return IsUp;
        }

        public void setIsUp(boolean isUp) {
            IsUp = isUp;
        }

        public String getFlag() {
            return Flag;
        }

        public void setFlag(String flag) {
            Flag = flag;
        }

        public Object getChartUrl() {
            return ChartUrl;
        }

        public void setChartUrl(Object chartUrl) {
            ChartUrl = chartUrl;
        }
    }

    /**
     * One ETF quote row; prices stay as text and only the percent change is reformatted on read.
     */
    public static class EtfIndicesBean {

        private String Symbol;
        private String Name;
        private String Price;
        private String PriceChange;
        private String PricePctChange;
        private String ClosePrice;
        private String ChartUrl;

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String symbol) {
            Symbol = symbol;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getPriceChange() {
            return PriceChange;
        }

        public void setPriceChange(String priceChange) {
            PriceChange = priceChange;
        }

        public String getPricePctChange() {
            // Parses the stored text as a BigDecimal, rounds half up to two places, then converts
            // through double, so trailing zeros drop: "1.2049" becomes "1.2" and "0.125" becomes
            // "0.13". The stored text must be numeric, because null or non-numeric text throws.
            return String.valueOf(new BigDecimal(PricePctChange).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        }

        /**
         * Keeps the raw text unrounded; rounding happens only in the getter, on every call.
         */
        public void setPricePctChange(String pricePctChange) {
            PricePctChange = pricePctChange;
        }

        public String getClosePrice() {
            return ClosePrice;
        }

        public void setClosePrice(String closePrice) {
            ClosePrice = closePrice;
        }

        public String getChartUrl() {
            return ChartUrl;
        }

        public void setChartUrl(String chartUrl) {
            ChartUrl = chartUrl;
        }
    }
}
