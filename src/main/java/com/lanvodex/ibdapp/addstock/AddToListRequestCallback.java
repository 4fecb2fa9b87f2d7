/*
 * Adapts the result callbacks of an add-to-list request to the view. It carries the list id and
 * stock symbol so the view can be told which stock was added.
 */
package com.lanvodex.ibdapp.addstock;

import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.addstock.view.IAddToListView;
import com.lanvodex.ibdapp.model.ErrorObject;

/**
 * The listId and stockSymbol given at construction are passed back unchanged in each success
 * report.
 */
public class AddToListRequestCallback implements BaseRequestCallback<Object> {
    private IAddToListView view;
    private String listId;
    private String stockSymbol;

    public AddToListRequestCallback(IAddToListView view, String listId, String stockSymbol) {
        this.view = view;
        this.listId = listId;
        this.stockSymbol = stockSymbol;
    }

    @Override
    public void onRequestStart() {
        view.onRequestStart();
    }

    @Override
    public void onResponseComplete() {
        view.onResponseComplete();
    }

    @Override
    public void onSuccess(Object bean) {
        view.onStockAdded(listId, stockSymbol);
    }

    @Override
    public void onFailed(ErrorObject error) {
        // A failure whose message contains "code : 400" is reported through onStockAdded, the same
        // path as onSuccess. A null error or a null message goes to onStockAddedFailed.
        if (error != null && error.getErrorMessage() != null && error.getErrorMessage().contains("code : 400")) {
            view.onStockAdded(listId, stockSymbol);
        } else {
            view.onStockAddedFailed(error);
        }
    }

    @Override
    public void onNetworkFailed() {
        // No error object exists for a network failure, so null is passed.
        view.onNetworkConnectionFailed(null);
    }
}
