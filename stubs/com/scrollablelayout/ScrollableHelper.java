// Stand-in for ScrollableLayout's helper (not served here): knows which scroll container the
// layout's content scrolls in.
package com.scrollablelayout;

import android.view.View;

public class ScrollableHelper {
    private View currentScrollableContainer;

    public void setCurrentScrollableContainer(View container) {
        currentScrollableContainer = container;
        container.setNestedScrollingEnabled(true);
    }

    /** True when the container is at its top or there is none. */
    boolean isTop() {
        return currentScrollableContainer == null || !currentScrollableContainer.canScrollVertically(-1);
    }
}
