/*
 * Sends a stock-or-keyword search through a service that RetrofitUtil creates once in the
 * constructor, and delivers the result list through the base class's modelSubscriber on the
 * Android main thread. search runs the base-class network check first and returns null if it
 * fails. Otherwise the request runs on the IO scheduler, and its subscription is handed to
 * addSubscription so the base class can cancel it later.
 */
package com.lanvodex.ibdapp.main.search.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.search.ISearchService;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchModel extends BaseModelImpl {
    private ISearchService service;

    public SearchModel() {
        service = RetrofitUtil.getInstance().create(ISearchService.class);
    }

    public Subscription search(String stockOrKeyword, BaseRequestCallback<List<SotmBean.StocksBean>> callback) {
        Observable<List<SotmBean.StocksBean>> observable = service.getSearch(stockOrKeyword);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) return null;
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        addSubscription(subscription);
        return subscription;
    }
}
