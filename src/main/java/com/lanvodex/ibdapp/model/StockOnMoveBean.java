/*
 * Holds the parsed form of a JSON reply whose top-level object has a "d" key, unwrapped into a
 * DataBean. DataBean keeps the reply's scalar values plus two nested objects, one under "sotm" and
 * one under "LDB"; LDBBean in turn holds two URL strings. Gson fills the fields by reflection, and
 * callers read them back through the getters. Each field binds to the JSON key equal to its own
 * name unless an annotation says otherwise.
 */
package com.lanvodex.ibdapp.model;

import com.google.gson.annotations.SerializedName;

public class StockOnMoveBean {

    /**
     * Gson reads the key "d" into this field; without the annotation it would look for a key named
     * "data" and leave the field null.
     */
    @SerializedName("d")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so Gson can construct it without an outer StockOnMoveBean; fields whose keys are
     * missing keep Java defaults of null, 0 or false.
     */
    public static class DataBean {

        private String __type;
        private SotmBean sotm;
        private int flag;
        private String getAllFlags;
        private boolean useNasdaq;
        private String source;
        /**
         * Primitive totals: an absent key and an explicit 0 both read back as 0.
         */
        private int UpsTotal;
        private int DownsTotal;
        private LDBBean LDB;
        /**
         * Typed Object, so Gson stores whatever arrives: a String, a Double for any number, a map,
         * a list, or null.
         */
        private Object RoadblockURL;
        private Object RoadblockMessages;

        public String get__type() {
            return __type;
        }

        public void set__type(String __type) {
            this.__type = __type;
        }

        public SotmBean getSotm() {
            return sotm;
        }

        public void setSotm(SotmBean sotm) {
            this.sotm = sotm;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getGetAllFlags() {
            return getAllFlags;
        }

        public void setGetAllFlags(String getAllFlags) {
            this.getAllFlags = getAllFlags;
        }

        public boolean isUseNasdaq() {
            return useNasdaq;
        }

        public void setUseNasdaq(boolean useNasdaq) {
            this.useNasdaq = useNasdaq;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getUpsTotal() {
            return UpsTotal;
        }

        public void setUpsTotal(int UpsTotal) {
            this.UpsTotal = UpsTotal;
        }

        public int getDownsTotal() {
            return DownsTotal;
        }

        public void setDownsTotal(int DownsTotal) {
            this.DownsTotal = DownsTotal;
        }

        public LDBBean getLDB() {
            return LDB;
        }

        public void setLDB(LDBBean LDB) {
            this.LDB = LDB;
        }

        public Object getRoadblockURL() {
            return RoadblockURL;
        }

        public void setRoadblockURL(Object RoadblockURL) {
            this.RoadblockURL = RoadblockURL;
        }

        public Object getRoadblockMessages() {
            return RoadblockMessages;
        }

        public void setRoadblockMessages(Object RoadblockMessages) {
            this.RoadblockMessages = RoadblockMessages;
        }

        public static class LDBBean {
            private String ProdUrl;
            private String ChartUrl;

            public String getProdUrl() {
                return ProdUrl;
            }

            public void setProdUrl(String ProdUrl) {
                this.ProdUrl = ProdUrl;
            }

            public String getChartUrl() {
                return ChartUrl;
            }

            public void setChartUrl(String ChartUrl) {
                this.ChartUrl = ChartUrl;
            }
        }
    }
}
