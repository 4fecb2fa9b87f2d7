/*
 * Tracks which column of a stock list is sorted and in which direction, using five tri-state
 * Boolean fields. Each change method cycles its own field null → true → false → null, clears the
 * other four, and then reports all five values to the callback if one is set. After any change
 * call at most one field is non-null. isDefault tells whether no column is sorted at all.
 */
package com.lanvodex.ibdapp.main;

public class SortStatus {
    /**
     * Each direction field is tri-state: null means the column is not sorted, and true and false
     * are its two sort directions.
     */
    private Boolean isTickerUp;
    private Boolean isPriceUp;
    private Boolean isVolChgUp;
    private Boolean isPriceChangeUp;
    private Boolean isPricePercentChangeUp;
    /**
     * Optional listener; while it is null, state changes are not reported.
     */
    private StockManualSortCallback stockManualSortCallback;

    public SortStatus() {
    }

    public SortStatus(StockManualSortCallback stockManualSortCallback) {
        this.stockManualSortCallback = stockManualSortCallback;
    }

    /**
     * The parameter order (ticker, price, price change, percent change, volume change) differs
     * from the field order but matches the argument order of onStockSort.
     */
    public SortStatus(Boolean isTickerUp, Boolean isPriceUp, Boolean isPriceChangeUp, Boolean isPricePercentChangeUp, Boolean isVolChgUp, StockManualSortCallback callback) {
        this.isTickerUp = isTickerUp;
        this.isPriceUp = isPriceUp;
        this.isVolChgUp = isVolChgUp;
        this.isPriceChangeUp = isPriceChangeUp;
        this.isPricePercentChangeUp = isPricePercentChangeUp;

        stockManualSortCallback = callback;
    }

    public Boolean getTickerUp() {
        return isTickerUp;
    }

    /**
     * The setters are private, so after construction the state changes only through the change
     * methods, which keep the columns exclusive.
     */
    private void setTickerUp(Boolean tickerUp) {
        isTickerUp = tickerUp;
    }

    public Boolean getPriceUp() {
        return isPriceUp;
    }

    private void setPriceUp(Boolean priceUp) {
        isPriceUp = priceUp;
    }

    public Boolean getVolChgUp() {
        return isVolChgUp;
    }

    private void setVolChgUp(Boolean volChgUp) {
        isVolChgUp = volChgUp;
    }

    public Boolean getPriceChangeUp() {
        return isPriceChangeUp;
    }

    private void setPriceChangeUp(Boolean priceChangeUp) {
        isPriceChangeUp = priceChangeUp;
    }

    public Boolean getPricePercentChangeUp() {
        return isPricePercentChangeUp;
    }

    private void setPricePercentChangeUp(Boolean pricePercentChangeUp) {
        isPricePercentChangeUp = pricePercentChangeUp;
    }

    public void setStockManualSortCallback(StockManualSortCallback stockManualSortCallback) {
        this.stockManualSortCallback = stockManualSortCallback;
    }

    /**
     * Starting from default, three calls go null → true → false → null and return to default;
     * every call resets the other four columns.
     */
    public void changeTickerStatus() {
        if(getTickerUp() == null) {
            setTickerUp(true);
        } else if(getTickerUp() == true) {
            setTickerUp(false);
        } else {
            setTickerUp(null);
        }
        // Clearing the other columns leaves a single active sort key.
        setPriceUp(null);
        setVolChgUp(null);
        setPriceChangeUp(null);
        setPricePercentChangeUp(null);

        // Notifies only after every field is updated, so the callback sees the complete new state.
        notifyStatusChanged();
    }

    /**
     * Same three-step cycle as changeTickerStatus, applied to the price column.
     */
    public void changePriceStatus() {
        if(getPriceUp() == null) {
            setPriceUp(true);
        } else if(getPriceUp() == true) {
            setPriceUp(false);
        } else {
            setPriceUp(null);
        }
        setTickerUp(null);
        setVolChgUp(null);
        setPriceChangeUp(null);
        setPricePercentChangeUp(null);

        notifyStatusChanged();
    }

    /**
     * Same three-step cycle, applied to the price change column.
     */
    public void changePriceChangeStatus() {
        if(getPriceChangeUp() == null) {
            setPriceChangeUp(true);
        } else if(getPriceChangeUp() == true) {
            setPriceChangeUp(false);
        } else {
            setPriceChangeUp(null);
        }
        setTickerUp(null);
        setPriceUp(null);
        setVolChgUp(null);
        setPricePercentChangeUp(null);

        notifyStatusChanged();
    }

    /**
     * Same three-step cycle, applied to the percent change column.
     */
    public void changePricePercentChangeStatus() {
        if(getPricePercentChangeUp() == null) {
            setPricePercentChangeUp(true);
        } else if(getPricePercentChangeUp() == true) {
            setPricePercentChangeUp(false);
        } else {
            setPricePercentChangeUp(null);
        }
        setTickerUp(null);
        setPriceUp(null);
        setPriceChangeUp(null);
        setVolChgUp(null);

        notifyStatusChanged();
    }

    /**
     * Same three-step cycle, applied to the volume change column.
     */
    public void changeVolChgStatus() {
        if(getVolChgUp() == null) {
            setVolChgUp(true);
        } else if(getVolChgUp() == true) {
            setVolChgUp(false);
        } else {
            setVolChgUp(null);
        }
        setTickerUp(null);
        setPriceUp(null);
        setPriceChangeUp(null);
        setPricePercentChangeUp(null);

        notifyStatusChanged();
    }


    /**
     * Does nothing without a callback; otherwise it passes the values in ticker, price, price
     * change, percent change, volume change order.
     */
    private void notifyStatusChanged() {
        if(stockManualSortCallback != null)
            stockManualSortCallback.onStockSort(isTickerUp, isPriceUp,
                                                isPriceChangeUp, isPricePercentChangeUp,
                                                isVolChgUp);
    }

    /**
     * True only when all five fields are null; a new instance from the no-argument or
     * callback-only constructor starts in this state.
     */
    public boolean isDefault() {
        return  getPriceUp() == null &&
                getTickerUp() == null &&
                getVolChgUp() == null &&
                getPriceChangeUp() == null &&
                getPricePercentChangeUp() == null;
    }
}
