/*
 * Holds a list of named lists, each entry carrying a name, a long id and a default flag; every
 * member just stores and returns what was set.
 */
package com.lanvodex.ibdapp.model;

import java.util.List;

// 用户有多少自选列表
public class MyStockListBean {

    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    public static class ItemsBean {

        private String ListName;
        /**
         * ListID is a long, so ids beyond int range are kept intact; an unset id reads as 0 and an
         * unset flag as false.
         */
        private long ListID;
        private boolean IsDefault;

        public String getListName() {
            return ListName;
        }

        public void setListName(String listName) {
            ListName = listName;
        }

        public long getListID() {
            return ListID;
        }

        public void setListID(long listId) {
            ListID = listId;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean isDefault) {
            IsDefault = isDefault;
        }
    }
}
