/*
 * Records which news articles the user has viewed and relays view events to per-Fragment
 * listeners. Each article is keyed as id plus parsed publish time. The keys live in a static
 * in-memory list that is mirrored as a comma-joined string in the "viewed_article"
 * SharedPreferences. The private constructor makes getInstance the only way in, and that call also
 * creates the shared list and listener map. restoredViewedArticleList reloads the list from
 * storage, addToViewedList appends to both copies, and isViewed reads only the in-memory list.
 */
package com.lanvodex.ibdapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanvodex.ibdapp.MyApplication;
import com.lanvodex.ibdapp.main.NewsArticleViewedListener;
import com.lanvodex.ibdapp.model.NewsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NewsListManager {
    private static NewsListManager newsListUtils;

    private NewsListManager() {
    }

    public static NewsListManager getInstance() {
        if (newsListUtils == null) {
            newsListUtils = new NewsListManager();
            viewedList = new ArrayList<>();
            viewedListenerMap = new HashMap<Fragment, NewsArticleViewedListener>();
        }
        return newsListUtils;
    }

    private static final int CAPACITY = 10000;
    private static List<String> viewedList;

    private static Map<Fragment, NewsArticleViewedListener> viewedListenerMap;

    /**
     * Replaces the in-memory list with the stored keys. An empty stored string splits to one empty
     * entry, so the list then holds a single "".
     */
    public List<String> restoredViewedArticleList() {
        String list = MyApplication
                .getContext()
                .getSharedPreferences("viewed_article", Context.MODE_PRIVATE)
                .getString("viewed_article_list", "");
        String[] listStr = list.split(",");
        viewedList.clear();
        viewedList.addAll(Arrays.asList(listStr));
        return viewedList;
    }

    public void addToViewedList(int id, String stringDate) {
        SharedPreferences sharedPreferences = MyApplication
                .getContext()
                .getSharedPreferences("viewed_article", Context.MODE_PRIVATE);
        String list = sharedPreferences
                .getString("viewed_article_list", "");
        String uniIdString = getUniqueId(id, stringDate);
        if (viewedList.contains(uniIdString))
            return;
        // The check is <= rather than <, so the list grows to CAPACITY + 1 (10001) entries; each
        // later add evicts the oldest key first.
        if (viewedList.size() <= CAPACITY) {
            viewedList.add(uniIdString);
            list = TextUtils.isEmpty(list) ?
                    uniIdString : list + "," + uniIdString;
            sharedPreferences
                    .edit()
                    .putString("viewed_article_list", list)
                    .apply();
        } else {
            viewedList.remove(0);
            // Drops the stored text up to and including the first comma, the oldest key, keeping
            // it in step with remove(0). With no comma, indexOf gives -1 and the whole string is
            // kept.
            String newListString = list.substring(list.indexOf(",") + 1);
            sharedPreferences
                    .edit()
                    .putString("viewed_article_list", newListString + "," + uniIdString)
                    .apply();
            viewedList.add(uniIdString);
        }
    }

    public boolean isViewed(NewsBean bean) {
        return isViewed(bean.getId(), bean.getPublishDate());
    }

    public boolean isViewed(int id, String stringDate) {
        // Id 0 is always reported as not viewed, whatever the date.
        if (id == 0)
            return false;
        String uniIdString = getUniqueId(id, stringDate);
        return viewedList.contains(uniIdString);
    }

    /**
     * Parses the date in the device's default time zone, e.g. id 42 gives "42-<epoch millis>". A
     * null or unparseable date is caught and gives "42-", so every such date for one id shares a
     * key.
     */
    public String getUniqueId(int id, String stringDate) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        try {
            Date date = df.parse(stringDate);
            return id + "-" + date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id + "-";
    }

    public void onViewed(int articleId, String date) {
        for (Fragment f : viewedListenerMap.keySet()) {
            NewsArticleViewedListener listener = viewedListenerMap.get(f);
            if (listener != null) {
                listener.onViewed(articleId, date);
            }
        }
    }

    public void setOnNewsArticleViewedListener(Fragment fragment, NewsArticleViewedListener listener) {
        // put returns the previous listener, so the lifecycle observer is attached only on a
        // fragment's first registration; later calls just swap the listener.
        if (viewedListenerMap.put(fragment, listener) == null) {
            fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The entry is removed at ON_DESTROY and the observer detaches itself, so
                        // the map stops holding the destroyed fragment.
                        viewedListenerMap.remove(fragment);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }
}
