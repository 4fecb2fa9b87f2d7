/*
 * Drives a video news row: it holds a news item, a click handler and a viewed flag, records each
 * change as a bit in mDirtyFlags (news 0x1, handler 0x2, viewed 0x4, full refresh 0x8) and redraws
 * in executeBindings. From the news item it sets the cover image, falling back to the full-size
 * thumbnail URL, and the HTML-rendered title, and it shows the related-symbols strip only when the
 * item has related checkups. The viewed flag picks the date and title colors. A tap on the row
 * container goes through one callback object to the handler's video method.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvodex.ibdapp.R;

public class NewsVideoBindingImpl extends NewsVideoBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression are found by id and placed in slots 5 to 8
        // of the bindings array; slots 0 to 4 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvImage, 5);
        sViewsWithIds.put(R.id.video_icon, 6);
        sViewsWithIds.put(R.id.article_list_focused_symbols_container, 7);
        sViewsWithIds.put(R.id.seperator, 8);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public NewsVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: five tagged views plus the four id entries registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewsVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; for example,
        // the symbols container comes first even though it sits in slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        // Only the five tagged views have their tags cleared; the four views found by id carry no
        // binding tag.
        this.articleListFocusedSymbolsScrollView.setTag(null);
        this.container.setTag(null);
        this.coverImageView.setTag(null);
        this.dateTextView.setTag(null);
        this.titleArticleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 exists, because the first full pass attaches it to the
        // container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes masks 0x9, 0xc and 0x8, so everything is redrawn on the next
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same ids as the setters' notifyPropertyChanged calls; an unknown id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setOnNewsClick(@Nullable com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked OnNewsClick) {
        this.mOnNewsClick = OnNewsClick;
        synchronized(this) {
            // This bit triggers no view update; the click callback reads mOnNewsClick at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsViewed(boolean IsViewed) {
        this.mIsViewed = IsViewed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are bound, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int newsRelatedCheckUpBeansJavaUtilListIsEmptyBooleanTrueViewGONEViewVISIBLE = 0;
        java.lang.String newsThumbnailImage150SizeUrl = null;
        com.lanvodex.ibdapp.model.NewsBean news = mNews;
        com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked onNewsClick = mOnNewsClick;
        boolean newsRelatedCheckUpBeansJavaUtilListIsEmpty = false;
        java.util.List<com.lanvodex.ibdapp.model.CheckupBean> newsRelatedCheckUpBeans = null;
        java.lang.CharSequence newsTitleTextViewAndroidTextTitleJavaLangObjectNull = null;
        boolean isViewed = mIsViewed;
        int viewedTitleArticleTextViewAndroidColorPreviousViewedTitleArticleTextViewAndroidColorMarketListTitle = 0;
        int viewedDateTextViewAndroidColorPreviousViewedDateTextViewAndroidColorGray = 0;
        java.lang.String newsThumbnailImageUrl = null;
        java.lang.String newsTitle = null;
        android.text.Spanned newsTitleFromHtml = null;
        boolean newsRelatedCheckUpBeansNull = false;
        boolean newsThumbnailImage150SizeUrlNull = false;
        boolean newsTitleNull = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null news item leaves all three values null, so the list counts as missing,
                // the strip is hidden and the title text is null.
                if (news != null) {
                    // read news.relatedCheckUpBeans
                    newsRelatedCheckUpBeans = news.getRelatedCheckUpBeans();
                    // read news.thumbnailImage150SizeUrl
                    newsThumbnailImage150SizeUrl = news.getThumbnailImage150SizeUrl();
                    // read news.title
                    newsTitle = news.getTitle();
                }


                // read news.relatedCheckUpBeans == null
                newsRelatedCheckUpBeansNull = newsRelatedCheckUpBeans == null;
                // read news.thumbnailImage150SizeUrl == null
                newsThumbnailImage150SizeUrlNull = newsThumbnailImage150SizeUrl == null;
                // read news.title == null
                newsTitleNull = newsTitle == null;
            if((dirtyFlags & 0x9L) != 0) {
                // The pairs 0x8000/0x4000, 0x200/0x100 and 0x2000/0x1000 record whether the list,
                // the 150-size URL and the title are null; the set bits 0x4000, 0x200 and 0x1000
                // enable the extra reads below.
                if(newsRelatedCheckUpBeansNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(newsThumbnailImage150SizeUrlNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(newsTitleNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A viewed row uses one shared color for title and date; otherwise the title gets the
            // list-title color and the date gets gray.
            if (isViewed) {

                viewedTitleArticleTextViewAndroidColorPreviousViewedTitleArticleTextViewAndroidColorMarketListTitle = getColorFromResource(titleArticleTextView, R.color.color_previous_viewed);
                viewedDateTextViewAndroidColorPreviousViewedDateTextViewAndroidColorGray = getColorFromResource(dateTextView, R.color.color_previous_viewed);
            } else {

                viewedTitleArticleTextViewAndroidColorPreviousViewedTitleArticleTextViewAndroidColorMarketListTitle = getColorFromResource(titleArticleTextView, R.color.color_market_list_title);
                viewedDateTextViewAndroidColorPreviousViewedDateTextViewAndroidColorGray = getColorFromResource(dateTextView, R.color.color_gray);
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(isViewed) {
                        dirtyFlags |= 0x880L;
                }
                else {
                        dirtyFlags |= 0x440L;
                }
            }
        }
        // The size check runs only for a non-null list, so it never touches a missing one.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read news.relatedCheckUpBeans.size() == 0
                newsRelatedCheckUpBeansJavaUtilListIsEmpty = ((newsRelatedCheckUpBeans != null) ? newsRelatedCheckUpBeans.size() : 0) == 0;
        }
        // The full-size thumbnail URL is read only when the 150-size URL was null.
        if ((dirtyFlags & 0x200L) != 0) {

                if (news != null) {
                    // read news.thumbnailImageUrl
                    newsThumbnailImageUrl = news.getThumbnailImageUrl();
                }
        }
        // Parsing runs only when the title is non-null.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read android.text.Html.fromHtml(news.title)
                newsTitleFromHtml = android.text.Html.fromHtml(newsTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // read news.thumbnailImage150SizeUrl == null ? news.thumbnailImageUrl : news.thumbnailImage150SizeUrl
                newsThumbnailImage150SizeUrl = ((newsThumbnailImage150SizeUrlNull) ? newsThumbnailImageUrl : newsThumbnailImage150SizeUrl);
                // read news.title == null ? null : android.text.Html.fromHtml(news.title)
                newsTitleTextViewAndroidTextTitleJavaLangObjectNull = ((newsTitleNull) ? null : newsTitleFromHtml);
                // a missing list counts as empty
                newsRelatedCheckUpBeansJavaUtilListIsEmpty = newsRelatedCheckUpBeansNull || newsRelatedCheckUpBeansJavaUtilListIsEmpty;
            // These two bits record which visibility branch was chosen in this pass.
            if((dirtyFlags & 0x9L) != 0) {
                if(newsRelatedCheckUpBeansJavaUtilListIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read news.relatedCheckUpBeans empty ? View.GONE : View.VISIBLE
                newsRelatedCheckUpBeansJavaUtilListIsEmptyBooleanTrueViewGONEViewVISIBLE = ((newsRelatedCheckUpBeansJavaUtilListIsEmpty) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // For example, a list of three checkups is not empty, so the strip is VISIBLE; a null
            // or zero-length list gives GONE, which also frees its space in the layout.
            this.articleListFocusedSymbolsScrollView.setVisibility(newsRelatedCheckUpBeansJavaUtilListIsEmptyBooleanTrueViewGONEViewVISIBLE);
            com.lanvodex.ibdapp.utils.ImageUtil.loadImage(this.coverImageView, newsThumbnailImage150SizeUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleArticleTextView, newsTitleTextViewAndroidTextTitleJavaLangObjectNull);
        }
        // The listener is attached only on a full refresh, and it is the same object every time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mCallback1);
        }
        // Skipped when only the news item changed, so a new item does not reset the colors.
        if ((dirtyFlags & 0xcL) != 0) {

            this.dateTextView.setTextColor(viewedDateTextViewAndroidColorPreviousViewedDateTextViewAndroidColorGray);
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



        // A null handler ignores the tap; otherwise the tap goes to onVideoClicked, not
        // onNewsClicked, with the news item current at click time.
        onNewsClickJavaLangObjectNull = (onNewsClick) != (null);
        if (onNewsClickJavaLangObjectNull) {




            onNewsClick.onVideoClicked(callbackArg_0, news);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
