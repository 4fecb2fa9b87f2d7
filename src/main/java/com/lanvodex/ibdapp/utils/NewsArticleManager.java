/*
 * Fetches a news article through NewsArticleModel from NEWS_ARTICLE plus the given path, and
 * passes a non-null result to the callback set by setNewsBeanCallback. The callback is read only
 * when the reply arrives, so it can be set or replaced after the request has started.
 */
package com.lanvodex.ibdapp.utils;

import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.api.NewsAPI;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.newsarticle.model.NewsArticleModel;
import com.orhanobut.logger.Logger;

/**
 * Loads one article by id for a deep link and hands it to the callback.
 */
public class NewsArticleManager {

    public interface NewsBeanCallback {
        void onNewsBeanReceived(NewsBean news);
    }

    private final NewsArticleModel model = new NewsArticleModel();

    private NewsBeanCallback newsBeanCallback;

    public void setNewsBeanCallback(NewsBeanCallback newsBeanCallback) {
        this.newsBeanCallback = newsBeanCallback;
    }

    /**
     * articlePath is "/" plus the article id. A failed load is only logged.
     */
    public void getNewsArticleById(String articlePath) {
        // The path is appended as given; for example, "/12345" requests NEWS_ARTICLE + "/12345".
        model.getNewsArticle(NewsAPI.NEWS_ARTICLE + articlePath, new BaseRequestCallback<NewsBean>() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onResponseComplete() {
            }

            @Override
            public void onSuccess(NewsBean newsBean) {
                // A null article or a missing callback drops the result without any notice.
                if (newsBean != null && newsBeanCallback != null) {
                    newsBeanCallback.onNewsBeanReceived(newsBean);
                }
            }

            @Override
            public void onFailed(ErrorObject error) {
                // Only failures that come with an error object are logged; network failures pass
                // silently.
                Logger.w(error.getErrorMessage());
            }

            @Override
            public void onNetworkFailed() {
            }
        });
    }
}
