/*
 * Sends the quote-screen network requests and returns each as an RxJava Subscription. Each method
 * creates the Retrofit service, builds the request argument from the context string and the
 * upper-cased symbol, and returns null without subscribing when the network check fails. Otherwise
 * it runs the request on the io scheduler, delivers results on the Android main thread through
 * modelSubscriber(callback), and registers the subscription with addSubscription.
 */
package com.lanvodex.ibdapp.quote.model;

import androidx.annotation.NonNull;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.StockQuoteBean;
import com.lanvodex.ibdapp.quote.IQuoteService;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuoteModel extends BaseModelImpl {

    public Subscription getStockQuote(String context, String stockSymbol, @NonNull BaseRequestCallback<StockQuoteBean> callback) {
        IQuoteService quoteService = RetrofitUtil.getInstance().create(IQuoteService.class);

        // The symbol is upper-cased and wrapped as a one-element JSON array string, so "abc" is
        // sent as ["ABC"].
        Observable<StockQuoteBean> observable = quoteService.getStockQuote(
                context,
                String.format("[\"%s\"]", stockSymbol.toUpperCase())
        );

        // The observable is only built at this point; the request does not run until the subscribe
        // below, so returning null here sends nothing.
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));

        // Registering the subscription with the base model lets it be tracked together with the
        // model's other requests.
        addSubscription(subscription);
        return subscription;
    }

    /**
     * request the checkup information
     * return checkup rank description for stock.
     */
    public Subscription getCheckup(String context, String stockSymbol, @NonNull BaseRequestCallback<CheckupBean> callback) {
        IQuoteService quoteService = RetrofitUtil.getInstance().create(IQuoteService.class);
        // The upper-cased symbol is appended directly to the context string, so "abc" adds "ABC"
        // to the end.
        Observable<CheckupBean> observable = quoteService.getCheckup(
                context + stockSymbol.toUpperCase()
        );

        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));

        addSubscription(subscription);
        return subscription;
    }

    public Subscription getRelatedArticlesAndVideos(String context, String stockSymbol, int pageSize, @NonNull BaseRequestCallback<List<NewsBean>> callback) {
        IQuoteService quoteService = RetrofitUtil.getInstance().create(IQuoteService.class);
        // Appends the symbol, page size and a fixed trailing 0; with symbol "abc" and pageSize 10
        // the suffix is "ABC/10/0".
        Observable<List<NewsBean>> observable = quoteService.getRelatedArticlesAndVideos(
                context + stockSymbol.toUpperCase() + "/" + pageSize + "/0"
        );

        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));

        addSubscription(subscription);
        return subscription;
    }

}
