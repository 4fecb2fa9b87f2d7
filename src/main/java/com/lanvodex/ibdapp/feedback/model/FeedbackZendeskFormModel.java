/*
 * Both loads go through one generic subscribe helper. Each asks the shared Retrofit service for
 * its observable. subscribe then runs the connectivity check, subscribes on the io scheduler with
 * delivery on the main thread through modelSubscriber, and registers the subscription for
 * unSubscribe.
 */
package com.lanvodex.ibdapp.feedback.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.feedback.IFeedbackZendeskService;
import com.lanvodex.ibdapp.model.TicketFieldData;
import com.lanvodex.ibdapp.model.TicketFormData;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Model that loads the contact form's ticket fields and ticket forms. Each call returns null, with
 * nothing sent, when there is no connection.
 */
public class FeedbackZendeskFormModel extends BaseModelImpl {

    /**
     * Created once when the model is built, and shared by both loads.
     */
    private IFeedbackZendeskService service = RetrofitUtil.getInstance().create(IFeedbackZendeskService.class);

    public Subscription getFieldData(String url, BaseRequestCallback<TicketFieldData> callback) {
        return subscribe(service.getTicketFields(url), callback);
    }

    public Subscription getFormData(String url, BaseRequestCallback<TicketFormData> callback) {
        return subscribe(service.getTicketForms(url), callback);
    }

    private <T> Subscription subscribe(Observable<T> observable, BaseRequestCallback<T> callback) {
        // The check comes before subscribing, so a missing connection sends nothing. The
        // observable has already been built, but it stays idle.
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
