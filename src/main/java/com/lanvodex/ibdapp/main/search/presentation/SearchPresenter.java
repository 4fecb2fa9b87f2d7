/*
 * Connects an ISearchView to a SearchModel that the constructor creates. search encodes its three
 * arguments into one path string and passes it to the model along with one shared callback. That
 * callback forwards results, failures and network failure to the view, and does nothing on request
 * start or completion. unSubscribe delegates to the model, which cancels the requests it
 * registered.
 */
package com.lanvodex.ibdapp.main.search.presentation;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.search.model.SearchModel;
import com.lanvodex.ibdapp.main.search.view.ISearchView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.SotmBean;

import java.util.List;

import rx.Subscription;

public class SearchPresenter extends BasePresenterImpl {
    private ISearchView view;
    private SearchModel model;

    public SearchPresenter(ISearchView view) {
        this.view = view;
        this.model = new SearchModel();
    }

    public Subscription search(String screenName, String query, int type){
        // Joins the parts with slashes, so ("main", "AAPL", 1) becomes "main/AAPL/1".
        String stockOrKeyword = String.format("%s/%s/%s",screenName,query,type);
        // Returns null, not a Subscription, when the model's network check fails.
        return model.search(stockOrKeyword,searchCallback);
    }

    private BaseRequestCallback<List<SotmBean.StocksBean>> searchCallback = new BaseRequestCallback<List<SotmBean.StocksBean>>() {
        @Override
        public void onSuccess(List<SotmBean.StocksBean> data) {
            view.onSearchResult(data);
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onSearchFailed(errorObject);
        }

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onResponseComplete() {

        }

        @Override
        public void onNetworkFailed() {
            // The view receives null in place of an error object for this case.
            view.onNetworkConnectionFailed(null);
        }
    };

    @Override
    public void unSubscribe() {
        model.unSubscribe();
    }
}
