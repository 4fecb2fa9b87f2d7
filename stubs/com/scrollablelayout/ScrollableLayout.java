// Stand-in for ScrollableLayout (not served here): a vertical LinearLayout whose first child is a
// header that scrolls away before the content's scroll container scrolls, and comes back once the
// container is scrolled to its top (through the platform's nested scrolling).
package com.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper helper = new ScrollableHelper();

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content gets the whole height, so it fills the layout once the header is gone.
        if (getChildCount() > 1 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            View content = getChildAt(getChildCount() - 1);
            measureChild(content, widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int maxScroll = getChildCount() > 1 ? getChildAt(0).getHeight() : 0;
        int scroll = getScrollY();
        int delta = 0;
        if (dy > 0 && scroll < maxScroll) {
            delta = Math.min(dy, maxScroll - scroll);
        } else if (dy < 0 && scroll > 0 && helper.isTop()) {
            delta = Math.max(dy, -scroll);
        }
        if (delta != 0) {
            scrollBy(0, delta);
            consumed[1] = delta;
        }
    }
}
