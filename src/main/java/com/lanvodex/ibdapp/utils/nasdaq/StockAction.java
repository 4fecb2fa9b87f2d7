/*
 * Declares a callback that receives a quote update object for a channel, plus three plain data
 * holders. NasdaqModel is the type handed to invoke: prices are BigDecimal, volume is a long, and
 * market status, symbol and trade time are text. NasdaqInput holds a price and a price change as
 * strings. NasdaqOutput holds price, change and percent change as strings, alongside a direction,
 * a trade size and market status fields. defaultAction supplies a callback that ignores every
 * update.
 */
package com.lanvodex.ibdapp.utils.nasdaq;

import java.math.BigDecimal;

public abstract class StockAction {

    /**
     * Returns a new no-op instance on each call, for places where a StockAction is required but
     * updates should be ignored.
     */
    public static StockAction defaultAction() {
        return new StockAction() {
            @Override
            public void invoke(String channel, NasdaqModel output) {
                // blank
            }
        };
    }

    public abstract void invoke(String channel, NasdaqModel output);

    /**
     * Mutable holder with no validation: BigDecimal and String fields stay null until set and
     * numeric primitives default to 0, so readers must handle null prices.
     */
    public static class NasdaqModel {
        /**
         * Stored as a long, so counts above Integer.MAX_VALUE fit.
         */
        private long Avol;
        /**
         * High, Last and Low share one declaration; BigDecimal keeps decimal prices exact instead
         * of rounding them to binary fractions.
         */
        private BigDecimal High,
                Last,
                Low;
        private String MarketStatus;
        private int MarketStatusTypeId;

        private BigDecimal Open,
                Rate;

        private String Symbol;

        private int TradeSize;

        /**
         * Kept as raw text with no parsing here; UtcOffset is stored separately beside it.
         */
        private String TradeTime;

        private int UtcOffset;

        private BigDecimal VolPctChange;

        private BigDecimal Vwap;

        public long getAvol() {
            return Avol;
        }

        public BigDecimal getHigh() {
            return High;
        }

        public BigDecimal getLast() {
            return Last;
        }

        public BigDecimal getLow() {
            return Low;
        }

        public String getMarketStatus() {
            return MarketStatus;
        }

        public int getMarketStatusTypeId() {
            return MarketStatusTypeId;
        }

        public BigDecimal getOpen() {
            return Open;
        }

        public BigDecimal getRate() {
            return Rate;
        }

        public String getSymbol() {
            return Symbol;
        }

        public int getTradeSize() {
            return TradeSize;
        }

        public String getTradeTime() {
            return TradeTime;
        }

        public int getUtcOffset() {
            return UtcOffset;
        }

        public BigDecimal getVolPctChange() {
            return VolPctChange;
        }

        public BigDecimal getVwap() {
            return Vwap;
        }

        public void setAvol(long avol) {
            Avol = avol;
        }

        public void setHigh(BigDecimal high) {
            High = high;
        }

        public void setLast(BigDecimal last) {
            Last = last;
        }

        public void setLow(BigDecimal low) {
            Low = low;
        }

        public void setMarketStatus(String marketStatus) {
            MarketStatus = marketStatus;
        }

        public void setMarketStatusTypeId(int marketStatusTypeId) {
            MarketStatusTypeId = marketStatusTypeId;
        }

        public void setOpen(BigDecimal open) {
            Open = open;
        }

        public void setRate(BigDecimal rate) {
            Rate = rate;
        }

        public void setSymbol(String symbol) {
            Symbol = symbol;
        }

        public void setTradeSize(int tradeSize) {
            TradeSize = tradeSize;
        }

        public void setTradeTime(String tradeTime) {
            TradeTime = tradeTime;
        }

        public void setUtcOffset(int utcOffset) {
            UtcOffset = utcOffset;
        }

        public void setVolPctChange(BigDecimal volPctChange) {
            VolPctChange = volPctChange;
        }

        public void setVwap(BigDecimal vwap) {
            Vwap = vwap;
        }
    }

    /**
     * Both values are held as unparsed strings; no number checks happen here.
     */
    public static class NasdaqInput {

        private String Price;

        private String PriceChange;

        public String getPrice() {
            return Price;
        }

        public String getPriceChange() {
            return PriceChange;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public void setPriceChange(String priceChange) {
            PriceChange = priceChange;
        }
    }

    /**
     * Prices here are strings while direction, trade size and status type id are ints; no
     * conversion from NasdaqModel happens in this class.
     */
    public static class NasdaqOutput {

        private String MarketStatus;
        private String Symbol;
        /**
         * A bare int whose values are given meaning only by whatever code fills it.
         */
        private int direction;
        private String Price;
        private String PriceChange;
        private String PricePctChange;
        private int TradeSize;
        private int MarketStatusTypeId;

        public int getDirection() {
            return direction;
        }

        public String getMarketStatus() {
            return MarketStatus;
        }

        public int getMarketStatusTypeId() {
            return MarketStatusTypeId;
        }

        public String getPrice() {
            return Price;
        }

        public String getPriceChange() {
            return PriceChange;
        }

        public String getPricePctChange() {
            return PricePctChange;
        }

        public String getSymbol() {
            return Symbol;
        }

        public int getTradeSize() {
            return TradeSize;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setMarketStatus(String marketStatus) {
            MarketStatus = marketStatus;
        }

        public void setMarketStatusTypeId(int marketStatusTypeId) {
            MarketStatusTypeId = marketStatusTypeId;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public void setPriceChange(String priceChange) {
            PriceChange = priceChange;
        }

        public void setPricePctChange(String pricePctChange) {
            PricePctChange = pricePctChange;
        }

        public void setSymbol(String symbol) {
            Symbol = symbol;
        }

        public void setTradeSize(int tradeSize) {
            TradeSize = tradeSize;
        }


    }
}
