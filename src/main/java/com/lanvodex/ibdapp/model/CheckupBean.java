/*
 * Holds one stock's checkup data plus static helpers that reshape its loosely typed parts for
 * display. convertCheckListData turns the raw CheckListData map, whose values should be lists of
 * maps, into typed DataBean lists. processSortedPerformance and genTitleDescForPerf key on the
 * same five rating names, one to order ratings and one to pair each with a title and description.
 * The price helpers read the percent change from whichever of two fields is set, preferring the
 * Object one, and derive the signed change, formatted text and up/down flag. Nested classes hold
 * scores, checklist rows, ratings with leaders, and extended-hours quotes.
 */
package com.lanvodex.ibdapp.model;

import android.util.Pair;

import com.lanvodex.ibdapp.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckupBean {
    private int Type;
    private String Symbol;
    /**
     * Starts at 0 and changes only through setDirection; no other code in this class reads it.
     */
    private int direction = 0;
    /**
     * Typed as Object, so it holds whatever value is assigned; no method here parses or converts
     * it.
     */
    private Object UpdatedDateTime;
    private String Coname;
    private String ChartAnalysis;
    private String IndustryGroup;
    private String ExchangeName;
    /**
     * The accessors hand over this array itself, not a copy, so changes made through either
     * reference show in the bean.
     */
    private String[] InLists;
    private String Price;
    private String PriceClose;
    /**
     * When this is null, getPriceChangeValue falls back to parsing Price minus PriceClose.
     */
    private String PriceChange;
    /**
     * Second source for the percent change: getPricePercentChange uses it only when
     * PricePercentChange is null.
     */
    private String PricePctChange;
    /**
     * Typed as Object so it can hold a number or text; getPricePercentChange renders it with
     * toString and prefers it over PricePctChange.
     */
    private Object PricePercentChange;
    private String VolumePctChange;
    private Object VolumePercentChange;
    /**
     * High and Low are Object and are returned as stored, with no parsing here.
     */
    private Object High;
    private Object Low;
    private String Volume;
    private String Descripion;
    private StockCheckupBean StockCheckupData;
    /**
     * Values are expected to be lists of maps with Element, Value, Pass, Criteria and
     * PassingCriteria entries; convertCheckListData reads them into DataBean rows.
     */
    private Map<String, Object> CheckListData;
    /**
     * Stored in the order given; processSortedPerformance returns a reordered copy and leaves this
     * list unchanged.
     */
    private List<PerformanceBean> Performance;
    /**
     * Already typed as DataBean lists, so unlike CheckListData it needs no conversion.
     */
    private Map<String, List<DataBean>> QuotesData;
    private ExtendedHoursBean ExtendedHours;

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Builds a typed copy of CheckListData with one DataBean per inner map, keyed as in the
     * source. It returns null when the bean or CheckListData is null, and otherwise a new map that
     * may be empty. Keys whose value is null are left out, an empty list gives an empty DataBean
     * list, and a value of another shape is skipped. For example, {"Growth":
     * [{"Element":"EPS","Pass":" Yes "}]} gives Growth mapped to one row with Element "EPS", Pass
     * "Yes" and the other three fields null.
     */
    public static Map<String, List<DataBean>> convertCheckListData(CheckupBean base) {
        if (base == null) return null;
        if (base.getCheckListData() == null) return null;
        Map<String, List<DataBean>> map = new HashMap<>();
        for (String key : base.getCheckListData().keySet()) {
            try {
                // The generic cast is unchecked. A value that is not a List throws
                // ClassCastException here, and a list element that is not a Map throws in the loop
                // below; both are caught at the end of this block.
                List<Map> list = (List<Map>) base.getCheckListData().get(key);
                List<DataBean> dataBeans = new ArrayList<>();
                if (list != null)
                    for (Map map1 : list) {
                        DataBean dataBean = new DataBean();
                        // Each missing or null entry stays null in the row. Present entries are
                        // stored through toString, so a number is kept as its text form.
                        dataBean.setElement(map1.get("Element") != null ? map1.get("Element").toString() : null);
                        dataBean.setValue(map1.get("Value") != null ? map1.get("Value").toString() : null);
                        // Only Pass is trimmed; the other four fields keep their text unchanged.
                        dataBean.setPass(map1.get("Pass") != null ? map1.get("Pass").toString().trim() : null);
                        dataBean.setCriteria(map1.get("Criteria") != null ? map1.get("Criteria").toString() : null);
                        dataBean.setPassingCriteria(map1.get("PassingCriteria") != null ? map1.get("PassingCriteria").toString() : null);
                        dataBeans.add(dataBean);
                    }
                // The key is added only after its whole list has converted, so an exception
                // partway through leaves that key out entirely rather than half filled.
                if (list != null)
                    map.put(key, dataBeans);
            } catch (ClassCastException e) {
                // entry is not a list of maps; skip it
            }
        }
        return map;
    }

    /**
     * Sorts list of PerformanceBean by the fixed order of rating names
     *
     * @param performanceBean List of PerformanceBean
     * @return Ordered list of PerformanceBean
     */
    public static List<PerformanceBean> processSortedPerformance(List<PerformanceBean> performanceBean) {
        // A null list gives null. The sort runs on a copy, so the caller's list keeps its order.
        // Collections.sort is stable, so beans at the same position, such as several unknown
        // names, keep their relative order. Example: [Relative Strength Rating, Beta, Composite
        // Rating] becomes [Composite Rating, Relative Strength Rating, Beta].
        if (performanceBean == null) return null;
        List<PerformanceBean> sortedList = new ArrayList<>(performanceBean);
        Collections.sort(sortedList, new Comparator<PerformanceBean>() {
            @Override
            public int compare(PerformanceBean p1, PerformanceBean p2) {
                // Positions lie between 0 and 5, so the subtraction cannot overflow and its sign
                // orders the pair.
                return valSmartSelectRatingTitle(p1.getRatingName()) - valSmartSelectRatingTitle(p2.getRatingName());
            }
        });
        return sortedList;
    }

    /**
     * Generates title and description for each performance rating
     *
     * @param performanceBean List of PerformanceBean
     * @return Map of PerformanceBean and title description pair
     */
    public static Map<PerformanceBean, Pair<String, String>> genTitleDescForPerf(List<PerformanceBean> performanceBean) {
        // A null list gives null. The result is a HashMap and keeps no order, so display order has
        // to come from processSortedPerformance. PerformanceBean does not override equals or
        // hashCode, so each bean is its own key, even when two beans share a rating name.
        if (performanceBean == null) return null;
        Map<PerformanceBean, Pair<String, String>> res = new HashMap<>();
        for (PerformanceBean bean : performanceBean) {
            res.put(bean,
                    getSmartSelectRatingPair(bean.getRatingName()));
        }
        return res;
    }

    /**
     * Maps the five known rating names to a display title and a short description; matching is
     * exact and case-sensitive.
     */
    private static Pair<String, String> getSmartSelectRatingPair(String name) {
        if ("Composite Rating".equals(name)) {
            return new Pair<>("Composite Rating", "Overall score of all ratings combined");
        } else if ("EPS Rating".equals(name)) {
            return new Pair<>("EPS Rating", "Earnings Per Share");
        } else if ("Relative Strength Rating".equals(name)) {
            return new Pair<>("Relative Strength Rating", "Relative Price Strength");
        } else if ("SMR\u00AE Rating".equals(name)) {
            return new Pair<>("SMR\u00AE Rating", "Sales, Profit Margins, & ROE");
        } else if ("Acc/Dis Rating".equals(name)) {
            // The title differs from the matched name here: "Acc/Dis Rating" is shown as "ACC/DIS
            // Rating".
            return new Pair<>("ACC/DIS Rating", "Accumulation/Distribution");
        }
        // An unknown name is returned as both title and description, and null becomes an empty
        // string in both, so the pair never holds null.
        if (name == null) name = "";
        return new Pair<>(name, name);
    }

    /**
     * Returns Position of Rating Name
     *
     * @param ratingName Value of rating name
     * @return Position of Rating Name
     */
    private static int valSmartSelectRatingTitle(String ratingName) {
        // Gives the sort position: 0 to 4 for the known names, in the order Composite, EPS,
        // Relative Strength, SMR, Acc/Dis.
        if ("Composite Rating".equals(ratingName)) {
            return 0;
        } else if ("EPS Rating".equals(ratingName)) {
            return 1;
        } else if ("Relative Strength Rating".equals(ratingName)) {
            return 2;
        } else if ("SMR\u00AE Rating".equals(ratingName)) {
            return 3;
        } else if ("Acc/Dis Rating".equals(ratingName)) {
            return 4;
        }
        // Every other name, null included, gets 5 and so sorts after the five known ratings.
        return 5;
    }

    public String getSymbol() {
        return Symbol;
    }

    public void setSymbol(String Symbol) {
        this.Symbol = Symbol;
    }

    public Object getUpdatedDateTime() {
        return UpdatedDateTime;
    }

    public void setUpdatedDateTime(Object UpdatedDateTime) {
        this.UpdatedDateTime = UpdatedDateTime;
    }

    /**
     * Backed by the Coname field; this class has no getConame.
     */
    public String getCompanyName() {
        return Coname;
    }

    public void setCompanyName(String coname) {
        this.Coname = coname;
    }

    public String getIndustryGroup() {
        return IndustryGroup;
    }

    public void setIndustryGroup(String industryGroup) {
        this.IndustryGroup = industryGroup;
    }

    public String getExchangeName() {
        return ExchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.ExchangeName = exchangeName;
    }

    public String[] getInLists() {
        return InLists;
    }

    public void setInLists(String[] inLists) {
        this.InLists = inLists;
    }

    public String getPrice() {
        return Price;
    }

    public String getChartAnalysis() {
        return ChartAnalysis;
    }

    public void setChartAnalysis(String chartAnalysis) {
        this.ChartAnalysis = chartAnalysis;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    public String getPriceClose() {
        return PriceClose;
    }

    public void setPriceClose(String priceClose) {
        PriceClose = priceClose;
    }

    public String getPriceChange() {
        return PriceChange;
    }

    /**
     * Returns the signed price change as a double. A non-null PriceChange is parsed and returned.
     * Only when PriceChange is null is the change computed as Price minus PriceClose; for example,
     * Price "10.50" and PriceClose "10.00" give 0.5.
     */
    public double getPriceChangeValue() {
        try {
            String priceChange = getPriceChange();
            if (priceChange != null) {
                // An unparsable PriceChange such as "n/a" goes straight to the catch and yields 0
                // without trying the price fallback.
                return Double.parseDouble(priceChange);
            }

            // Double.parseDouble throws on null, so a missing Price or PriceClose also lands in
            // the catch.
            double price1 = Double.parseDouble(getPriceClose());
            double currentPrice = Double.parseDouble(getPrice());
            return currentPrice - price1;
        } catch (Exception e) {
            // Every failure maps to 0, so callers cannot tell a flat price from missing data.
            return 0;
        }
    }

    public void setPriceChange(String priceChange) {
        this.PriceChange = priceChange;
    }

    public String getPricePctChange() {
        return PricePctChange;
    }

    public void setPricePctChange(String pricePctChange) {
        this.PricePctChange = pricePctChange;
    }

    /**
     * This field has no plain getter; it is read only through getPricePercentChange, which
     * converts it to text.
     */
    public void setPricePercentChange(Object pricePercentChange) {
        PricePercentChange = pricePercentChange;
    }

    public String getVolumePctChange() {
        return VolumePctChange;
    }

    public void setVolumePctChange(String volumePctChange) {
        this.VolumePctChange = volumePctChange;
    }

    public Object getHigh() {
        return High;
    }

    public void setHigh(Object high) {
        this.High = high;
    }

    public Object getLow() {
        return Low;
    }

    public void setLow(Object low) {
        this.Low = low;
    }

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        this.Volume = volume;
    }

    public String getDescripion() {
        return Descripion;
    }

    public void setDescripion(String descripion) {
        this.Descripion = descripion;
    }

    public StockCheckupBean getStockCheckupData() {
        return StockCheckupData;
    }

    public void setStockCheckupData(StockCheckupBean stockCheckupData) {
        this.StockCheckupData = stockCheckupData;
    }

    public Map<String, Object> getCheckListData() {
        return CheckListData;
    }

    public void setCheckListData(Map<String, Object> checkListData) {
        this.CheckListData = checkListData;
    }

    public List<PerformanceBean> getPerformance() {
        return Performance;
    }

    public void setPerformance(List<PerformanceBean> performance) {
        this.Performance = performance;
    }

    public Map<String, List<DataBean>> getQuotesData() {
        return QuotesData;
    }

    public void setQuotesData(Map<String, List<DataBean>> quotesData) {
        this.QuotesData = quotesData;
    }


    /**
     * Strips "%", formats the number and adds "%" back, e.g. "1.234%" goes to
     * formatDecimal(1.234). Unparsable text such as "n/a" comes back as "n/a%". With no value at
     * all the result is null.
     */
    public String getPricePercentChangeString() {
        String change = getPricePercentChange();
        try {
            if (change.contains("%")) {
                change = change.replace("%", "");
            }
            return Util.formatDecimal(Double.parseDouble(change)) + "%";
        } catch (Exception e) {
            // The replace above has already run, so "n/a%" comes back with a single "%" rather
            // than two.
            return change == null ? null : change + "%";
        }
    }

    /**
     * Null, empty or unparsable values count as down, and zero counts as up. Any "%" is stripped
     * before parsing, so "1.2%" gives true. The result is never null.
     */
    public Boolean getIsUp() {
        String change = getPricePercentChange();
        if (change == null || change.isEmpty())
            return false;
        try {
            // The value comes through the same field preference as getPricePercentChange, so
            // PricePercentChange decides when both fields are set.
            return Double.parseDouble(change.replace("%", "")) >= 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the percent change as text, taking PricePercentChange when it is non-null and
     * PricePctChange otherwise, or null when neither is set. Example: PricePercentChange set to
     * the Double 1.5 and PricePctChange set to "2%" give "1.5". An empty string in
     * PricePercentChange still wins, and the other field is then ignored.
     */
    public String getPricePercentChange() {
        String change = null;
        if (PricePercentChange != null) {
            change = parseToString(PricePercentChange);
        } else if (PricePctChange != null) {
            change = parseToString(PricePctChange);
        }
        return change;
    }

    /**
     * Every non-null branch gives the same text as obj.toString(), because a String's toString
     * returns the string itself; null gives null.
     */
    private String parseToString(Object obj) {
        if (obj != null) {
            if (obj instanceof Double) {
                return obj.toString();
            } else if (obj instanceof String) {
                return (String) obj;
            } else {
                return obj.toString();
            }
        } else {
            return null;
        }
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public ExtendedHoursBean getExtendedHours() {
        return ExtendedHours;
    }

    public void setExtendedHours(ExtendedHoursBean extendedHours) {
        ExtendedHours = extendedHours;
    }

    /**
     * An annotation type used to hold the three int codes 0, 1 and 2; fields declared in an
     * annotation type are implicitly public static final.
     */
    public @interface StockType {
        int STOCK = 0;
        int INDICE = 1;
        int ETF = 2;
    }

    /**
     * Holds a stock's checkup scores and rankings, all kept as strings with no parsing or
     * defaults.
     */
    public static class StockCheckupBean {
        private String StockName;
        private String IndustryGroup;
        private String OverallRating;
        private String OverallGrade;
        private String OverallRank;
        private String OverallPercentage;
        private String TotalStocksInGroup;
        private String ExchangeName;

        private String AccDisLetterRate;
        private String SMRLetterRate;
        private String EPSRating;
        private String RSRating;
        private String SMRRating;
        private String ADRating;

        private String OverallRanking;
        private String EPSRanking;
        private String RSRanking;
        private String SMRRanking;
        private String ADRanking;

        private String Description;
        private String Id;

        public String getStockName() {
            return StockName;
        }

        public void setStockName(String stockName) {
            StockName = stockName;
        }

        public String getIndustryGroup() {
            return IndustryGroup;
        }

        public void setIndustryGroup(String industryGroup) {
            IndustryGroup = industryGroup;
        }

        public String getOverallRating() {
            return OverallRating;
        }

        public void setOverallRating(String overallRating) {
            OverallRating = overallRating;
        }

        public String getOverallGrade() {
            return OverallGrade;
        }

        public void setOverallGrade(String overallGrade) {
            OverallGrade = overallGrade;
        }

        public String getOverallRank() {
            return OverallRank;
        }

        public void setOverallRank(String overallRank) {
            OverallRank = overallRank;
        }

        public String getOverallPercentage() {
            return OverallPercentage;
        }

        public void setOverallPercentage(String overallPercentage) {
            OverallPercentage = overallPercentage;
        }

        public String getTotalStocksInGroup() {
            return TotalStocksInGroup;
        }

        public void setTotalStocksInGroup(String totalStocksInGroup) {
            TotalStocksInGroup = totalStocksInGroup;
        }

        public String getExchangeName() {
            return ExchangeName;
        }

        public void setExchangeName(String exchangeName) {
            ExchangeName = exchangeName;
        }

        public String getAccDisLetterRate() {
            return AccDisLetterRate;
        }

        public void setAccDisLetterRate(String accDisLetterRate) {
            AccDisLetterRate = accDisLetterRate;
        }

        public String getSMRLetterRate() {
            return SMRLetterRate;
        }

        public void setSMRLetterRate(String SMRLetterRate) {
            this.SMRLetterRate = SMRLetterRate;
        }

        public String getEPSRating() {
            return EPSRating;
        }

        public void setEPSRating(String EPSRating) {
            this.EPSRating = EPSRating;
        }

        public String getRSRating() {
            return RSRating;
        }

        public void setRSRating(String RSRating) {
            this.RSRating = RSRating;
        }

        public String getSMRRating() {
            return SMRRating;
        }

        public void setSMRRating(String SMRRating) {
            this.SMRRating = SMRRating;
        }

        public String getADRating() {
            return ADRating;
        }

        public void setADRating(String ADRating) {
            this.ADRating = ADRating;
        }

        public String getOverallRanking() {
            return OverallRanking;
        }

        public void setOverallRanking(String overallRanking) {
            OverallRanking = overallRanking;
        }

        public String getEPSRanking() {
            return EPSRanking;
        }

        public void setEPSRanking(String EPSRanking) {
            this.EPSRanking = EPSRanking;
        }

        public String getRSRanking() {
            return RSRanking;
        }

        public void setRSRanking(String RSRanking) {
            this.RSRanking = RSRanking;
        }

        public String getSMRRanking() {
            return SMRRanking;
        }

        public void setSMRRanking(String SMRRanking) {
            this.SMRRanking = SMRRanking;
        }

        public String getADRanking() {
            return ADRanking;
        }

        public void setADRanking(String ADRanking) {
            this.ADRanking = ADRanking;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }
    }

    /**
     * One checklist row. convertCheckListData fills it from a raw map, trims Pass, and leaves any
     * missing entry null.
     */
    public static class DataBean {
        private String Element;
        private String Value;
        private String Pass;
        private String Criteria;
        private String PassingCriteria;

        public String getElement() {
            return Element;
        }

        public void setElement(String element) {
            this.Element = element;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            this.Value = value;
        }

        public String getPass() {
            return Pass;
        }

        public void setPass(String pass) {
            this.Pass = pass;
        }

        public String getCriteria() {
            return Criteria;
        }

        public void setCriteria(String criteria) {
            this.Criteria = criteria;
        }

        public String getPassingCriteria() {
            return PassingCriteria;
        }

        public void setPassingCriteria(String passingCriteria) {
            this.PassingCriteria = passingCriteria;
        }
    }

    /**
     * One rating entry. It does not override equals or hashCode, so genTitleDescForPerf keys its
     * map by object identity.
     */
    public static class PerformanceBean {
        private String RatingName;
        private String RatingValue;
        private String Pass;
        private String Rank;
        private List<RatingLeadersBean> RatingLeaders;

        public String getRatingName() {
            return RatingName;
        }

        public void setRatingName(String RatingName) {
            this.RatingName = RatingName;
        }

        public String getRatingValue() {
            // Null, blank or whitespace-only values display as "N/A".
            if (RatingValue == null || RatingValue.replaceAll("\\s+", "").isEmpty()) return "N/A";
            return RatingValue;
        }

        public void setRatingValue(String RatingValue) {
            this.RatingValue = RatingValue;
        }

        public String getPass() {
            return Pass;
        }

        public void setPass(String Pass) {
            this.Pass = Pass;
        }

        public String getRank() {
            return Rank;
        }

        public void setRank(String Rank) {
            this.Rank = Rank;
        }

        public List<RatingLeadersBean> getRatingLeaders() {
            return RatingLeaders;
        }

        public void setRatingLeaders(List<RatingLeadersBean> RatingLeaders) {
            this.RatingLeaders = RatingLeaders;
        }

        /**
         * One company in a rating's leader list, held as symbol, name and rank strings.
         */
        public static class RatingLeadersBean {
            private String Symbol;
            private String Coname;
            private String Rank;

            public String getSymbol() {
                return Symbol;
            }

            public void setSymbol(String Symbol) {
                this.Symbol = Symbol;
            }

            public String getConame() {
                return Coname;
            }

            public void setConame(String Coname) {
                this.Coname = Coname;
            }

            public String getRank() {
                return Rank;
            }

            public void setRank(String Rank) {
                this.Rank = Rank;
            }
        }
    }

    /**
     * Extended-session quote values kept as strings, along with market status text and a numeric
     * status id.
     */
    public static class ExtendedHoursBean {
        private String Price;
        private String PriceChange;
        private String PricePctChange;
        private String MarketStatus;
        /**
         * An int, so it reads 0 when never set.
         */
        private int MarketStatusTypeId;

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getPriceChange() {
            return PriceChange;
        }

        public void setPriceChange(String PriceChange) {
            this.PriceChange = PriceChange;
        }

        public String getPricePctChange() {
            return PricePctChange;
        }

        public void setPricePctChange(String PricePctChange) {
            this.PricePctChange = PricePctChange;
        }

        public String getMarketStatus() {
            return MarketStatus;
        }

        public void setMarketStatus(String MarketStatus) {
            this.MarketStatus = MarketStatus;
        }

        public int getMarketStatusTypeId() {
            return MarketStatusTypeId;
        }

        public void setMarketStatusTypeId(int MarketStatusTypeId) {
            this.MarketStatusTypeId = MarketStatusTypeId;
        }
    }
}
