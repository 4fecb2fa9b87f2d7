package com.lanvodex.ibdapp;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * Grows its own height to fit every row, so it can sit inside a scrolling parent without scrolling
 * itself.
 */
public class WrapHeightGridView extends GridView {

    private ViewGroup.LayoutParams params;
    private int oldCount = 0;

    public WrapHeightGridView(Context context) {
        super(context);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WrapHeightGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Resize to fit all rows whenever the item count changes; needs a laid-out child to measure
        if (getCount() != oldCount && getChildAt(0) != null) {
            int itemHeight = getChildAt(0).getHeight() + 1;
            // Recorded before setLayoutParams so the redraw that follows the resize does not
            // resize again.
            oldCount = getCount();
            params = getLayoutParams();
            // Row count rounds up so a partial last row is included. Example: 9 items, 3 columns,
            // child height 99 gives 3 rows * 100 = 300.
            params.height = ((getCount() + getNumColumns() - 1) / getNumColumns()) * itemHeight;
            setLayoutParams(params);
        }
        super.onDraw(canvas);
    }
}
