package com.lanvodex.ibdapp.addstock.view;

import com.lanvodex.ibdapp.BaseView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.StockListDB;

import java.util.List;

/**
 * Callbacks of the add-to-list presenter: the user's lists, then one outcome per list that a stock
 * was added to. A list is named by the name the result screens show.
 */
public interface IAddToListView extends BaseView {

    void onUserListReceived(List<StockListDB> list);

    void onUserListFailed(ErrorObject errorObject);

    void onStockAdded(String listName, String stockSymbol);

    void onStockAlreadyAdded(String listName, String stockSymbol);

    void onStockAddedFailed(ErrorObject errorObject);
}
