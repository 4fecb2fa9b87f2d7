/*
 * Sends VAST error-tracking requests through a Volley queue shared in a static field of
 * VolleyRequestQueueFactory, and stops that queue when the lifecycle dispatcher reports
 * ON_DESTROY.
 */
package com.longtailvideo.jwplayer.vast.request;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.OnDestroyListener;
import com.jwplayer.network.volley.VolleyRequestQueueFactory;

public final class VastRequestDispatcher implements OnDestroyListener {
    private VolleyRequestQueueFactory requestQueueFactory;
    private RequestQueue requestQueue;

    public VastRequestDispatcher(Context context, VolleyRequestQueueFactory volleyRequestQueueFactory, LifecycleEventDispatcher lifecycleEventDispatcher) {
        this.requestQueueFactory = volleyRequestQueueFactory;
        // The queue is shared and created lazily on first use
        if (VolleyRequestQueueFactory.requestQueue == null) {
            VolleyRequestQueueFactory.requestQueue = Volley.newRequestQueue(context);
        }
        this.requestQueue = VolleyRequestQueueFactory.requestQueue;

        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    }

    public final void sendErrorTracking(String trackingUrl, int vastErrorCode) {
        // The cache is cleared so a repeated tracking URL is fetched again rather than answered
        // from cache.
        requestQueue.getCache().clear();
        // Fills the [REASON] macro with the error code; for example, "…?err=[REASON]" with code
        // 100 becomes "…?err=100".
        String url = trackingUrl.replace("[REASON]", String.valueOf(vastErrorCode));
        this.requestQueue.add(VolleyRequestQueueFactory.createRequest(url));
    }

    @Override
    public final void onDestroy() {
        requestQueue.stop();
        // The shared field is cleared only if it still holds this queue, so a queue set up
        // afterwards by another instance is kept.
        if (VolleyRequestQueueFactory.requestQueue == requestQueue) {
            VolleyRequestQueueFactory.requestQueue = null;
        }
    }
}
