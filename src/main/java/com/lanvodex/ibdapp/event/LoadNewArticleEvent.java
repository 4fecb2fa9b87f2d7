package com.lanvodex.ibdapp.event;

/**
 * Posted when an article link in an article is tapped: first with startLoading set, then with the
 * link's url and the article id read from its page (0 when there is none).
 */
public class LoadNewArticleEvent {

    private boolean startLoading;

    private String url;

    private int articleID;

    public boolean isStartLoading() {
        return startLoading;
    }

    public void setStartLoading(boolean startLoading) {
        this.startLoading = startLoading;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getArticleID() {
        return articleID;
    }

    public void setArticleID(int articleID) {
        this.articleID = articleID;
    }
}
