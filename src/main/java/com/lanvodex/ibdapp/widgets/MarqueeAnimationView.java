/*
 * Ticker that lines item views up in an inner horizontal LinearLayout and slides that row left in
 * an endless linear loop. setMarqueeItems either lets OnItemUpdateListener refresh the current
 * children or, when the item count changes, swaps them all; it then starts the scroll if it is not
 * running. Each cycle moves the row by the width of its first third of children and then restarts
 * at 0. The data, ETF data and status fields are only stored for callers.
 */
package com.lanvodex.ibdapp.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanvodex.ibdapp.model.IndicesDataBean;

import java.util.List;

public class MarqueeAnimationView extends FrameLayout {


	/**
	 * Divisor of the item count that sets how many children one cycle spans.
	 */
	public final static int GROUP_COUNT = 3;

	private ObjectAnimator translateAnimator;
	/**
	 * MAX_VALUE means no items have been set yet.
	 */
	private int itemCount = Integer.MAX_VALUE;

	private LinearLayout itemContainer;

	private List<View> marqueeItems;
	private List<IndicesDataBean.MarketIndicesBean> data;
	private List<IndicesDataBean.EtfIndicesBean> etfData;
	private String currentMarketStatus;

	private boolean isScrolling = false;

	private OnItemUpdateListener itemUpdateListener;

	public MarqueeAnimationView(Context context) {
		super(context);
		init();
	}

	public MarqueeAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MarqueeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		setLayerType(View.LAYER_TYPE_HARDWARE, null);
		itemContainer = new LinearLayout(getContext());
		// An exact width of Integer.MAX_VALUE lets the row run past the view's edge instead of
		// being squeezed to fit it.
		LayoutParams layoutParams = new LayoutParams(Integer.MAX_VALUE, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		itemContainer.setLayoutParams(layoutParams);
		itemContainer.setOrientation(LinearLayout.HORIZONTAL);
		itemContainer.setGravity(Gravity.CENTER_VERTICAL);
		addView(itemContainer);
	}

	public List<View> getMarqueeItems() {
		return marqueeItems;
	}

	public void setMarqueeItems(List<View> marqueeItems) {
		this.marqueeItems = marqueeItems;
		boolean isItemCountChanged = false;
		// The first call only records the count, so it never counts as a change.
		if (itemCount == Integer.MAX_VALUE) {
			itemCount = marqueeItems.size();
		} else {
			isItemCountChanged = itemCount != marqueeItems.size();
			itemCount = marqueeItems.size();
		}
		// Reuse existing child views unless the number of items changed
		if (itemContainer.getChildCount() != 0 && !isItemCountChanged) {
			// Existing children are rebound by index, and the views in the new list are not added.
			// With no listener, nothing changes.
			if (itemUpdateListener != null)
				for (int i = 0; i < itemContainer.getChildCount(); i++)
					itemUpdateListener.onUpdate(itemContainer.getChildAt(i), i);
		} else {
			itemContainer.removeAllViews();
			for (int i = 0; i < marqueeItems.size(); i++) {
				itemContainer.addView(marqueeItems.get(i));
			}
		}
		if (!isScrolling) {
			startScroll();
		}
	}


	public List<IndicesDataBean.MarketIndicesBean> getData() {
		return data;
	}

	public void setData(List<IndicesDataBean.MarketIndicesBean> data) {
		this.data = data;
	}

	public List<IndicesDataBean.EtfIndicesBean> getEtfData() {
		return etfData;
	}

	public void setEtfData(List<IndicesDataBean.EtfIndicesBean> etfData) {
		this.etfData = etfData;
	}

	public String getCurrentMarketStatus() {
		return currentMarketStatus;
	}

	public void setCurrentMarketStatus(String currentMarketStatus) {
		this.currentMarketStatus = currentMarketStatus;
	}

	public void startScroll() {
		// Unspecified measure specs let the children report their full widths before those widths
		// are summed.
		measure(0, 0);
		if (translateAnimator == null) {
			// Scroll distance is the width of one group of items
			int w = 0;
			// For example, 9 items sum the first 3 widths. With fewer than 3 items the loop never
			// runs and w stays 0.
			for (int i = 0; i < itemCount / GROUP_COUNT; i++) {
				// A missing child makes the distance 0, so the row then stays where it is.
				if (itemContainer.getChildAt(i) == null) {
					w = 0;
					break;
				}
				w += itemContainer.getChildAt(i).getMeasuredWidth();
			}
			// Built once and reused, so later item changes keep the first distance. Each cycle
			// lasts 20 seconds.
			translateAnimator = ObjectAnimator.ofFloat(itemContainer, "translationX", 0, -w).setDuration(20000);
			// Starting this animator cancels any other ObjectAnimator running on the same target
			// and property.
			translateAnimator.setAutoCancel(true);
			translateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
			translateAnimator.setRepeatMode(ObjectAnimator.RESTART);
			translateAnimator.setInterpolator(new LinearInterpolator());
			translateAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					isScrolling = true;
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					super.onAnimationCancel(animation);
					isScrolling = false;
				}
			});
			translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
				}
			});

		}
		translateAnimator.start();
	}

	public void stopScroll() {
		if (translateAnimator != null) {
			// Cancelling fires onAnimationCancel, which clears isScrolling so the next
			// setMarqueeItems starts the scroll again.
			translateAnimator.cancel();
		}
	}

	public void setItemUpdateListener(OnItemUpdateListener itemUpdateListener) {
		this.itemUpdateListener = itemUpdateListener;
	}

	public OnItemUpdateListener getItemUpdateListener() {
		return itemUpdateListener;
	}

	public boolean isScrolling() {
		return isScrolling;
	}

	public boolean isEmpty() {
		if (itemContainer == null || itemContainer.getChildCount() == 0) {
			return true;
		}
		return false;
	}

	public LinearLayout getItemContainer() {
		return itemContainer;
	}

	public interface OnItemUpdateListener {
		void onUpdate(View targetView, int index);
	}
}
