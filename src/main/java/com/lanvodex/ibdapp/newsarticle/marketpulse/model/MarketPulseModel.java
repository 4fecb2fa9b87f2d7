/*
 * Builds and starts the network request for market pulse data. The Retrofit service is created
 * once per model, lazily and under a lock. getMarketPulse passes its argument as the full request
 * URL, checks connectivity, then runs the call on the IO scheduler and delivers results on the
 * main thread through the base class's subscriber. The subscription is then registered with
 * addSubscription.
 */
package com.lanvodex.ibdapp.newsarticle.marketpulse.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.model.MarketPulseBean;
import com.lanvodex.ibdapp.newsarticle.marketpulse.MarketPulseService;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketPulseModel extends BaseModelImpl {

    private MarketPulseService marketPulseService;
    private synchronized MarketPulseService getMarketPulseService() {
        if (marketPulseService == null) {
            marketPulseService = RetrofitUtil.getInstance().create(MarketPulseService.class);
        }
        return marketPulseService;
    }

    public Subscription getMarketPulse(String date, final BaseRequestCallback<MarketPulseBean> requestCallback) {
        Observable<MarketPulseBean> observable = getMarketPulseService().getMarketPulse(date);

        // When the connectivity check fails, this returns null without subscribing, so the cold
        // Observable built above sends nothing.
        if ( checkNetworkConnectionBeforeRequestStart(requestCallback) == false) {
            return null;
        }

        Subscription subscription = observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.<MarketPulseBean>modelSubscriber(requestCallback));
        addSubscription(subscription);
        return subscription;
    }

}
