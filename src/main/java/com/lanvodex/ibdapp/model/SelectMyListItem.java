/*
 * Wraps one StockListDB together with a stock count. The list can be replaced through its setter,
 * while the count starts at 0 and has only a private setter.
 */
package com.lanvodex.ibdapp.model;

public class SelectMyListItem {
    private StockListDB stockList;
    private int stocksCount = 0;

    public SelectMyListItem(StockListDB stockList) {
        this.stockList = stockList;
    }

    public StockListDB getStockList() {
        return stockList;
    }

    public void setStockList(StockListDB stockList) {
        this.stockList = stockList;
    }

    public int getStocksCount() {
        return stocksCount;
    }

    private void setStocksCount(int stocksCount) {
        this.stocksCount = stocksCount;
    }
}
