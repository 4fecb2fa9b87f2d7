/*
 * A news model whose getNewsSync fetches a news list like the parent model but observes on the IO
 * scheduler instead of the main thread. The callback therefore runs on a background thread, and
 * any UI work it does must be posted to the main thread. The subscription is registered with the
 * base model like the others.
 */
package com.lanvodex.ibdapp.newsarticle.model;

import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.news.INewsService;
import com.lanvodex.ibdapp.main.news.model.NewsModel;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * {@link Subscription} 负责上了局势的取消，请从外部调用{@link #unSubscribe()}取消
 */
public class SwipingNewsModel extends NewsModel {
    public Subscription getNewsSync(String url, BaseRequestCallback<List<NewsBean>> callback) {
        Observable<List<NewsBean>> observable = RetrofitUtil.getInstance().create(INewsService.class).getNews(url);
        if (!checkNetworkConnectionBeforeRequestStart(callback))
            return null;
        // Delivery stays on an IO thread, unlike the main-thread models.
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())//ACTION 异步回调
                .subscribe(modelSubscriber(callback));
        addSubscription(subscription);
        return subscription;
    }
}
