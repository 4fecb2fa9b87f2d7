/*
 * Link span for article text that draws links without an underline. A link outside the two site
 * hosts opens normally on click. For a site link, the page is fetched on a background thread, its
 * short link is read as an article id, and sticky LoadNewArticleEvents are posted on the main
 * thread: one marking the start of loading, then one carrying the URL and id. If fetching fails,
 * the click falls back to URLSpan's default behaviour.
 */
package com.lanvodex.ibdapp.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.lanvodex.ibdapp.event.LoadNewArticleEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.nodes.Document;

public class URLSpanForArticleText extends URLSpan {

    public URLSpanForArticleText(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super turns the underline on, so it is switched off afterwards.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // The host check is a substring match anywhere in the URL.
        if (!getURL().contains("newsapp.example") && !getURL().contains("-news.example"))
            super.onClick(widget);
        else {
            new IBDURLHandlerExecutor(this, widget).execute();
        }
    }

    private class IBDURLHandlerExecutor {
        URLSpanForArticleText caller;
        View widget;

        public IBDURLHandlerExecutor(URLSpanForArticleText caller, View widget) {
            this.caller = caller;
            this.widget = widget;
        }

        public void execute() {
            // Each click gets its own single-thread executor. shutdown lets the queued task
            // finish, after which the thread ends.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                Handler handler = new Handler(Looper.getMainLooper());

                // The start event is posted before the fetch so subscribers can show loading while
                // it runs.
                handler.post(() -> {
                    LoadNewArticleEvent event = new LoadNewArticleEvent();
                    event.setStartLoading(true);
                    EventBus.getDefault().postSticky(event);
                });

                try {
                    Document document = Util.getHtmlDocument(getURL());
                    LoadNewArticleEvent event = new LoadNewArticleEvent();
                    event.setUrl(getURL());
                    try {
                        String shortLink = Util.getHtmlShortLink(document);
                        // A missing short link, or one that is not an integer, yields article id
                        // 0.
                        int id = Integer.parseInt(shortLink);
                        event.setArticleID(id);
                    } catch (Exception e) {
                        event.setArticleID(0);
                    }
                    handler.post(() -> EventBus.getDefault().postSticky(event));
                } catch (Exception e) {
                    e.printStackTrace();
                    // The qualified super call runs URLSpan's own onClick on the main thread and
                    // opens the link normally.
                    handler.post(() -> URLSpanForArticleText.super.onClick(widget));
                }
            });
            executor.shutdown();
        }
    }
}
