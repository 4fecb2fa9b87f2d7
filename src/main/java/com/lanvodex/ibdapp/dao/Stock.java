/*
 * Holds one stock entry of a user's list as plain fields, filled either all at once by the full
 * constructor or one by one through the no-argument constructor and setters. No accessor checks or
 * derives anything; each only stores or returns its value.
 */
package com.lanvodex.ibdapp.dao;

/**
 * One row of STOCK: a stock in a signed-in user's list. id stays null until insert, which then
 * writes back the generated row id.
 */
public class Stock {

    private Long id;

    private String UID;

    private String listName;

    private String stockId;

    private String stockSymbol;

    private Integer symbolOrder;

    /**
     * Stores every argument as given, with no checks, so any of them may be null.
     */
    public Stock(Long id, String UID, String listName, String stockId, String stockSymbol,
                      Integer symbolOrder) {
        this.id = id;
        this.UID = UID;
        this.listName = listName;
        this.stockId = stockId;
        this.stockSymbol = stockSymbol;
        this.symbolOrder = symbolOrder;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockSymbol() {
        return stockSymbol;
    }

    public void setStockSymbol(String stockSymbol) {
        this.stockSymbol = stockSymbol;
    }

    public void setSymbolOrder(Integer symbolOrder) {
        this.symbolOrder = symbolOrder;
    }

    /**
     * Unboxes the stored Integer, so calling this while symbolOrder is null throws
     * NullPointerException.
     */
    public int getSymbolOrder() {
        return symbolOrder;
    }

    public Stock() {
    }
}
