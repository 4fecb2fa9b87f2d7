/*
 * Sends a channel ID and channel type to a given URL through IAirshipService. The request runs on
 * the IO scheduler, and the result is delivered to the callback on the Android main thread.
 */
package com.lanvodex.ibdapp.main.airship.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.airship.IAirshipService;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirshipModel extends BaseModelImpl {

    public Subscription sendChannelId(String url,
                                      String channelId,
                                      String channelType,
                                      BaseRequestCallback<Object> callback) {
        Observable<Object> observable = RetrofitUtil.getInstance().create(IAirshipService.class).sendChannelId(url, channelId, channelType);

        // Returns null without subscribing when the network check fails; the Retrofit Observable
        // is cold, so no request has gone out yet.
        if (!checkNetworkConnectionBeforeRequestStart(callback)) { return null; }

        Subscription subscription = observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(modelSubscriber(callback));
        // The subscription is recorded with the base model before being returned to the caller.
        addSubscription(subscription);
        return subscription;
    }
}
