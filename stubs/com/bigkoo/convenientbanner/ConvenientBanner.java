// Stand-in for ConvenientBanner (not served here): a FrameLayout with a ViewPager (served
// androidx.viewpager) that pages through the holders made for the data, optionally looping, turns
// the page on a timer, and shows a row of page indicators (one drawable for the other pages, one
// for the current page).
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    public enum PageIndicatorAlign { CENTER_HORIZONTAL }

    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private final List<T> data = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private boolean canLoop;
    private int[] indicatorIds;
    private long turningTime;
    private boolean turning;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!turning) return;
            setCurrentItem(getCurrentItem() + 1, true);
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> pages) {
        holderCreator = creator;
        data.clear();
        data.addAll(pages);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(container.getContext()).inflate(holderCreator.getLayoutId(), container, false);
                Holder<T> holder = holderCreator.createHolder(page);
                holder.updateUI(data.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setPageIndicator(indicatorIds);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] drawableIds) {
        indicatorIds = drawableIds;
        indicators.removeAllViews();
        if (drawableIds == null) return this;
        for (int i = 0; i < data.size(); i++) {
            indicators.addView(new ImageView(getContext()));
        }
        updateIndicators();
        return this;
    }

    /**
     * The align argument is ignored and the indicator row always sits bottom centre, unlike the
     * library, whose PageIndicatorAlign also offers left and right alignment and is honoured.
     */
    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) indicators.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicators.requestLayout();
        return this;
    }

    /**
     * Touching the banner does not pause the turning here, unlike the library, which stops turning
     * on touch down and restarts it on release.
     */
    public ConvenientBanner<T> startTurning(long turningTime) {
        stopTurning();
        this.turningTime = turningTime;
        turning = true;
        postDelayed(turnPage, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnPage);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Past the last page it goes back to the first when looping, else it stays on the last. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = data.size();
        if (count == 0) return;
        // Looping wraps the index with floorMod, so with 3 pages item 3 becomes 0 and a smooth
        // scroll runs back across every page to the first, unlike the library, which pads its
        // adapter count so the next page follows on.
        int target = canLoop ? Math.floorMod(item, count) : Math.max(0, Math.min(item, count - 1));
        viewPager.setCurrentItem(target, smoothScroll);
    }

    private void updateIndicators() {
        if (indicatorIds == null || indicatorIds.length < 2) return;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < indicators.getChildCount(); i++) {
            ((ImageView) indicators.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }
}
