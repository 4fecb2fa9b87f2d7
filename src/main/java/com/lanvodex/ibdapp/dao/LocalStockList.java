/*
 * A plain field holder for one signed-out list row: the full constructor sets every column at
 * once, and the empty one leaves all of them null.
 */
package com.lanvodex.ibdapp.dao;

/**
 * One row of LOCAL_STOCK_LIST: a list kept on the device while signed out.
 * The id stays null until insert.
 */
public class LocalStockList {

    private Long id;

    private String UID;

    private String listName;

    /**
     * This is kept apart from the id; both are boxed and may be null.
     */
    private Long listId;

    /**
     * This is boxed, so getIsDefault returns null when it was never set, and unboxing that to
     * boolean throws NullPointerException.
     */
    private Boolean isDefault;

    public LocalStockList(Long id, String UID, String listName, Long listId, Boolean isDefault) {
        this.id = id;
        this.UID = UID;
        this.listName = listName;
        this.listId = listId;
        this.isDefault = isDefault;
    }

    public LocalStockList() {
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
