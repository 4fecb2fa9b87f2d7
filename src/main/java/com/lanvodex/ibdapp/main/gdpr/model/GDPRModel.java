/*
 * Wraps the two IGDPRService calls in one pattern: build the service, create the Observable, and
 * subscribe only if the network check passes. Requests run on the IO scheduler and results arrive
 * on the main thread through the subscriber that modelSubscriber builds from the caller's
 * callback. Each started Subscription is handed to addSubscription and returned. Otherwise null is
 * returned, so callers must expect null. The status read uses the XML Retrofit instance, while the
 * update uses the default instance.
 */
package com.lanvodex.ibdapp.main.gdpr.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.gdpr.IGDPRService;
import com.lanvodex.ibdapp.model.GDPRRequestBean;
import com.lanvodex.ibdapp.model.GDPRResultBean;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GDPRModel extends BaseModelImpl {


    public Subscription getGDPRStatus(String ilk, BaseRequestCallback<GDPRResultBean> callback) {

        IGDPRService iGDPRService = RetrofitUtil.getInstanceForXML().create(IGDPRService.class);

        Observable<GDPRResultBean> observable = iGDPRService.getGDPRStatus(ilk);

        // Stays null when the network check fails; the caller then gets null instead of a
        // Subscription.
        Subscription subscription = null;

        // Retrofit Observables are cold, so when this check fails no HTTP request is made at all.
        if (checkNetworkConnectionBeforeRequestStart(callback)) {
            subscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(modelSubscriber(callback));

            addSubscription(subscription);
        }

        return subscription;
    }

    public Subscription updateGDPRStatus(String ilk, GDPRRequestBean gdprRequestBean,
                                         BaseRequestCallback<Object> callback) {

        // Unlike getGDPRStatus, this uses getInstance rather than getInstanceForXML, even though
        // both interface methods declare an XML content type.
        IGDPRService iGDPRService = RetrofitUtil.getInstance().create(IGDPRService.class);

        // Arguments are positional and must follow the interface's header order; swapping two
        // String getters would send values under the wrong header names.
        Observable<Object> observable = iGDPRService.updateGDPRStatus(
                ilk,
                gdprRequestBean.getProduct_name(),
                gdprRequestBean.getProduct_version(),
                gdprRequestBean.getOs_version(),
                gdprRequestBean.getDevice_id(),
                gdprRequestBean.getHardware(),
                gdprRequestBean.isGdpr_accepted()
        );

        Subscription subscription = null;

        if (checkNetworkConnectionBeforeRequestStart(callback)) {
            subscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(modelSubscriber(callback));

            addSubscription(subscription);
        }

        return subscription;

    }
}
