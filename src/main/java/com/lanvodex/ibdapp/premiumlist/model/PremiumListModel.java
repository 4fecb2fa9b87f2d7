/*
 * Fetches premium list data and premium banner news through a Retrofit-created service. Each
 * request runs on the IO scheduler and its result arrives on the Android main thread, where it
 * goes to a callback the caller supplies. Both methods use the same order: build the observable,
 * run the base class connectivity check, subscribe, then hand the subscription to addSubscription.
 */
package com.lanvodex.ibdapp.premiumlist.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.PremiumListBean;
import com.lanvodex.ibdapp.premiumlist.IPremiumService;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PremiumListModel extends BaseModelImpl {
    private IPremiumService service;

    public PremiumListModel() {
        service = RetrofitUtil.getInstance().create(IPremiumService.class);
    }

    public Subscription getPremiumList(String postfix, BaseRequestCallback<PremiumListBean> baseRequestCallback){
        Observable<PremiumListBean> observable = service.getPremiumList(postfix);
        // When the connectivity check fails, nothing is subscribed and null is returned, so
        // callers must accept a null Subscription.
        if(!checkNetworkConnectionBeforeRequestStart(baseRequestCallback)){
            return null;
        };
        // Building the Retrofit observable does not start the request; only this subscribe call
        // does, and it happens after the connectivity check has passed.
        Subscription subscription =observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(baseRequestCallback));
        addSubscription(subscription);
        return subscription;
    }

    public Subscription getPremiumBanner(String postfix, BaseRequestCallback<List<NewsBean>> baseRequestCallback){
        Observable<List<NewsBean>> observable = service.getPremiumBanner(postfix);
        // Same early exit as the list request: without a connection, the banner call returns null
        // and subscribes nothing.
        if(!checkNetworkConnectionBeforeRequestStart(baseRequestCallback)){
            return null;
        };
        Subscription subscription =observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(baseRequestCallback));
        addSubscription(subscription);
        return subscription;
    }
}
