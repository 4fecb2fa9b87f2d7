/*
 * Holds the view and its own FaqModel. getFaqArticles hands the model one shared callback, which
 * maps start, completion, success, failure and network loss onto the view. unSubscribe cancels
 * through the model.
 */
package com.lanvodex.ibdapp.faq.presenter;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.faq.model.FaqModel;
import com.lanvodex.ibdapp.faq.view.IFaqView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.FaqArticlesBean;

/**
 * Passes the FAQ list request's events from the model to the view.
 */
public class FaqPresenter extends BasePresenterImpl {

    private IFaqView view;
    private FaqModel model;

    public FaqPresenter(IFaqView view) {
        this.view = view;
        model = new FaqModel();
    }

    public void getFaqArticles(String url) {
        // The Subscription that the model returns is dropped here, so cancelling relies on
        // unSubscribe.
        model.getFaqArticles(url, faqArticlesCallback);
    }

    private BaseRequestCallback<FaqArticlesBean> faqArticlesCallback = new BaseRequestCallback<FaqArticlesBean>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();
        }

        @Override
        public void onSuccess(FaqArticlesBean bean) {
            view.onFaqArticlesReceived(bean);
        }

        @Override
        public void onFailed(ErrorObject error) {
            view.onFaqArticlesFailed(error);
        }

        @Override
        public void onNetworkFailed() {
            // No ConnectivityHandler exists at this level, so the view receives null.
            view.onNetworkConnectionFailed(null);
        }
    };

    @Override
    public void unSubscribe() {
        model.unSubscribe();
    }
}
