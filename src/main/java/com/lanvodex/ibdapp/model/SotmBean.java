/*
 * Holds one market snapshot: date, time stamp, status, a source object and the two stock lists
 * UpStocks and DownStocks. StocksBean keeps most price and change figures as Object, so a field
 * can hold a Double, text or another value, and its getters turn them into strings through
 * parseToString. Several figures exist under two or three field names, and the getters take the
 * first non-null one in a fixed order. The *String getters then strip "%" and format the number
 * with Util.formatDecimal or rounding. StocksBean is Parcelable, and its Parcel constructor reads
 * the fields back in the same order writeToParcel writes them.
 */
package com.lanvodex.ibdapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvodex.ibdapp.utils.Util;

import java.util.List;

import javax.annotation.Nullable;

public class SotmBean {

    private String MarketDate;
    private String TimeStamp;
    private String MarketStatus;
    private Object Source;
    private List<StocksBean> UpStocks;
    private List<StocksBean> DownStocks;

    public String getMarketDate() {
        return MarketDate;
    }

    public void setMarketDate(String MarketDate) {
        this.MarketDate = MarketDate;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String TimeStamp) {
        this.TimeStamp = TimeStamp;
    }

    public String getMarketStatus() {
        return MarketStatus;
    }

    public void setMarketStatus(String MarketStatus) {
        this.MarketStatus = MarketStatus;
    }

    public Object getSource() {
        return Source;
    }

    public void setSource(Object Source) {
        this.Source = Source;
    }

    public List<StocksBean> getUpStocks() {
        return UpStocks;
    }

    public void setUpStocks(List<StocksBean> UpStocks) {
        this.UpStocks = UpStocks;
    }

    public List<StocksBean> getDownStocks() {
        return DownStocks;
    }

    public void setDownStocks(List<StocksBean> DownStocks) {
        this.DownStocks = DownStocks;
    }

    /**
     * The figures are typed Object so that whatever was stored, Double or text, can be read back.
     * The Price and Price0 setters take a Double, while the change setters take any Object.
     */
    public static class StocksBean implements Parcelable{
        private String Symbol;
        private Object Price0;
        private Object Price;
        private int Volume0;
        private int AVol;
        /**
         * Starts at 0 and travels through the Parcel as the last int written and read.
         */
        private int direction = 0;
        private String Exchcd;
        private Object PriceChange;
        private Object PricePctChange;
        private Object VolumePctChange;
        private String OSID;
        private String Coname;
        private String CompRating;
        private String ExchangeName;
        private List<NewsBean> RelatedArticles;
        private String CompanyName;
        private Object PricePercentChange;
        /**
         * A boxed Long, so a missing volume stays null, unlike Volume0 and AVol, which default to
         * 0.
         */
        @Nullable
        private Long Volume;
        private Object VolumePercentChange;

        private int SectorRank;
        private int SymbolOrder;
        private boolean isLoading;

        /**
         * One of three fields holding the price percent change; getPricePercentChange tries it
         * last.
         */
        private Object PricePerChange;

        /**
         * The first of the three volume percent fields that getVolumePercentChange tries.
         */
        private Object VolPerChange;


        private Object Rank;

        public String getRank() {
            return parseToString(Rank);
        }

        public void setRank(Object rank) {
            Rank = rank;
        }

        /**
         * Reads only PricePerChange, unlike getPricePercentChange, which falls back across all
         * three price percent fields.
         */
        public String getPricePerChange() {
            return parseToString(PricePerChange);
        }

        public void setPricePerChange(Object pricePerChange) {
            PricePerChange = pricePerChange;
        }

        /**
         * Delegates to getVolumePercentChange, so when VolPerChange is null this can return
         * VolumePctChange or VolumePercentChange instead.
         */
        public String getVolPerChange() {
            return getVolumePercentChange();
        }

        public void setVolPerChange(Object volPerChange) {
            VolPerChange = volPerChange;
        }

        public boolean isLoading() {
            return isLoading;
        }

        public void setLoading(boolean loading) {
            isLoading = loading;
        }

        public StocksBean() {
        }

        public List<NewsBean> getRelatedArticles() {
            return RelatedArticles;
        }

        public void setRelatedArticles(List<NewsBean> relatedArticles) {
            RelatedArticles = relatedArticles;
        }

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String Symbol) {
            this.Symbol = Symbol;
        }

        /**
         * Returns getPrice, which prefers Price. With Price 10.0 and Price0 9.5 this gives "10.0",
         * not Price0's value.
         */
        public String getPrice0() {
            return getPrice();
        }

        public void setPrice0(Double Price0) {
            this.Price0 = Price0;
        }

        /**
         * Price wins over Price0, and both Double and non-Double values are rendered with
         * toString, so 12.5 becomes "12.5". The result is null only when both fields are null.
         */
        public String getPrice() {
            if (Price != null) {
                if(Price instanceof Double) {
                    return Price.toString();
                }else {
                    return Price.toString();
                }
            } else if (Price0 != null) {
                if(Price0 instanceof Double) {
                    return Price0.toString();
                }else {
                    return Price0.toString();
                }
            } else {
                return null;
            }
        }

        /**
         * Formats the absolute value, so a price of -3.25 is shown without its sign. A null or
         * non-numeric price fails inside the try and is returned as it was.
         */
        public String getPriceString() {
            String price = getPrice();
            try {
                price = Util.formatDecimal(Math.abs(Double.parseDouble(price)));
            } catch (Exception ex) {

            }

            return price;
        }

        /**
         * Price0 is returned directly when present. Otherwise the opening price is derived as
         * Price minus PriceChange: Price 50.0 and PriceChange 2.5 give "47.5". If either value is
         * missing or not numeric, the result is null.
         */
        public String getOpeningPrice() {
            if(Price0 != null){
                return Price0.toString();
            }
            if (Price != null && PriceChange != null) {
                try {
                    return "" + (Double.parseDouble(Price.toString())
                            - Double.parseDouble(PriceChange.toString()));
                } catch (Exception ignored) {
                }
            }
            return null;
        }

        public void setPrice(Double Price) {
            this.Price = Price;
        }

        public int getVolume0() {
            return Volume0;
        }

        public void setVolume0(int Volume0) {
            this.Volume0 = Volume0;
        }

        public int getAVol() {
            return AVol;
        }

        public void setAVol(int AVol) {
            this.AVol = AVol;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getExchcd() {
            return Exchcd;
        }

        public void setExchcd(String Exchcd) {
            this.Exchcd = Exchcd;
        }

        public String getPriceChange() {
            return parseToString(PriceChange);
        }

        /**
         * A "%" in the change text is removed before formatting, and the formatted result carries
         * no "%". A missing change gives null and text that is no number is returned as it is.
         */
        public String getPriceChangeString() {
            String change = getPriceChange();
            try {
                if (change.contains("%")) {
                    change = change.replace("%", "");
                }
                return Util.formatDecimal(Double.parseDouble(change));
            } catch (Exception ex) {

            }
            return change;
        }

        public void setPriceChange(Object PriceChange) {
            this.PriceChange = PriceChange;
        }

        public String getPricePctChange() {
            return parseToString(PricePctChange);
        }

        public void setPricePctChange(Object PricePctChange) {
            this.PricePctChange = PricePctChange;
        }

        public String getVolumePctChange() {
            return getVolumePercentChange();
        }

        public void setVolumePctChange(Object VolumePctChange) {
            this.VolumePctChange = VolumePctChange;
        }

        public String getOSID() {
            return OSID;
        }

        public void setOSID(String OSID) {
            this.OSID = OSID;
        }

        public String getConame() {
            return Coname;
        }

        public void setConame(String Coname) {
            this.Coname = Coname;
        }

        public String getCompRating() {
            return CompRating;
        }

        public void setCompRating(String compRating) {
            CompRating = compRating;
        }

        public String getExchangeName() {
            return ExchangeName;
        }

        public void setExchangeName(String exchangeName) {
            ExchangeName = exchangeName;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        /**
         * Precedence is PricePercentChange, then PricePctChange, then PricePerChange; the result
         * is null only when all three are null.
         */
        public String getPricePercentChange() {
            if (PricePercentChange != null)
                return parseToString(PricePercentChange);
            if (PricePctChange != null)
                return parseToString(PricePctChange);
            if (PricePerChange != null)
                return parseToString(PricePerChange);
            return null;
        }

        /**
         * Strips any "%" before parsing and always appends one, so both "1.5%" and 1.5 end up as
         * formatDecimal(1.5) plus "%". Text that is no number comes back with "%" added. A null
         * percent stays null because contains fails inside the try.
         */
        public String getPricePercentChangeString() {
            String percent = getPricePercentChange();
            try {
                if (percent.contains("%")) {
                    percent = percent.replace("%", "");
                }
                return Util.formatDecimal(Double.parseDouble(percent)) + "%";
            } catch (Exception ex) {

            }
            return percent == null ? null : percent + "%";
        }

        public void setPricePercentChange(Object PricePercentChange) {
            this.PricePercentChange = PricePercentChange;
        }

        @Nullable
        public Long getVolume() {
            return Volume;
        }

        public void setVolume(@Nullable Long volume) {
            Volume = volume;
        }

        /**
         * Tries VolPerChange, then VolumePctChange, then VolumePercentChange; the last lookup
         * gives null if that field is null too.
         */
        public String getVolumePercentChange() {
            if(VolPerChange != null){
                return parseToString(VolPerChange);
            }else if(VolumePctChange != null){
                return parseToString(VolumePctChange);
            }

            return parseToString(VolumePercentChange);
        }

        /**
         * Rounds to a whole percent instead of formatting decimals: "12.6%" gives 13 and then
         * "13%", and "-0.4" gives "0%". The fallback for null or non-numeric text matches
         * getPricePercentChangeString.
         */
        public String getVolumePercentChangeString() {

            String percent = getVolumePercentChange();
            try {
                if (percent.contains("%")) {
                    percent = percent.replace("%", "");
                }

                return Math.round(Double.parseDouble(percent))+"%";
            } catch (Exception ex) {

            }
            return percent == null ? null : percent + "%";

        }
        public void setVolumePercentChange(Object VolumePercentChange) {
            this.VolumePercentChange = VolumePercentChange;
        }

        public int getSectorRank() {
            return SectorRank;
        }

        public void setSectorRank(int sectorRank) {
            SectorRank = sectorRank;
        }

        public int getSymbolOrder() {
            return SymbolOrder;
        }

        public void setSymbolOrder(int symbolOrder) {
            SymbolOrder = symbolOrder;
        }

        /**
         * Strings are returned as they are, and every other type goes through toString, so a
         * Double 2.0 becomes "2.0"; null gives null.
         */
        private String parseToString(Object num){
            if(num != null){
                if(num instanceof Double) {
                   return num.toString();
                }else if(num instanceof String) {
                    return (String) num;
                }else{
                     return num.toString();
                }
            }
            return null;
        }
        //Parcelable
        protected StocksBean(Parcel in) {
            Symbol = in.readString();
            Price0 = in.readValue(Object.class.getClassLoader());
            Price = in.readValue(Object.class.getClassLoader());
            Volume0 = in.readInt();
            AVol = in.readInt();
            Exchcd = in.readString();
            PriceChange = in.readValue(Object.class.getClassLoader());
            PricePctChange = in.readValue(Object.class.getClassLoader());
            VolumePctChange = in.readValue(Object.class.getClassLoader());
            OSID = in.readString();
            Coname = in.readString();
            CompRating = in.readString();
            ExchangeName = in.readString();
            // Pairs with writeTypedList in writeToParcel and rebuilds each article through
            // NewsBean.CREATOR.
            RelatedArticles = in.createTypedArrayList(NewsBean.CREATOR);
            CompanyName = in.readString();
            PricePercentChange = in.readValue(Object.class.getClassLoader());
            // writeValue stored a Long or null, so casting the value read back to Long matches
            // what was written.
            Volume = (Long) in.readValue(Long.class.getClassLoader());
            VolumePercentChange = in.readValue(Object.class.getClassLoader());
            SectorRank = in.readInt();
            SymbolOrder = in.readInt();
            PricePerChange = in.readValue(Object.class.getClassLoader());
            VolPerChange = in.readValue(Object.class.getClassLoader());
            direction = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Symbol);
            dest.writeValue(Price0);
            dest.writeValue(Price);
            dest.writeInt(Volume0);
            dest.writeInt(AVol);
            dest.writeString(Exchcd);
            dest.writeValue(PriceChange);
            dest.writeValue(PricePctChange);
            dest.writeValue(VolumePctChange);
            dest.writeString(OSID);
            dest.writeString(Coname);
            dest.writeString(CompRating);
            dest.writeString(ExchangeName);
            dest.writeTypedList(RelatedArticles);
            dest.writeString(CompanyName);
            dest.writeValue(PricePercentChange);
            dest.writeValue(Volume);
            dest.writeValue(VolumePercentChange);
            dest.writeInt(SectorRank);
            dest.writeInt(SymbolOrder);
            dest.writeValue(PricePerChange);
            dest.writeValue(VolPerChange);
            dest.writeInt(direction);
        }
        /**
         * Used by the platform to rebuild StocksBean instances, and arrays of them, from a Parcel.
         */
        public static final Creator<StocksBean> CREATOR = new Creator<StocksBean>() {
            @Override
            public StocksBean createFromParcel(Parcel in) {
                return new StocksBean(in);
            }

            @Override
            public StocksBean[] newArray(int size) {
                return new StocksBean[size];
            }
        };
    }

}
