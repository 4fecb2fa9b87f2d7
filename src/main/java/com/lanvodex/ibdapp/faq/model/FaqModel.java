/*
 * Builds the FAQ request on the Retrofit service and runs the connectivity check. It then runs the
 * request on the io scheduler, delivers results on the Android main thread through
 * modelSubscriber, and registers the subscription so that unSubscribe can cancel it.
 */
package com.lanvodex.ibdapp.faq.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.faq.IFaqService;
import com.lanvodex.ibdapp.model.FaqArticlesBean;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Model that loads the help center's FAQ articles.
 */
public class FaqModel extends BaseModelImpl {

    /**
     * Returns null, with nothing sent, when there is no connection.
     */
    public Subscription getFaqArticles(String url, BaseRequestCallback<FaqArticlesBean> callback) {
        // Only builds the observable; nothing is sent until it is subscribed below.
        Observable<FaqArticlesBean> observable = RetrofitUtil.getInstance().create(IFaqService.class).getFaqArticles(url);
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
