/*
 * Pairs a list name with its stock rows, using SotmBean.StocksBean for each row; both values stay
 * exactly as set and start out null.
 */
package com.lanvodex.ibdapp.model;

import java.util.List;

public class ListDetailBean {

    private String ListName;
    private List<SotmBean.StocksBean> Items;

    public String getListName() {
        return ListName;
    }

    public void setListName(String listName) {
        ListName = listName;
    }

    public List<SotmBean.StocksBean> getItems() {
        return Items;
    }

    public void setItems(List<SotmBean.StocksBean> items) {
        Items = items;
    }

}
