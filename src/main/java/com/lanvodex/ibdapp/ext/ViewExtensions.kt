package com.lanvodex.ibdapp.ext

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

fun ViewGroup.isChildVisible(view: View?): Boolean {
    // A null view counts as not visible.
    if (view == null) {
        return false
    }

    // checks if view is visible on the screen
    val visibleRect = Rect()
    // Returns whether the parent reports any part of the child as visible, using the rectangle
    // held in visibleRect when the call runs.
    view.getLocalVisibleRect(visibleRect)

    // checks if view is visible in the parent
    val localRect = Point()
    val childVisibleRect = getChildVisibleRect(view, visibleRect, localRect)

    return childVisibleRect
}
