/*
 * Binds the news-list ad row layout. The constructor looks up the root frame, the ad container and
 * the ad view once and keeps them in fields. It also exposes the news and presenter variables
 * through setters and setVariable. The setters only store their values, and executeBindings only
 * clears the dirty flags, so nothing is pushed into the views.
 */
package com.lanvodex.ibdapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.lanvodex.ibdapp.BR;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.news.presenter.NewsPresenter;
import com.lanvodex.ibdapp.model.NewsBean;

public class NewsAdsBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The ads container takes
     * slot 1 and the ad view takes slot 2; slot 0 is the root frame, which has no id entry.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout adsContainer;
    private NewsBean mNews;
    private NewsPresenter mPresenter;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings resets the flags to 0.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout frameLayout;
    public final PublisherAdView publisherAdView;

    public NewsAdsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 must cover the highest slot index used in sViewsWithIds (2) plus the
        // root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adsContainer = (RelativeLayout) bindings[1];
        this.frameLayout = (FrameLayout) bindings[0];
        // The root's layout tag is cleared here after mapping, and setRootTag then ties the root
        // view to this binding instead.
        this.frameLayout.setTag((Object) null);
        this.publisherAdView = (PublisherAdView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setNews(NewsBean News) {
        this.mNews = News;
    }

    public void setPresenter(NewsPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    /**
     * Returns false for any id other than news or presenter, which tells the caller this layout
     * has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.news:
                setNews((NewsBean) variable);
                return true;
            case BR.presenter:
                setPresenter((NewsPresenter) variable);
                return true;
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static NewsAdsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag is rejected with an exception rather than
        // bound to the wrong fields.
        if (!"layout/child_news_list_ads_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new NewsAdsBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ads_container, 1);
        sViewsWithIds.put(R.id.publisherAdView, 2);
    }
}
