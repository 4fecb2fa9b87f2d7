/*
 * Shows news articles and videos in a swipeable ViewPager2, starting at the item the caller passed
 * in the "NewsBean" extra. A bean with no route URL or with index -1 is shown alone. Otherwise the
 * presenter fetches pages of PER_PAGE items from that route, onNewsReceived merges them into
 * cachedNewsArray and finds the passed item again, and page changes start further loads once the
 * user passes the middle of the last page. onRequestStart and onResponseComplete wrap each request
 * by setting isLoadingMore. A load asked for while another is running is recorded in hasTaskCached
 * and replayed when the running one completes.
 */
package com.lanvodex.ibdapp.newsarticle;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.databinding.ActivitySwipeNewsBinding;
import com.lanvodex.ibdapp.main.news.view.INewsView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.newsarticle.presenter.SwipingNewsPresenter;
import com.lanvodex.ibdapp.video.VideoFragment;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SwipingNewsActivity extends BaseActivity implements INewsView {

    private ActivitySwipeNewsBinding binding;
    private NewsBean passedNewsBean;
    /**
     * Page size for requests; onCreate enlarges it when the starting index would not fit in the
     * first page.
     */
    private int PER_PAGE = 50;
    /**
     * Zero-based page counter, incremented after every received response, including an empty one.
     * The request offset is CURRENT_PAGE * PER_PAGE.
     */
    private int CURRENT_PAGE = 0;
    private SwipingNewsPresenter newsPresenter;
    private NewsArticleViewModel viewModel;
    private List<NewsBean> cachedNewsArray = new ArrayList<>();
    private int currentViewPagerIndex = 0;
    private SwipingNewsPagerAdapter swipingPagerAdapter;
    private boolean isLoadingMore = false;
    private boolean hasTaskCached = false;
    private boolean hasNoMoreData = false;
    private boolean isFirstLoading = true;

    @Override
    protected void unSubscribeRequests() {
        if (newsPresenter != null) {
            newsPresenter.unSubscribe();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySwipeNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle bundle = getIntent().getExtras();
        // On either failure the activity stays open with an empty pager and no presenter, so the
        // load call in onResume does nothing.
        if (bundle == null) {
            toast("Sorry, we're unable to load the news.");
            return;
        }
        passedNewsBean = bundle.getParcelable("NewsBean");
        if (passedNewsBean == null) {
            toast("Sorry, we're unable to load the news.");
            return;
        }
        // Standalone mode creates no presenter or view model, so paging never starts and the
        // page-change callback is not registered.
        if (passedNewsBean.getRequestRouteUrl() == null || passedNewsBean.getIndexInResponse() == -1) {
            cachedNewsArray.add(passedNewsBean);
            swipingPagerAdapter = new SwipingNewsPagerAdapter(getSupportFragmentManager(), getLifecycle(), cachedNewsArray, currentViewPagerIndex);
            binding.swipingArticleViewPager.setAdapter(swipingPagerAdapter);
            binding.swipingArticleViewPager.setCurrentItem(0, false);
            return;
        }
        newsPresenter = new SwipingNewsPresenter(this);
        int indexInResponse = passedNewsBean.getIndexInResponse();

        // adjust PER_PAGE value in case the desired discreet news is out of range
        if (indexInResponse >= PER_PAGE) {
            // For example, index 70 raises PER_PAGE from 50 to 120, so the first request covers
            // positions 0 to 119.
            PER_PAGE += indexInResponse;
        }

        viewModel = new ViewModelProvider(this).get(NewsArticleViewModel.class);

        // Because the index starts at the passed position, the first onPageSelected for that
        // position does not count as a swipe.
        currentViewPagerIndex = indexInResponse;
        binding.swipingArticleViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only a real change of page marks the view model as swiped; selecting the same
                // position again just publishes it again.
                if (currentViewPagerIndex != position) {
                    viewModel.setSwipe(true);
                }
                currentViewPagerIndex = position;
                viewModel.setPosition(currentViewPagerIndex);

                if (!isLoadingMore && !hasNoMoreData && shouldLoadMore()) {
                    appendNewsCacheList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first load happens here rather than in onCreate, and later resumes load only if
        // nothing has arrived yet.
        if (cachedNewsArray.size() == 0) {
            appendNewsCacheList();
        }
    }

    private boolean shouldLoadMore() {
        int remaining = cachedNewsArray.size();

        // More is loaded once the index passes the middle of the last page. With 50 cached items
        // and PER_PAGE 50 the threshold is 50 - 25 = 25, so index 26 starts a load. Integer
        // division rounds PER_PAGE / 2 down.
        return currentViewPagerIndex > remaining - PER_PAGE / 2;
    }

    private void appendNewsCacheList() {
        // A request is already running, so only the wish to load is recorded here;
        // onResponseComplete replays it.
        if (isLoadingMore) {
            cacheLoadTask();
            return;
        }

        if (newsPresenter != null) {
            newsPresenter.loadMore(passedNewsBean.getRequestRouteUrl(), PER_PAGE, CURRENT_PAGE, CURRENT_PAGE * PER_PAGE);
        }
    }

    private void cacheLoadTask() {
        hasTaskCached = true;
    }

    @Override
    public void onNewsReceived(List<NewsBean> newsBeansList) {
        // An empty page stops onPageSelected from asking for more, but calls from onResume or a
        // replayed task do not check hasNoMoreData.
        if (newsBeansList.size() == 0) {
            hasNoMoreData = true;
        }
        // The first response replaces the list object itself; later responses are combined through
        // the presenter's mergeNewsList.
        if (cachedNewsArray.size() == 0) {
            cachedNewsArray = newsBeansList;
        } else {
            cachedNewsArray = SwipingNewsPresenter.mergeNewsList(cachedNewsArray, newsBeansList);
        }
        // fix current position index for subsequent news loading
        for (int i = 0; i < cachedNewsArray.size(); i++) {
            // If several beans match the passed bean's id, the last one wins. With no match the
            // index keeps its previous value.
            if (cachedNewsArray.get(i).getId() == passedNewsBean.getId()) {
                currentViewPagerIndex = i;
            }
        }
        // The adapter is created only once and positioned without animation. After that, the same
        // adapter receives the new list and is refreshed as a whole.
        if (swipingPagerAdapter == null) {
            swipingPagerAdapter = new SwipingNewsPagerAdapter(getSupportFragmentManager(), getLifecycle(), cachedNewsArray, currentViewPagerIndex);
            binding.swipingArticleViewPager.setAdapter(swipingPagerAdapter);

            binding.swipingArticleViewPager.setCurrentItem(currentViewPagerIndex, false);
        } else {
            swipingPagerAdapter.setData(cachedNewsArray);
            swipingPagerAdapter.notifyDataSetChanged();
        }

        isFirstLoading = false;
        CURRENT_PAGE++;
    }

    @Override
    public void onNewsFailed(ErrorObject errorObject) {
        Logger.w(errorObject.getErrorMessage());
    }

    @Override
    public void onNewsRefreshed(List<NewsBean> newsBeansList) {

    }

    @Override
    public void onRequestStart() {
        // The loading indicator appears only for the first request; later page loads run without
        // it.
        isLoadingMore = true;

        if (isFirstLoading) {
            showLoading();
        }
    }

    @Override
    public void onResponseComplete() {
        isLoadingMore = false;

        dismissLoading();

        // Replays a load that was asked for while this request was running.
        if (hasTaskCached) {
            appendNewsCacheList();
            hasTaskCached = false;
        }
    }

    public void setViewSwippable(boolean swippable) {
        binding.swipingArticleViewPager.setUserInputEnabled(swippable);
    }

    @Override
    protected void trackState() {

    }

    @Override
    public void onBackPressed() {
        if (!currentFragmentBackAction()) {
            super.onBackPressed();
        }
    }

    /**
     * Gives the visible page's fragment the first chance to handle back, and returns true when
     * that fragment consumed it. The lookup relies on FragmentStateAdapter tagging each fragment
     * "f" plus its item id, which by default equals the position.
     */
    public boolean currentFragmentBackAction() {
        if (swipingPagerAdapter != null) {
            int currentItem = binding.swipingArticleViewPager.getCurrentItem();
            Fragment currentFragment = swipingPagerAdapter.getFragmentManager().findFragmentByTag("f" + currentItem);
            if (currentFragment instanceof NewsArticleFragment) {
                return ((NewsArticleFragment) currentFragment).onBackPressed();
            } else if (currentFragment instanceof VideoFragment) {
                return ((VideoFragment) currentFragment).onBackPressed();
            }
        }
        return false;
    }
}
