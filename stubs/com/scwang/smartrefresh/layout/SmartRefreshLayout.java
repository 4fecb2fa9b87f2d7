// Stand-in for SmartRefreshLayout v1 (not served here): only a view type for the layouts that
// name it, a FrameLayout showing its content. (The served v2 layout is built against the old
// support library, which the build lacks, so it can't be extended here.)
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
