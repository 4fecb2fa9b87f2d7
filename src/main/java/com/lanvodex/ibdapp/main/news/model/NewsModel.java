/*
 * Fetches news pages and quote data, creating the needed Retrofit service from RetrofitUtil on
 * each call. Both methods check the network first and return null with no subscription if it is
 * unavailable. Otherwise they run the call on the IO scheduler, deliver the results to the
 * callback on the main thread through modelSubscriber, and register the subscription so
 * unSubscribe can cancel it.
 */
package com.lanvodex.ibdapp.main.news.model;

import android.text.TextUtils;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.news.INewsService;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.newsarticle.INewsArticleService;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsModel extends BaseModelImpl {
    public Subscription getNews(String baseUrl, BaseRequestCallback<List<NewsBean>> callback) {
        INewsService newsService = RetrofitUtil.getInstance().create(INewsService.class);
        Observable<List<NewsBean>> observable = newsService.getNews(baseUrl);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        addSubscription(subscription);
        return subscription;
    }

    public Subscription getQuote(String routeUrl, List<String> symbols, BaseRequestCallback<List<CheckupBean>> callback) {
        INewsArticleService iNewsArticleService = RetrofitUtil.getInstance().create(INewsArticleService.class);
        // Symbols are joined with commas and upper-cased, so ["abc", "xyz"] becomes "ABC,XYZ" and
        // an empty list adds nothing.
        String symbolParam = TextUtils.join(",", symbols).toUpperCase();
        // Appended with no separator, so routeUrl has to end exactly where the symbol list begins:
        // "quote/" plus that list gives "quote/ABC,XYZ".
        routeUrl = routeUrl + symbolParam;
        Observable<List<CheckupBean>> observable = iNewsArticleService.getQuote(routeUrl);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        addSubscription(subscription);
        return subscription;
    }
}
