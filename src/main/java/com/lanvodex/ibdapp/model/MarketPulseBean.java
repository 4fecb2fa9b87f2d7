/*
 * Holds market pulse data, made of four strings and two lists of LeadersVolBean entries, and lets
 * it be written to and rebuilt from an Android Parcel. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must handle fields in the same order: four strings,
 * then the first list, then the second. LeadersVolBean follows the same scheme for its two
 * strings. The static CREATOR fields are what the platform uses to rebuild instances of each
 * class.
 */
package com.lanvodex.ibdapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

// 市场脉动
public class MarketPulseBean implements Parcelable {

    private String actionWeekday;
    private String action;
    private String currentOutlook;
    private String distributionDays;
    private List<LeadersVolBean> leadersUpInVol;
    private List<LeadersVolBean> leadersDownInVol;

    public String getActionWeekday() {
        return actionWeekday;
    }

    public void setActionWeekday(String actionWeekday) {
        this.actionWeekday = actionWeekday;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCurrentOutlook() {
        return currentOutlook;
    }

    public void setCurrentOutlook(String currentOutlook) {
        this.currentOutlook = currentOutlook;
    }

    public String getDistributionDays() {
        return distributionDays;
    }

    public void setDistributionDays(String distributionDays) {
        this.distributionDays = distributionDays;
    }

    public List<LeadersVolBean> getLeadersUpInVol() {
        return leadersUpInVol;
    }

    public void setLeadersUpInVol(List<LeadersVolBean> leadersUpInVol) {
        this.leadersUpInVol = leadersUpInVol;
    }

    public List<LeadersVolBean> getLeadersDownInVol() {
        return leadersDownInVol;
    }

    public void setLeadersDownInVol(List<LeadersVolBean> leadersDownInVol) {
        this.leadersDownInVol = leadersDownInVol;
    }

    /**
     * Symbol and Coname are written and read in that order, and changing the order on only one
     * side would swap the two values.
     */
    public static class LeadersVolBean implements Parcelable {

        private String Symbol;
        private String Coname;

        public String getSymbol() {
            return Symbol;
        }

        public void setSymbol(String symbol) {
            Symbol = symbol;
        }

        public String getConame() {
            return Coname;
        }

        public void setConame(String coname) {
            Coname = coname;
        }

        /**
         * No file descriptors are written, so no special content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Symbol);
            dest.writeString(this.Coname);
        }

        /**
         * No-argument constructor for building entries directly; the Parcel constructor is reached
         * through CREATOR.
         */
        public LeadersVolBean() {
        }

        protected LeadersVolBean(Parcel in) {
            this.Symbol = in.readString();
            this.Coname = in.readString();
        }

        /**
         * The platform finds this static field by name when unparcelling entries, including those
         * inside the lists written by MarketPulseBean.
         */
        public static final Parcelable.Creator<LeadersVolBean> CREATOR = new Parcelable.Creator<LeadersVolBean>() {
            @Override
            public LeadersVolBean createFromParcel(Parcel source) {
                return new LeadersVolBean(source);
            }

            @Override
            public LeadersVolBean[] newArray(int size) {
                return new LeadersVolBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actionWeekday);
        dest.writeString(this.action);
        dest.writeString(this.currentOutlook);
        dest.writeString(this.distributionDays);
        // writeList records each element's class name, so readList can locate LeadersVolBean's
        // CREATOR when reading back.
        dest.writeList(this.leadersUpInVol);
        dest.writeList(this.leadersDownInVol);
    }

    public MarketPulseBean() {
    }

    /**
     * Reads the four strings in exactly the order writeToParcel wrote them, then the first list
     * before the second.
     */
    protected MarketPulseBean(Parcel in) {
        this.actionWeekday = in.readString();
        this.action = in.readString();
        this.currentOutlook = in.readString();
        this.distributionDays = in.readString();
        // A fresh list is created before each readList because readList fills an existing list
        // rather than returning one, so a list written as null comes back empty instead of null.
        this.leadersUpInVol = new ArrayList<LeadersVolBean>();
        in.readList(this.leadersUpInVol, LeadersVolBean.class.getClassLoader());
        this.leadersDownInVol = new ArrayList<LeadersVolBean>();
        in.readList(this.leadersDownInVol, LeadersVolBean.class.getClassLoader());
    }

    /**
     * Used by the platform to rebuild a MarketPulseBean, for example one passed between Android
     * components.
     */
    public static final Parcelable.Creator<MarketPulseBean> CREATOR = new Parcelable.Creator<MarketPulseBean>() {
        @Override
        public MarketPulseBean createFromParcel(Parcel source) {
            return new MarketPulseBean(source);
        }

        @Override
        public MarketPulseBean[] newArray(int size) {
            return new MarketPulseBean[size];
        }
    };
}
