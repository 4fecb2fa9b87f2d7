/*
 * Receives a scroll change as the new and old x and y.
 */
package com.lanvodex.ibdapp.widgets;

public interface OnScrollChangedListener {
  void onScrollChanged(int x, int y, int oldX, int oldY);
}
