/*
 * Defines a callback that receives a market status change together with the channel it arrived on.
 * It also defines the data holder for that change, which carries the new and previous status text
 * and their type ids. defaultAction returns a callback that ignores every call, for use where a
 * listener is required but nothing should happen.
 */
package com.lanvodex.ibdapp.utils.nasdaq;

public abstract class MarketStatusAction {

    public static MarketStatusAction defaultAction() {
        // Each call builds a new anonymous instance; invoke does nothing with its arguments.
        return new MarketStatusAction() {
            @Override
            public void invoke(String channel, MarketStatusModel output) {
                // blank
            }
        };
    }

    public abstract void invoke(String channel, MarketStatusModel marketStatusModel);

    /**
     * Mutable holder with no validation: the strings stay null and the ints stay 0 until their
     * setters run.
     */
    public static class MarketStatusModel {
        private String NewMarketStatus;
        private int NewMarketStatusTypeId;
        private String PastMarketStatus;
        private int PastMarketStatusTypeId;

        /**
         * Used for logging; unset strings print as null and unset type ids print as 0.
         */
        @Override
        public String toString() {
            return "MarketStatusModel{" +
                    "NewMarketStatus='" + NewMarketStatus + '\'' +
                    ", NewMarketStatusTypeId=" + NewMarketStatusTypeId +
                    ", PastMarketStatus='" + PastMarketStatus + '\'' +
                    ", PastMarketStatusTypeId=" + PastMarketStatusTypeId +
                    '}';
        }

        public String getNewMarketStatus() {
            return NewMarketStatus;
        }

        public int getNewMarketStatusTypeId() {
            return NewMarketStatusTypeId;
        }

        public String getPastMarketStatus() {
            return PastMarketStatus;
        }

        public int getPastMarketStatusTypeId() {
            return PastMarketStatusTypeId;
        }

        public void setNewMarketStatus(String newMarketStatus) {
            NewMarketStatus = newMarketStatus;
        }

        public void setNewMarketStatusTypeId(int newMarketStatusTypeId) {
            NewMarketStatusTypeId = newMarketStatusTypeId;
        }

        public void setPastMarketStatus(String pastMarketStatus) {
            PastMarketStatus = pastMarketStatus;
        }

        public void setPastMarketStatusTypeId(int pastMarketStatusTypeId) {
            PastMarketStatusTypeId = pastMarketStatusTypeId;
        }
    }
}
