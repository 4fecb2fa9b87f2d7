/*
 * Plain holder for one STOCK_LIST row, with five boxed fields that may each be null and no checks
 * of its own. StockListDao builds it from cursor rows and reads its getters when binding
 * statements. UID and listName must be set before saving, since their columns are NOT NULL.
 */
package com.lanvodex.ibdapp.dao;

/**
 * One row of STOCK_LIST: a signed-in user's list with the server's list id.
 * The id stays null until insert.
 */
public class StockList {

    private Long id;

    private String UID;

    private String listName;

    private Long listId;

    /**
     * Saved as INTEGER 1 or 0; null stays NULL in the column.
     */
    private Boolean isDefault;

    /**
     * Argument order matches the column order StockListDao reads: id, UID, listName, listId,
     * isDefault.
     */
    public StockList(Long id, String UID, String listName, Long listId, Boolean isDefault) {
        this.id = id;
        this.UID = UID;
        this.listName = listName;
        this.listId = listId;
        this.isDefault = isDefault;
    }

    public StockList() {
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

    public Long getListId() {
        return listId;
    }

    public void setListId(Long listId) {
        this.listId = listId;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }
}
