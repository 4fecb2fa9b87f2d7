/*
 * RecyclerView decoration that puts a fixed gap below every item by setting only the bottom offset
 * to space, leaving the other sides untouched.
 */
package com.lanvodex.ibdapp.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ISpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public ISpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
