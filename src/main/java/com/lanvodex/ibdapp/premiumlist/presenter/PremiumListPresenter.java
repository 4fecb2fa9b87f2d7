/*
 * Connects the premium list screen to its data. List requests go to PremiumListModel, while banner
 * requests go through a lazily created NewsPresenter whose news-view events are forwarded into the
 * banner callback. Two callback fields turn request lifecycle events into view calls: list and
 * banner outcomes stay on separate view methods, while request start, completion and network
 * failure share the same view methods. unSubscribe releases the model and the news presenter, if
 * one exists.
 */
package com.lanvodex.ibdapp.premiumlist.presenter;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.news.presenter.NewsPresenter;
import com.lanvodex.ibdapp.main.news.view.INewsView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.PremiumListBean;
import com.lanvodex.ibdapp.premiumlist.model.PremiumListModel;
import com.lanvodex.ibdapp.premiumlist.view.IPremiumListView;
import com.lanvodex.ibdapp.utils.ConnectivityHandler;

import java.util.List;

import rx.Subscription;

public class PremiumListPresenter extends BasePresenterImpl {
    private IPremiumListView view;
    private PremiumListModel model;
    /**
     * Created on the first getPremiumBanner call and reused afterwards; it stays null if banners
     * are never requested.
     */
    private NewsPresenter newsPresenter;

    public PremiumListPresenter(IPremiumListView view) {
        this.view = view;
        model = new PremiumListModel();
    }

    public Subscription getPremiumList(String postfix){
        return model.getPremiumList(postfix, premiumListCallback);
    }

    /**
     * Banner data is loaded through NewsPresenter.getNews, with postfix, type and page passed
     * through unchanged.
     */
    public Subscription getPremiumBanner(String postfix, int type, int page){
        if(newsPresenter == null){
            // This anonymous view adapts INewsView events to premiumBannerCallback, which is
            // already set because field initializers run before the constructor body.
            newsPresenter = new NewsPresenter(new NewsPresenter.NewsViewProxy(new INewsView() {
                @Override
                public void onNewsReceived(List<NewsBean> newsBeanList) {
                    premiumBannerCallback.onSuccess(newsBeanList);
                }

                // Refresh results are dropped, so only onNewsReceived reaches the banner view.
                @Override
                public void onNewsRefreshed(List<NewsBean> newsBeanList) {

                }

                @Override
                public void onNewsFailed(ErrorObject errorObject) {
                    premiumBannerCallback.onFailed(errorObject);
                }

                @Override
                public void onRequestStart() {
                    premiumBannerCallback.onRequestStart();
                }

                @Override
                public void onResponseComplete() {
                    premiumBannerCallback.onResponseComplete();
                }

                @Override
                public void onNetworkConnectionFailed(ConnectivityHandler handler) {
                    // The ConnectivityHandler is discarded; the view ends up receiving null in its
                    // place through the callback's onNetworkFailed.
                    premiumBannerCallback.onNetworkFailed();
                }
            }));
        }
        return newsPresenter.getNews(postfix, type, page);
    }

    /**
     * Routes list request events to the view. As a field initializer, it exists before any request
     * can be made.
     */
    private BaseRequestCallback<PremiumListBean> premiumListCallback = new BaseRequestCallback<PremiumListBean>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();
        }

        @Override
        public void onSuccess(PremiumListBean result) {
            view.onPremiumListReceived(result);
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onPremiumListFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            // The view gets null because BaseRequestCallback.onNetworkFailed carries no handler to
            // pass on.
            view.onNetworkConnectionFailed(null);
        }
    };

    private BaseRequestCallback<List<NewsBean>> premiumBannerCallback = new BaseRequestCallback<List<NewsBean>>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();
        }

        @Override
        public void onSuccess(List<NewsBean> result) {
            view.onPremiumBannerReceived(result);
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onPremiumBannerFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            view.onNetworkConnectionFailed(null);
        }
    };

    @Override
    public void unSubscribe() {
        model.unSubscribe();
        // The news presenter is unsubscribed only if a banner request created it.
        if(newsPresenter != null){
            newsPresenter.unSubscribe();
        }
    }
}
