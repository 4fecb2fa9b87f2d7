/*
 * Two-state toggle. Each click slides a thumb image half the button's width right or left with a
 * Scroller, swaps the thumb's icon and background, notifies an OnSwitchListener and flips flag.
 * computeScroll moves the thumb to each scroller position and keeps invalidating until the scroll
 * ends. thumbView must be set before the first click.
 */
package com.lanvodex.ibdapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.lanvodex.ibdapp.R;

public class SwitchButton extends FrameLayout {

  /**
   * 0 means the thumb is on its starting side and 1 means a click moved it right. isChecked
   * reports 1 as true.
   */
  private int flag = 0;
  private OnSwitchListener switchListener;

  protected ImageView thumbView;
  /**
   * Static reference to the newest instance's scroller, overwritten by each new SwitchButton.
   */
  public static Scroller scroller;
  private final Scroller thumbScroller;

  public SwitchButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackground(ContextCompat.getDrawable(context, R.drawable.market_switch_button_background));
    setEnabled(true);
    thumbScroller = new Scroller(context);
    scroller = thumbScroller;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Toggle the thumb between the two halves of the button
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (flag == 0) {
          // Scrolls from the thumb's current x to half the width right of its resting x. For
          // example, a 200px-wide button moves it 100px.
          int fromX = (int) thumbView.getX();
          thumbScroller.startScroll(fromX, 0, thumbRestX() - fromX + getWidth() / 2, 0);
          thumbView.setImageResource(R.drawable.ic_arrow_white_down_thumb);
          thumbView.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.market_switch_thumb_background_down));

          if (switchListener != null) {
            switchListener.onSwitchListener(thumbView, true);
          }
          flag = 1;
        } else {
          thumbView.setImageResource(R.drawable.ic_arrow_white_up_thumb);
          thumbView.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.market_switch_thumb_background_up));
          // Mirrors the down branch: scrolls to half the width left of the thumb's resting x.
          int fromX = (int) thumbView.getX();
          thumbScroller.startScroll(fromX, 0, thumbRestX() - fromX - getWidth() / 2, 0);
          if (switchListener != null) {
            switchListener.onSwitchListener(thumbView, false);
          }
          flag = 0;
        }
        // Invalidating triggers a draw, so computeScroll starts following the scroller.
        invalidate();
      }
    });
  }

  @Override
  public void computeScroll() {
    super.computeScroll();
    // computeScrollOffset returns false once the scroll ends, which stops the invalidate loop.
    if (thumbScroller.computeScrollOffset()) {
      thumbView.setX(thumbScroller.getCurrX());
      thumbView.setY(thumbScroller.getCurrY());
      invalidate();
    }
  }

  /**
   * Uses the target x of a scroll still in progress, so a quick second click is measured from
   * where the thumb is heading; otherwise uses its current x. For example, on a 200px button, a
   * click while the thumb is at 50 on its way to 100 scrolls it to 0.
   */
  private int thumbRestX() {
    return thumbScroller.isFinished() ? (int) thumbView.getX() : thumbScroller.getFinalX();
  }


  public void setOnSwitchListener(OnSwitchListener l) {
    switchListener = l;
    // Setting a listener also re-enables the button.
    setEnabled(true);
  }

  public boolean isChecked() {
    return flag == 0 ? false : true;
  }


  public interface OnSwitchListener {
    void onSwitchListener(View view, boolean flag);
  }
}
