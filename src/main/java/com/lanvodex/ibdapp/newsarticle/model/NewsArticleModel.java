/*
 * Fetches a news article or a stock checkup through the Retrofit service. Each call builds the
 * observable first, then returns null without subscribing if the base model's connectivity check
 * fails. Otherwise it subscribes on the IO scheduler, delivers on the Android main thread through
 * the base model's subscriber, and registers the subscription with the base model so it can be
 * cancelled later.
 */
package com.lanvodex.ibdapp.newsarticle.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.newsarticle.INewsArticleService;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsArticleModel extends BaseModelImpl {

    public NewsArticleModel() {
        super();
    }

    public Subscription getNewsArticle(String url, BaseRequestCallback<NewsBean> callback) {

        Observable<NewsBean> observable = RetrofitUtil.getInstance().create(INewsArticleService.class).getNewsArticle(url);
        // Callers must accept a null return, which means the request never started.
        if (!checkNetworkConnectionBeforeRequestStart(callback))
            return null;
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        addSubscription(subscription);
        return subscription;

    }

    public Subscription getCheckup(String url, String symbol, BaseRequestCallback<CheckupBean> callback) {

        // The symbol is upper-cased and appended directly to the URL with no separator, so the URL
        // must already end where the symbol belongs, and symbol must be non-null.
        Observable<CheckupBean> observable = RetrofitUtil.getInstance().create(INewsArticleService.class).getCheckup(url + symbol.toUpperCase());
        if (!checkNetworkConnectionBeforeRequestStart(callback))
            return null;
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        addSubscription(subscription);
        return subscription;

    }
}
