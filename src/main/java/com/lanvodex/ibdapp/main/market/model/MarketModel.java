/*
 * Sends the market screen's network requests through an IMarketService built from the shared
 * Retrofit instance in the constructor. Each public method builds the service call for the given
 * URL and returns null if checkNetworkConnectionBeforeRequestStart returns false. Otherwise it
 * subscribes on an IO thread and delivers results on the Android main thread through a base-class
 * subscriber that feeds the callback. Every subscription is registered with addSubscription and
 * also returned to the caller.
 */
package com.lanvodex.ibdapp.main.market.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.market.data.datasource.IMarketService;
import com.lanvodex.ibdapp.main.market.todayspotlight.Spotlight;
import com.lanvodex.ibdapp.model.IndicesDataBean;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.model.StockOnMoveBean;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import java.util.List;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MarketModel extends BaseModelImpl {
    private IMarketService service;

    public MarketModel() {
        service = RetrofitUtil.getInstance().create(IMarketService.class);
    }

    public Subscription getIndices(String url, final BaseRequestCallback<IndicesDataBean> callback) {
        // Retrofit's Rx call adapters are cold, so building the Single before the connectivity
        // check sends nothing; the request only starts at subscribe.
        Single<IndicesDataBean> indicesDataGetApiSingle = service.getIndicesDataGetApiSingle(url);
        // On a failed check the method returns null rather than a Subscription, so callers must
        // handle a null return.
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = indicesDataGetApiSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriberSingle(callback));

        addSubscription(subscription);
        return subscription;
    }

    public Subscription getStockMarketToday(String url, BaseRequestCallback<NewsBean> callback) {
        Observable<NewsBean> stockMarketToday = service.getStockMarketToday(url);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = stockMarketToday
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));

        addSubscription(subscription);
        return subscription;
    }

    public Subscription getStockOnTheMoveSub(String url, BaseRequestCallback<SotmBean> callback) {
        Observable<StockOnMoveBean.DataBean> sotm = service.getStockOnTheMoveSubGetApi(url);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = sotm
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<StockOnMoveBean.DataBean, SotmBean>() {
                    @Override
                    public SotmBean call(StockOnMoveBean.DataBean nBean) {
                        if (nBean != null)
                            return nBean.getSotm();
                        else return null;
                    }
                })
                .subscribe(modelSubscriber(callback));

        addSubscription(subscription);
        return subscription;
    }

    public Subscription getTodaySpotlight(String url, BaseRequestCallback<List<Spotlight>> callback) {
        Observable<List<Spotlight>> todaySpotlight = service.getTodaySpotlight(url);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = todaySpotlight
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));

        addSubscription(subscription);
        return subscription;
    }
}
