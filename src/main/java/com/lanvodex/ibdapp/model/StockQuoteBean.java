/*
 * Maps a JSON reply whose "d" key holds an array of quote objects, one DBean per element, in array
 * order. Each DBean field binds by exact JSON key, which under Gson's default naming is the field
 * name with its case, so StockSymbol matches "StockSymbol" and not "stockSymbol". Some values are
 * typed double or int; many others are kept as raw strings. The nested arrays Ratings and
 * SECFilings become lists of RatingsBean and SECFilingsBean. The classes hold no logic, and
 * callers use the getters after parsing.
 */
package com.lanvodex.ibdapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockQuoteBean {

    /**
     * Binds the key "d"; the list is null when the key is absent and empty for an empty array, so
     * readers have to check both before indexing.
     */
    @SerializedName("d")
    private List<DBean> data;

    public List<DBean> getData() {
        return data;
    }

    public void setData(List<DBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can create instances through the implicit no-argument constructor
     * without a StockQuoteBean.
     */
    public static class DBean {

        /**
         * Renaming a field, even only its case, changes the JSON key it binds to. Renaming a
         * getter or setter has no effect on parsing, because Gson reads and writes fields
         * directly.
         */
        private String StockSymbol;
        private String CompanyName;
        /**
         * Price, PriceChange and PercentageChange are doubles: a JSON number such as 12.5 or the
         * string "12.5" parses, but non-numeric text under these keys makes parsing fail rather
         * than leaving 0.
         */
        private double Price;
        private double PriceChange;
        private double PercentageChange;
        /**
         * Volume is an int: a JSON count above 2147483647 fails to parse instead of wrapping, and
         * a missing key reads as 0.
         */
        private int Volume;
        /**
         * VolumeChange, strVolume and VolumeInMillion are Strings kept as sent, and nothing ties
         * them to the numeric Volume.
         */
        private String VolumeChange;
        /**
         * Osid is an int that defaults to 0, so an explicit 0 cannot be told apart from a missing
         * key.
         */
        private int Osid;
        private String IndustryGroup;
        private String Sector;
        /**
         * Stored independently of Price and PriceChange, and nothing keeps the three consistent:
         * Price 101.5 with PreviousClosePrice 100.0 does not force PriceChange to 1.5.
         */
        private double PreviousClosePrice;
        private String strVolume;
        private String VolumeInMillion;
        /**
         * AverageDailyVolume and VolumeRate follow the same int rules as Volume: overflow fails
         * parsing and absence reads 0.
         */
        private int AverageDailyVolume;
        private int VolumeRate;
        /**
         * IntradayHigh, IntradayLow, High52 and Low52 are separate doubles with no ordering check,
         * so a low above its high is kept as sent.
         */
        private double IntradayHigh;
        private double IntradayLow;
        private double High52;
        private double Low52;
        /**
         * PERatio and the other String-typed figures accept JSON text, numbers or booleans and
         * store their text, so 15.2 becomes "15.2". Any arithmetic needs an explicit parse that
         * handles non-numeric text.
         */
        private String PERatio;
        private String DividendYield;
        /**
         * MarketCap is a double, while MarketCapitalization and MarketCapitalizationMobile are
         * Strings bound to their own keys, so the three can disagree.
         */
        private double MarketCap;
        private String ProfitMargin;
        private String DebtPct;
        private String EPSPctChange;
        /**
         * Inside DBean the simple name Float in an expression means this String field, not
         * java.lang.Float, so a static call on that class here needs the full name
         * java.lang.Float.
         */
        private String Float;
        private String SharesOutstanding;
        private String ThreeYrEPSGrowthRate;
        private String ThreeYrSalesGrowthRate;
        private String AnnualEPSEstPctChg;
        private String QtrSalesPctChg;
        private String InvestmentBank;
        /**
         * IPODate and EPSDueDate are Strings with no date parsing, so any format in the reply
         * passes through unchanged.
         */
        private String IPODate;
        private String Description;
        private String MarketCapitalization;
        private String MarketCapitalizationMobile;
        /**
         * Primitive boolean, so an absent key reads false; the getter is isIsETF because the
         * accessor name keeps the field's own "Is" prefix.
         */
        private boolean IsETF;
        private String Beta;
        private String Alpha;
        /**
         * IndustryGroupRank, CompositeRating and RankInGroup are ints that default to 0 when
         * absent, which makes 0 indistinguishable from no value.
         */
        private int IndustryGroupRank;
        private String PricePctChgYTD;
        private String PricePctChg4Wk;
        private String PctOwnMgnt;
        private String EPSDueDate;
        private String Volume50;
        /**
         * Binds "Source" with a capital S, a different key from the lower-case "source" read by
         * StockOnMoveBean.DataBean.
         */
        private String Source;
        private String GroupLeaderSymbol;
        private String AnnualROE;
        private int CompositeRating;
        private int RankInGroup;
        /**
         * Ratings and SECFilings are null when their keys are absent and empty for empty arrays;
         * element order follows the JSON array.
         */
        private List<RatingsBean> Ratings;
        private List<SECFilingsBean> SECFilings;

        public String getStockSymbol() {
            return StockSymbol;
        }

        public void setStockSymbol(String StockSymbol) {
            this.StockSymbol = StockSymbol;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getPriceChange() {
            return PriceChange;
        }

        public void setPriceChange(double PriceChange) {
            this.PriceChange = PriceChange;
        }

        public double getPercentageChange() {
            return PercentageChange;
        }

        public void setPercentageChange(double PercentageChange) {
            this.PercentageChange = PercentageChange;
        }

        public int getVolume() {
            return Volume;
        }

        public void setVolume(int Volume) {
            this.Volume = Volume;
        }

        public String getVolumeChange() {
            return VolumeChange;
        }

        public void setVolumeChange(String VolumeChange) {
            this.VolumeChange = VolumeChange;
        }

        public int getOsid() {
            return Osid;
        }

        public void setOsid(int Osid) {
            this.Osid = Osid;
        }

        public String getIndustryGroup() {
            return IndustryGroup;
        }

        public void setIndustryGroup(String IndustryGroup) {
            this.IndustryGroup = IndustryGroup;
        }

        public String getSector() {
            return Sector;
        }

        public void setSector(String Sector) {
            this.Sector = Sector;
        }

        public double getPreviousClosePrice() {
            return PreviousClosePrice;
        }

        public void setPreviousClosePrice(double PreviousClosePrice) {
            this.PreviousClosePrice = PreviousClosePrice;
        }

        public String getStrVolume() {
            return strVolume;
        }

        public void setStrVolume(String strVolume) {
            this.strVolume = strVolume;
        }

        public String getVolumeInMillion() {
            return VolumeInMillion;
        }

        public void setVolumeInMillion(String VolumeInMillion) {
            this.VolumeInMillion = VolumeInMillion;
        }

        public int getAverageDailyVolume() {
            return AverageDailyVolume;
        }

        public void setAverageDailyVolume(int AverageDailyVolume) {
            this.AverageDailyVolume = AverageDailyVolume;
        }

        public int getVolumeRate() {
            return VolumeRate;
        }

        public void setVolumeRate(int VolumeRate) {
            this.VolumeRate = VolumeRate;
        }

        public double getIntradayHigh() {
            return IntradayHigh;
        }

        public void setIntradayHigh(double IntradayHigh) {
            this.IntradayHigh = IntradayHigh;
        }

        public double getIntradayLow() {
            return IntradayLow;
        }

        public void setIntradayLow(double IntradayLow) {
            this.IntradayLow = IntradayLow;
        }

        public double getHigh52() {
            return High52;
        }

        public void setHigh52(double High52) {
            this.High52 = High52;
        }

        public double getLow52() {
            return Low52;
        }

        public void setLow52(double Low52) {
            this.Low52 = Low52;
        }

        public String getPERatio() {
            return PERatio;
        }

        public void setPERatio(String PERatio) {
            this.PERatio = PERatio;
        }

        public String getDividendYield() {
            return DividendYield;
        }

        public void setDividendYield(String DividendYield) {
            this.DividendYield = DividendYield;
        }

        public double getMarketCap() {
            return MarketCap;
        }

        public void setMarketCap(double MarketCap) {
            this.MarketCap = MarketCap;
        }

        public String getProfitMargin() {
            return ProfitMargin;
        }

        public void setProfitMargin(String ProfitMargin) {
            this.ProfitMargin = ProfitMargin;
        }

        public String getDebtPct() {
            return DebtPct;
        }

        public void setDebtPct(String DebtPct) {
            this.DebtPct = DebtPct;
        }

        public String getEPSPctChange() {
            return EPSPctChange;
        }

        public void setEPSPctChange(String EPSPctChange) {
            this.EPSPctChange = EPSPctChange;
        }

        public String getFloat() {
            return Float;
        }

        public void setFloat(String Float) {
            this.Float = Float;
        }

        public String getSharesOutstanding() {
            return SharesOutstanding;
        }

        public void setSharesOutstanding(String SharesOutstanding) {
            this.SharesOutstanding = SharesOutstanding;
        }

        public String getThreeYrEPSGrowthRate() {
            return ThreeYrEPSGrowthRate;
        }

        public void setThreeYrEPSGrowthRate(String ThreeYrEPSGrowthRate) {
            this.ThreeYrEPSGrowthRate = ThreeYrEPSGrowthRate;
        }

        public String getThreeYrSalesGrowthRate() {
            return ThreeYrSalesGrowthRate;
        }

        public void setThreeYrSalesGrowthRate(String ThreeYrSalesGrowthRate) {
            this.ThreeYrSalesGrowthRate = ThreeYrSalesGrowthRate;
        }

        public String getAnnualEPSEstPctChg() {
            return AnnualEPSEstPctChg;
        }

        public void setAnnualEPSEstPctChg(String AnnualEPSEstPctChg) {
            this.AnnualEPSEstPctChg = AnnualEPSEstPctChg;
        }

        public String getQtrSalesPctChg() {
            return QtrSalesPctChg;
        }

        public void setQtrSalesPctChg(String QtrSalesPctChg) {
            this.QtrSalesPctChg = QtrSalesPctChg;
        }

        public String getInvestmentBank() {
            return InvestmentBank;
        }

        public void setInvestmentBank(String InvestmentBank) {
            this.InvestmentBank = InvestmentBank;
        }

        public String getIPODate() {
            return IPODate;
        }

        public void setIPODate(String IPODate) {
            this.IPODate = IPODate;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getMarketCapitalization() {
            return MarketCapitalization;
        }

        public void setMarketCapitalization(String MarketCapitalization) {
            this.MarketCapitalization = MarketCapitalization;
        }

        public String getMarketCapitalizationMobile() {
            return MarketCapitalizationMobile;
        }

        public void setMarketCapitalizationMobile(String MarketCapitalizationMobile) {
            this.MarketCapitalizationMobile = MarketCapitalizationMobile;
        }

        public boolean isIsETF() {
            return IsETF;
        }

        public void setIsETF(boolean IsETF) {
            this.IsETF = IsETF;
        }

        public String getBeta() {
            return Beta;
        }

        public void setBeta(String Beta) {
            this.Beta = Beta;
        }

        public String getAlpha() {
            return Alpha;
        }

        public void setAlpha(String Alpha) {
            this.Alpha = Alpha;
        }

        public int getIndustryGroupRank() {
            return IndustryGroupRank;
        }

        public void setIndustryGroupRank(int IndustryGroupRank) {
            this.IndustryGroupRank = IndustryGroupRank;
        }

        public String getPricePctChgYTD() {
            return PricePctChgYTD;
        }

        public void setPricePctChgYTD(String PricePctChgYTD) {
            this.PricePctChgYTD = PricePctChgYTD;
        }

        public String getPricePctChg4Wk() {
            return PricePctChg4Wk;
        }

        public void setPricePctChg4Wk(String PricePctChg4Wk) {
            this.PricePctChg4Wk = PricePctChg4Wk;
        }

        public String getPctOwnMgnt() {
            return PctOwnMgnt;
        }

        public void setPctOwnMgnt(String PctOwnMgnt) {
            this.PctOwnMgnt = PctOwnMgnt;
        }

        public String getEPSDueDate() {
            return EPSDueDate;
        }

        public void setEPSDueDate(String EPSDueDate) {
            this.EPSDueDate = EPSDueDate;
        }

        public String getVolume50() {
            return Volume50;
        }

        public void setVolume50(String Volume50) {
            this.Volume50 = Volume50;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getGroupLeaderSymbol() {
            return GroupLeaderSymbol;
        }

        public void setGroupLeaderSymbol(String GroupLeaderSymbol) {
            this.GroupLeaderSymbol = GroupLeaderSymbol;
        }

        public String getAnnualROE() {
            return AnnualROE;
        }

        public void setAnnualROE(String AnnualROE) {
            this.AnnualROE = AnnualROE;
        }

        public int getCompositeRating() {
            return CompositeRating;
        }

        public void setCompositeRating(int CompositeRating) {
            this.CompositeRating = CompositeRating;
        }

        public int getRankInGroup() {
            return RankInGroup;
        }

        public void setRankInGroup(int RankInGroup) {
            this.RankInGroup = RankInGroup;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         */
        public List<RatingsBean> getRatings() {
            return Ratings;
        }

        public void setRatings(List<RatingsBean> Ratings) {
            this.Ratings = Ratings;
        }

        public List<SECFilingsBean> getSECFilings() {
            return SECFilings;
        }

        public void setSECFilings(List<SECFilingsBean> SECFilings) {
            this.SECFilings = SECFilings;
        }

        /**
         * One element of the Ratings array; Pass is a String, so a JSON true is stored as the text
         * "true" rather than as a boolean.
         */
        public static class RatingsBean {

            private String Element;
            private String Value;
            private String Pass;
            private String Criteria;

            public String getElement() {
                return Element;
            }

            public void setElement(String Element) {
                this.Element = Element;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getPass() {
                return Pass;
            }

            public void setPass(String Pass) {
                this.Pass = Pass;
            }

            public String getCriteria() {
                return Criteria;
            }

            public void setCriteria(String Criteria) {
                this.Criteria = Criteria;
            }
        }

        /**
         * One element of the SECFilings array; every value, the filing date and both links
         * included, is a raw String with no URL or date validation.
         */
        public static class SECFilingsBean {

            private String FilingDate;
            private String Title;
            private String FormType;
            private String OfID;
            private String CIK;
            private String SummaryLink;
            private String FullFilingLink;

            public String getFilingDate() {
                return FilingDate;
            }

            public void setFilingDate(String FilingDate) {
                this.FilingDate = FilingDate;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getFormType() {
                return FormType;
            }

            public void setFormType(String FormType) {
                this.FormType = FormType;
            }

            public String getOfID() {
                return OfID;
            }

            public void setOfID(String OfID) {
                this.OfID = OfID;
            }

            /**
             * Kept as a String, so leading zeros in a string value survive, where an int field
             * would drop them.
             */
            public String getCIK() {
                return CIK;
            }

            public void setCIK(String CIK) {
                this.CIK = CIK;
            }

            public String getSummaryLink() {
                return SummaryLink;
            }

            public void setSummaryLink(String SummaryLink) {
                this.SummaryLink = SummaryLink;
            }

            public String getFullFilingLink() {
                return FullFilingLink;
            }

            public void setFullFilingLink(String FullFilingLink) {
                this.FullFilingLink = FullFilingLink;
            }
        }
    }
}
