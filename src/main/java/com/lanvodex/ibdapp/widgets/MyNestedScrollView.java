/*
 * A NestedScrollView that passes each scroll change, with the new and old offsets, to the listener
 * set through setScrollChangedListener.
 */
package com.lanvodex.ibdapp.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A nested scroll view that reports every scroll to one listener.
 */
public class MyNestedScrollView extends NestedScrollView {

    /**
     * Only one listener is held; setting another replaces it, and setting null stops the reports.
     */
    private OnScrollChangedListener scrollChangedListener;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The super call keeps the standard scroll handling, and only then is the listener given
        // the offsets.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(x, y, oldX, oldY);
        }
    }
}
