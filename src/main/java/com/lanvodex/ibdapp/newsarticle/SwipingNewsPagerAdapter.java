/*
 * Supplies one fragment per NewsBean in the list, choosing a video fragment or an article fragment
 * by the bean's video flag. Each fragment's arguments carry the bean, its position and the index
 * the pager started at. The list is swapped through setData, and the caller must then refresh the
 * adapter itself.
 */
package com.lanvodex.ibdapp.newsarticle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.video.VideoFragment;

import java.util.List;

public class SwipingNewsPagerAdapter extends FragmentStateAdapter {

    private List<NewsBean> data;
    private FragmentManager fragmentManager;
    /**
     * Fixed at construction and not changed by setData, so later fragments still receive the
     * starting index.
     */
    private int currentViewPagerIndex;

    public SwipingNewsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<NewsBean> data, int currentViewPagerIndex) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        this.data = data;
        this.currentViewPagerIndex = currentViewPagerIndex;
    }

    public List<NewsBean> getData() {
        return data;
    }

    public void setData(List<NewsBean> data) {
        this.data = data;
    }

    @Override
    public Fragment createFragment(int position) {
        NewsBean newsBean = data.get(position);

        Bundle bundle = new Bundle();
        bundle.putParcelable("NewsBean", newsBean);
        bundle.putInt("index", position);
        bundle.putInt("currentViewPagerIndex", currentViewPagerIndex);
        if (newsBean.isIsVideo()) {
            return VideoFragment.newInstance(bundle);
        } else {
            return NewsArticleFragment.newInstance(bundle);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the manager given to the constructor so the activity can look up the current page's
     * fragment by tag.
     */
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
