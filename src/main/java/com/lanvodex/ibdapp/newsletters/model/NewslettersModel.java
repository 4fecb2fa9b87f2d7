/*
 * Builds the Retrofit signup call and, once the network check passes, subscribes to it on the IO
 * scheduler. Results are delivered on the main thread through the base class's callback
 * subscriber.
 */
package com.lanvodex.ibdapp.newsletters.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.newsletters.INewslettersService;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewslettersModel extends BaseModelImpl {

    public Subscription postNewsletterSubscription(String url,
                                                   String emailAddress,
                                                   String preferences,
                                                   BaseRequestCallback<Object> callback) {
        INewslettersService service = RetrofitUtil.getInstance().create(INewslettersService.class);
        Observable<Object> observable = service.postNewsletterSubscription(url, emailAddress, preferences);
        // Building the Observable sends nothing yet. If the check fails, null is returned without
        // subscribing, so callers must accept a null Subscription.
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
