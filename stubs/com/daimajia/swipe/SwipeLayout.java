// Stand-in for SwipeLayout (not served here): a FrameLayout whose last child (the surface) can be
// dragged sideways to reveal the child beneath it (laid out at the end side); released past half
// way it stays open, else it closes. Swipe deniers and the enabled flag can stop a drag.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public interface SwipeDenier {
        /** True to keep this touch from starting a swipe. */
        boolean shouldDenySwipe(MotionEvent event);
    }

    private final List<SwipeDenier> swipeDeniers = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean dragging;
    private boolean denied;
    private float downX;
    private float downY;
    private float downTranslation;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeDenier(SwipeDenier denier) {
        swipeDeniers.add(denier);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View surface = surface();
        if (!swipeEnabled || surface == null || bottom() == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                denied = false;
                for (SwipeDenier denier : swipeDeniers) denied |= denier.shouldDenySwipe(event);
                downX = event.getX();
                downY = event.getY();
                downTranslation = surface.getTranslationX();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!denied && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View surface = surface();
        if (!dragging || surface == null) return super.onTouchEvent(event);
        int openDistance = bottom().getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float translation = downTranslation + event.getX() - downX;
                // The clamp keeps the translation between minus the bottom view's width and 0, so
                // the surface only moves left and reveals the bottom view at the right, unlike the
                // library, which also offers other drag edges.
                surface.setTranslationX(Math.max(-openDistance, Math.min(0, translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only the position decides here. With a 200px bottom view, a surface at -120
                // snaps open to -200 and one at -80 closes to 0. The fling speed that the library
                // also weighs is ignored.
                surface.animate().translationX(surface.getTranslationX() < -openDistance / 2f ? -openDistance : 0);
                return true;
            default:
                return true;
        }
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }
}
