package com.lanvodex.ibdapp.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A web view that can keep a gesture that starts on it, such as a drag across a chart, from the
 * scrolling view around it.
 */
public class MyWebView extends BaseWebView {

    private boolean shouldInterceptTouch = false;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShouldInterceptTouch(boolean shouldInterceptTouch) {
        this.shouldInterceptTouch = shouldInterceptTouch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (shouldInterceptTouch && event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
