/*
 * Keeps a sponsored news row's views in step with three bound values: a news item, a click handler
 * and a viewed flag. Each setter stores its value, ORs a bit into mDirtyFlags (news 0x1, handler
 * 0x2, viewed 0x4, with 0x8 meaning refresh everything) and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views that depend on
 * them. The cover image and title follow the news item, and the date and title colors follow the
 * viewed flag. A click on the row container goes through one callback object to whichever handler
 * is set at click time.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvodex.ibdapp.R;

public class NewsSponsoredBindingImpl extends NewsSponsoredBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings locates every bound view by its tag alone and
     * the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1; it forwards clicks to
     * _internalCallbackOnClick on this object.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public NewsSponsoredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, and the casts below read slot 0 as the container, 1
        // as the cover, 2 as the title and 3 as the date, so those indexes must match the layout's
        // numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewsSponsoredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that the lookup relied on, so the views' tag slots no longer hold
        // binding markers.
        this.container.setTag(null);
        this.coverImageView.setTag(null);
        this.dateTextView.setTag(null);
        this.titleArticleTextView.setTag(null);
        // Attaches this binding to the root view so the binding can later be retrieved from it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback9 is assigned, because the first pass (flag 0x8) attaches that
        // listener to the container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them in: 0x8 alone passes every mask tested
                // in executeBindings (0x9, 0xc and 0x8), so all views are refreshed on the next
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 32, 36 and 21 are the same values the setters pass to notifyPropertyChanged; any
        // other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (32 == variableId) {
            setNews((com.lanvodex.ibdapp.model.NewsBean) variable);
        }
        else if (36 == variableId) {
            setOnNewsClick((com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked) variable);
        }
        else if (21 == variableId) {
            setIsViewed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.lanvodex.ibdapp.model.NewsBean News) {
        this.mNews = News;
        synchronized(this) {
            // Bit 0x1, together with 0x8, forms mask 0x9, which guards the image and title work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setOnNewsClick(@Nullable com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked OnNewsClick) {
        this.mOnNewsClick = OnNewsClick;
        synchronized(this) {
            // Bit 0x2 is never tested alone in executeBindings; the click callback reads
            // mOnNewsClick when the click happens, so a new handler takes effect without redrawing
            // anything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsViewed(boolean IsViewed) {
        this.mIsViewed = IsViewed;
        synchronized(this) {
            // Bit 0x4 joins mask 0xc, so changing only the viewed flag recolors the text without
            // reloading the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0, so no observed field exists whose change
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside the lock means a setter called during this pass writes
            // into a fresh mDirtyFlags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsThumbnailImage150SizeUrl = null;
        // Each bound value is read once into a local, so the whole pass works from one consistent
        // snapshot.
        com.lanvodex.ibdapp.model.NewsBean news = mNews;
        java.lang.CharSequence newsTitleTextViewAndroidTextTitleJavaLangObjectNull = null;
        com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked onNewsClick = mOnNewsClick;
        java.lang.String newsTitle = null;
        boolean isViewed = mIsViewed;
        int viewedDateTextViewAndroidColorPreviousViewedDateTextViewAndroidColorNewsSubtitle = 0;
        int viewedTitleArticleTextViewAndroidColorPreviousViewedTitleArticleTextViewAndroidColorMarketListTitle = 0;
        java.lang.String newsThumbnailImageUrl = null;
        android.text.Spanned newsTitleFromHtml = null;
        boolean newsThumbnailImage150SizeUrlNull = false;
        boolean newsTitleNull = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null news item leaves both the URL and the title null, which later gives a
                // null image URL and a null title text.
                if (news != null) {
                    // read news.thumbnailImage150SizeUrl
                    newsThumbnailImage150SizeUrl = news.getThumbnailImage150SizeUrl();
                    // read news.title
                    newsTitle = news.getTitle();
                }


                // read news.thumbnailImage150SizeUrl == null
                newsThumbnailImage150SizeUrlNull = newsThumbnailImage150SizeUrl == null;
                // read news.title == null
                newsTitleNull = newsTitle == null;
            if((dirtyFlags & 0x9L) != 0) {
                // These bits only steer later steps in this same pass: 0x80 asks for the fallback
                // URL and 0x100 asks for HTML parsing. For example, a news item with a null
                // 150-size URL and a non-null title sets 0x80 and 0x100, so the full thumbnail URL
                // is read and the title is parsed.
                if(newsThumbnailImage150SizeUrlNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(newsTitleNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A viewed row gets one shared color for date and title; an unviewed row uses separate
            // subtitle and title colors.
            if (isViewed) {

                viewedDateTextViewAndroidColorPreviousViewedDateTextViewAndroidColorNewsSubtitle = getColorFromResource(dateTextView, R.color.color_previous_viewed);
                viewedTitleArticleTextViewAndroidColorPreviousViewedTitleArticleTextViewAndroidColorMarketListTitle = getColorFromResource(titleArticleTextView, R.color.color_previous_viewed);
            } else {

                viewedDateTextViewAndroidColorPreviousViewedDateTextViewAndroidColorNewsSubtitle = getColorFromResource(dateTextView, R.color.color_news_subtitle);
                viewedTitleArticleTextViewAndroidColorPreviousViewedTitleArticleTextViewAndroidColorMarketListTitle = getColorFromResource(titleArticleTextView, R.color.color_market_list_title);
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(isViewed) {
                        dirtyFlags |= 0x820L;
                }
                else {
                        dirtyFlags |= 0x410L;
                }
            }
        }
        // The full-size thumbnail URL is read only when the 150-size URL was null.
        if ((dirtyFlags & 0x80L) != 0) {

                if (news != null) {
                    // read news.thumbnailImageUrl
                    newsThumbnailImageUrl = news.getThumbnailImageUrl();
                }
        }
        // Html.fromHtml runs only for a non-null title, because bit 0x100 is set only in that
        // case.
        if ((dirtyFlags & 0x100L) != 0) {

                // read android.text.Html.fromHtml(news.title)
                newsTitleFromHtml = android.text.Html.fromHtml(newsTitle);
        }
        // Resolves the final values: the smaller URL unless it is null, and a parsed title unless
        // the raw title is null.
        if ((dirtyFlags & 0x9L) != 0) {

                // read news.thumbnailImage150SizeUrl == null ? news.thumbnailImageUrl : news.thumbnailImage150SizeUrl
                newsThumbnailImage150SizeUrl = ((newsThumbnailImage150SizeUrlNull) ? newsThumbnailImageUrl : newsThumbnailImage150SizeUrl);
                // read news.title == null ? null : android.text.Html.fromHtml(news.title)
                newsTitleTextViewAndroidTextTitleJavaLangObjectNull = ((newsTitleNull) ? null : newsTitleFromHtml);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.lanvodex.ibdapp.utils.ImageUtil.loadImage(this.coverImageView, newsThumbnailImage150SizeUrl, 8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleArticleTextView, newsTitleTextViewAndroidTextTitleJavaLangObjectNull);
        }
        // Only a full refresh (the constructor or invalidateAll) attaches the listener, and it
        // attaches the same object every time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mCallback9);
        }
        // For example, setIsViewed(true) alone leaves flags at 0x4, so the 0x9 block is skipped
        // and only these two color calls run.
        if ((dirtyFlags & 0xcL) != 0) {

            this.dateTextView.setTextColor(viewedDateTextViewAndroidColorPreviousViewedDateTextViewAndroidColorNewsSubtitle);
            this.titleArticleTextView.setTextColor(viewedTitleArticleTextViewAndroidColorPreviousViewedTitleArticleTextViewAndroidColorMarketListTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onNewsClick
        com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked onNewsClick = mOnNewsClick;
        // news
        com.lanvodex.ibdapp.model.NewsBean news = mNews;
        // onNewsClick != null
        boolean onNewsClickJavaLangObjectNull = false;



        // The handler and news item are read when the click happens; a null handler makes the
        // click do nothing, while a null news item is passed on as it is.
        onNewsClickJavaLangObjectNull = (onNewsClick) != (null);
        if (onNewsClickJavaLangObjectNull) {




            onNewsClick.onNewsClicked(callbackArg_0, news);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
