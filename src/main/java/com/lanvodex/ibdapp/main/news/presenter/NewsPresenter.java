/*
 * Loads pages of news for a view and reports them through a proxy that tolerates a missing view.
 * Each request method builds a page URL as base/page/pageSize and gives the model a
 * NewsCallbackImpl, which tags every returned item with its index and the base route before
 * notifying the view. Plain loads and load-more use onNewsReceived with a starting-index offset,
 * while refresh restarts indices at zero and uses onNewsRefreshed instead. A separate callback
 * attaches quote data to one item of an existing list and re-sends the whole list.
 */
package com.lanvodex.ibdapp.main.news.presenter;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.news.model.NewsModel;
import com.lanvodex.ibdapp.main.news.view.INewsView;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.utils.ConnectivityHandler;

import java.util.List;

import rx.Subscription;

public class NewsPresenter extends BasePresenterImpl {

    /**
     * Callbacks talk to this proxy rather than to the view directly, so clearing the proxy's view
     * silences responses that arrive late.
     */
    protected NewsViewProxy viewProxy;
    protected NewsModel model;

    public NewsPresenter(INewsView viewProxy) {
        this.viewProxy = new NewsViewProxy(viewProxy);
        this.model = new NewsModel();
    }

    public Subscription getNewsAndIgnorelatest(String baseUrl, int page, int pageSize) {
        // With baseUrl "news", page 2 and pageSize 20 this gives "news/2/20?ignorelatest=true";
        // the callback keeps "news" as the route and starts indices at 0.
        String finalUrl = baseUrl + "/" + page + "/" + pageSize + "?ignorelatest=true";
        return model.getNews(finalUrl, new NewsCallbackImpl(viewProxy, baseUrl));
    }

    public Subscription getNews(String routeUrl, int page, int pageSize) {
        // A first page is a load-more whose items start at index 0.
        return loadMore(routeUrl, page, pageSize, 0);
    }

    /**
     * fromIndex is the position of this page's first item in the combined list, so with fromIndex
     * 20 the items get indices 20, 21 and so on.
     */
    public Subscription loadMore(String baseUrl, int page, int pageSize, final int fromIndex) {
        String finalUrl = baseUrl + "/" + page + "/" + pageSize;
        return model.getNews(finalUrl, new NewsCallbackImpl(viewProxy, baseUrl, fromIndex));
    }

    public Subscription refresh(String baseUrl, int page, int pageSize) {
        String finalUrl = baseUrl + "/" + page + "/" + pageSize;
        // The override replaces the default success path: indices start at 0 whatever the page,
        // and the presenter's viewProxy field gets onNewsRefreshed rather than onNewsReceived.
        return model.getNews(finalUrl, new NewsCallbackImpl(viewProxy, baseUrl){
            @Override
            public void onSuccess(List<NewsBean> newsBeans) {
                for (int i = 0; i < newsBeans.size(); i++) {
                    NewsBean newsBean = newsBeans.get(i);
                    newsBean.setIndexInResponse(i);
                    newsBean.setRequestRouteUrl(getRouteUrl());
                }
                if (viewProxy != null) {
                    viewProxy.onNewsRefreshed(newsBeans);
                }
            }
        });
    }


    @Override
    public void unSubscribe() {
        model.unSubscribe();
    }

    /**
     * Forwards each INewsView call to the wrapped view only when one is set.
     */
    public static class NewsViewProxy implements INewsView {

        private INewsView view;

        public NewsViewProxy(INewsView view) {
            this.view = view;
        }

        public INewsView getView() {
            return view;
        }

        /**
         * After setView(null) every forward does nothing, so responses that arrive later are
         * dropped; a new view can be attached the same way.
         */
        public void setView(INewsView view) {
            this.view = view;
        }

        @Override
        public void onNewsFailed(ErrorObject errorObject) {
            if (getView() != null) {
                getView().onNewsFailed(errorObject);
            }
        }

        @Override
        public void onRequestStart() {
            if (getView() != null) {
                getView().onRequestStart();
            }
        }

        @Override
        public void onResponseComplete() {
            if (getView() != null) {
                getView().onResponseComplete();
            }
        }

        @Override
        public void onNetworkConnectionFailed(ConnectivityHandler connectivityHandler) {
            if (getView() != null) {
                getView().onNetworkConnectionFailed(connectivityHandler);
            }
        }

        @Override
        public void onNewsReceived(List<NewsBean> newsBeanList) {
            if (getView() != null) {
                getView().onNewsReceived(newsBeanList);
            }
        }

        @Override
        public void onNewsRefreshed(List<NewsBean> newsBeans) {
            if (getView() != null) {
                getView().onNewsRefreshed(newsBeans);
            }
        }
    }

    /**
     * One instance per request; routeUrl and fromIndex are fixed at construction and stamped onto
     * each item on success.
     */
    public static class NewsCallbackImpl implements BaseRequestCallback<List<NewsBean>> {

        private int fromIndex;
        private INewsView view;
        private String routeUrl;

        public NewsCallbackImpl(INewsView view, String routeUrl) {
            // Defaults the starting index to 0.
            this(view, routeUrl, 0);
        }

        public NewsCallbackImpl(INewsView view, String routeUrl, int fromIndex) {
            this.view = view;
            this.routeUrl = routeUrl;
            this.fromIndex = fromIndex;
        }

        @Override
        public void onRequestStart() {
            if (view != null) {
                view.onRequestStart();
            }
        }

        @Override
        public void onResponseComplete() {
            if (view != null) {
                view.onResponseComplete();
            }
        }

        @Override
        public void onSuccess(List<NewsBean> newsBeans) {
            // Changes the received beans in place, then hands that same list to the view.
            for (int i = 0; i < newsBeans.size(); i++) {
                NewsBean newsBean = newsBeans.get(i);
                newsBean.setIndexInResponse(fromIndex + i);
                newsBean.setRequestRouteUrl(getRouteUrl());
            }
            if (view != null) {
                view.onNewsReceived(newsBeans);
            }
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            if (view != null) {
                view.onNewsFailed(errorObject);
            }
        }

        @Override
        public void onNetworkFailed() {
            if (view != null) {
                view.onNetworkConnectionFailed(null);
            }
        }

        public String getRouteUrl() {
            return routeUrl;
        }
    }

    /**
     * Handles quote results for one item of a list that is already loaded: the item is chosen by
     * index, receives the quotes, and the whole list goes back to the view.
     */
    public static class NewsRelatedArticleCallbackImpl implements BaseRequestCallback<List<CheckupBean>> {

        private INewsView view;
        private List<NewsBean> newsBeans;
        private NewsBean newsBean;
        private int currentIndex = 0;

        public NewsRelatedArticleCallbackImpl(INewsView view, String routeUrl) {
        }

        public NewsRelatedArticleCallbackImpl(INewsView view, List<NewsBean> newsBeans, int index) {
            this.view = view;
            this.newsBeans = newsBeans;
            // index has to lie within newsBeans, or List.get throws IndexOutOfBoundsException at
            // construction.
            this.newsBean = newsBeans.get(index);
            this.currentIndex = index;
        }

        @Override
        public void onRequestStart() {
            if (view != null) {
                view.onRequestStart();
            }
        }

        @Override
        public void onResponseComplete() {
            if (view != null) {
                view.onResponseComplete();
            }
        }

        @Override
        public void onSuccess(List<CheckupBean> data) {
            // Only the chosen item changes; the view receives the full list again through
            // onNewsReceived, as it does for a normal load.
            newsBean.setRelatedCheckupBeans(data);
            if (view != null) {
                view.onNewsReceived(newsBeans);
            }
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            if (view != null) {
                view.onNewsFailed(errorObject);
            }
        }

        @Override
        public void onNetworkFailed() {
            if (view != null) {
                view.onNetworkConnectionFailed(null);
            }
        }
    }
}
