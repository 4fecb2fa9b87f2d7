/*
 * Connects the newsletter view to NewslettersModel. postEmailSubscription starts the request with
 * one shared callback that forwards start, completion and outcome to the view, and unSubscribe
 * cancels the model's requests.
 */
package com.lanvodex.ibdapp.newsletters.presenter;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.newsletters.model.NewslettersModel;
import com.lanvodex.ibdapp.newsletters.view.INewsLettersView;

import rx.Subscription;

public class NewslettersPresenter extends BasePresenterImpl {

    private INewsLettersView view;
    private NewslettersModel model;

    public NewslettersPresenter(INewsLettersView view) {
        this.view = view;
        model = new NewslettersModel();
    }

    /**
     * Returns null when the model's network check fails.
     */
    public Subscription postEmailSubscription(String url, String email, String preferences) {
        return model.postNewsletterSubscription(url, email, preferences, subscriptionCallback);
    }

    private BaseRequestCallback<Object> subscriptionCallback = new BaseRequestCallback<Object>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();
        }

        @Override
        public void onSuccess(Object msg) {
            // A non-String body is treated as a failure with a fixed message. Any String, even one
            // other than "Success", goes to onEmailSubscribed, which decides.
            if (msg instanceof String) {
                view.onEmailSubscribed((String) msg);
            } else {
                view.onSubscribeFailed(new ErrorObject("Subscription failed."));
            }
        }

        @Override
        public void onFailed(ErrorObject e) {
            view.onSubscribeFailed(e);
        }

        @Override
        public void onNetworkFailed() {
            // Network loss is reported through the base view method with a null argument.
            view.onNetworkConnectionFailed(null);
        }
    };

    @Override
    public void unSubscribe() {
        model.unSubscribe();
    }
}
