/*
 * The help-center reply is held as a list of ArticlesBean. Each item is Parcelable, so one article
 * can be handed to another screen without refetching.
 */
package com.lanvodex.ibdapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The help-center article list, e.g. {"articles": [{"id": 1, "name": "...", "title": "...",
 * "body": "<p>...</p>"}]}.
 */
public class FaqArticlesBean {

    private List<ArticlesBean> articles;

    /**
     * Null if the reply had no articles key, since nothing here initialises the list.
     */
    public List<ArticlesBean> getArticles() {
        return articles;
    }

    /**
     * One article; passed to the article screen through a Parcel. body is its HTML text.
     */
    public static class ArticlesBean implements Parcelable {

        private long id;

        private String name;

        private String title;

        private String body;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (id, name, title, body) must match the read order in the Parcel
            // constructor. Reordering one side silently swaps fields.
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeString(this.title);
            dest.writeString(this.body);
        }

        protected ArticlesBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.title = in.readString();
            this.body = in.readString();
        }

        /**
         * Android uses this creator to rebuild the bean from a Parcel, and newArray for typed
         * arrays.
         */
        public static final Parcelable.Creator<ArticlesBean> CREATOR = new Parcelable.Creator<ArticlesBean>() {
            @Override
            public ArticlesBean createFromParcel(Parcel source) {
                return new ArticlesBean(source);
            }

            @Override
            public ArticlesBean[] newArray(int size) {
                return new ArticlesBean[size];
            }
        };
    }
}
