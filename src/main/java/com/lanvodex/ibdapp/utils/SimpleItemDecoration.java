/*
 * A RecyclerView item decoration that gives every item the same fixed left, top, right and bottom
 * offsets passed to the constructor.
 */
package com.lanvodex.ibdapp.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the same offsets in pixels around every item: left, top, right and bottom.
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SimpleItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets of neighbouring items add up. With top 8 and bottom 8, two stacked items end up
        // 16 pixels apart.
        outRect.set(left, top, right, bottom);
    }
}
