/*
 * A news presenter that acts as its own INewsView. loadMore builds a "tag/pageNo/pageSize" path
 * and hands the model a NewsCallbackImpl whose view is this presenter, and each INewsView method
 * forwards the result unchanged to viewProxy. The static mergeNewsList joins a loaded page onto an
 * existing list. When the page starts with an article older than the last local one, it first cuts
 * the local tail from the local copy of that article onward, so overlapping articles are not shown
 * twice. needTrim decides when that cut applies.
 */
package com.lanvodex.ibdapp.newsarticle.presenter;

import com.lanvodex.ibdapp.main.news.presenter.NewsPresenter;
import com.lanvodex.ibdapp.main.news.view.INewsView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.utils.ConnectivityHandler;
import com.lanvodex.ibdapp.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Subscription;

public class SwipingNewsPresenter extends NewsPresenter implements INewsView {

    public SwipingNewsPresenter(INewsView view) {
        super(view);
    }

    @Deprecated
    @Override
    public Subscription getNews(String tag, int start, int size) {
        // Kept only as an alias. It treats start and size as page number and page size and uses
        // section 0.
        return loadMore(tag, start, size, 0);
    }

    @Override
    public Subscription loadMore(String tag, int pageNo, int pageSize, int sectionIndex) {
        // For example, tag "markets", page 2 and size 20 give "markets/2/20".
        String url = tag + "/" + pageNo + "/" + pageSize;
        return model.getNews(url, new NewsCallbackImpl(this, tag, sectionIndex));
    }


    //news 非空，去重合并两个集合
    public static List<NewsBean> mergeNewsList(List<NewsBean> news, List<NewsBean> moreNews) {
        // Modifies and returns the news list. moreNews is also modified, because its null entries
        // are removed.
        if (news == null) news = new ArrayList<>();
        if (moreNews == null || moreNews.size() == 0) return news;
        // With an empty local list, moreNews is copied as is, so its null entries are kept on this
        // path.
        if (news.size() == 0) {
            news.addAll(moreNews);
            return news;
        }
        news.removeAll(Collections.singleton((NewsBean) null));
        moreNews.removeAll(Collections.singleton((NewsBean) null));
        NewsBean lastLocal = news.get(news.size() - 1);
        NewsBean firstRemote = moreNews.get(0);
        // the last local article is newer than the first fetched one, so drop the overlapping tail
        if (needTrim(lastLocal, firstRemote) && firstRemote.getId() != 0) {
            // An id of 0 counts as no id, so no trimming happens. start stays past the last index
            // when no local article has the fetched id.
            int start = news.size();
            // Searches from the end for the local copy of the first fetched article. For example,
            // local ids [5,6,7,8] with a fetched first id of 7 give start=2, so 7 and 8 are
            // removed and then the whole page is appended.
            for (int i = news.size() - 1; i >= 0; i--) {
                NewsBean newsBean = news.get(i);
                if (newsBean.getId() == firstRemote.getId()) {
                    start = i;
                    break;
                }
            }
            news.removeAll(news.subList(start, news.size()));
        }
        news.addAll(moreNews);
        return news;
    }

    /**
     * Returns true when either publish date is missing or either one fails to parse. When both
     * parse, it returns true only if the old article is strictly later, so equal times give false.
     */
    public static boolean needTrim(NewsBean oldArticle, NewsBean newArticle) {
        String newTime = newArticle.getPublishDate();
        String oldTime = oldArticle.getPublishDate();
        if (newTime != null && oldTime != null) {
            long newTimeMs;
            long oldTimeMs;
            try {
                Date d = TimeFormatter.parseEstTime2Date(newTime);
                newTimeMs = d.getTime();

                d = TimeFormatter.parseEstTime2Date(oldTime);
                oldTimeMs = d.getTime();

            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            return oldTimeMs > newTimeMs;
        }
        return true;
    }

    @Override
    public void onNewsReceived(List<NewsBean> newArticles) {
        viewProxy.onNewsReceived(newArticles);
    }

    @Override
    public void onNewsFailed(ErrorObject errorObject) {
        viewProxy.onNewsFailed(errorObject);
    }

    @Override
    public void onNewsRefreshed(List<NewsBean> newArticles) {
        viewProxy.onNewsRefreshed(newArticles);
    }

    @Override
    public void onRequestStart() {
        viewProxy.onRequestStart();
    }

    @Override
    public void onResponseComplete() {
        viewProxy.onResponseComplete();
    }

    @Override
    public void onNetworkConnectionFailed(ConnectivityHandler connectivityHandler) {
        viewProxy.onNetworkConnectionFailed(connectivityHandler);
    }
}
