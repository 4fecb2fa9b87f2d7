/*
 * Binds a news header layout to a NewsBean, three display flags (show category, is video, already
 * viewed) and a click listener. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views whose inputs changed. During that pass, higher bits in a local copy record which
 * branches of derived values are needed, so the feature and column are read only when the category
 * is shown. Clicks on the container go through one callback that reads the current listener, news
 * and video flag at click time.
 */
package com.lanvodex.ibdapp.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.utils.StringUtils;

import java.util.List;

public class NewsHeaderBindingImpl extends NewsHeaderBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions; mapBindings puts them at slots 8 and 9 of
        // the ten-slot array, which the constructor passes on as the focused-symbols container and
        // the separator.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.article_list_focused_symbols_container, 8);
        sViewsWithIds.put(R.id.seperator, 9);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public NewsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of ten views, found through the
        // layout's binding tags and the id table above, which the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices pick each view for the superclass constructor in its parameter order; the 0
        // means no observable fields are tracked, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the binding tags left on the bound views, now that mapBindings has used them to
        // locate the views.
        this.abstractTextView.setTag(null);
        this.articleListFocusedSymbolsScrollView.setTag(null);
        this.categoryTextView.setTag(null);
        this.container.setTag(null);
        this.coverImageView.setTag(null);
        this.dateTextView.setTag(null);
        this.titleArticleTextView.setTag(null);
        this.videoIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the single 0x20 bit, which executeBindings
        // treats as "every input changed" because each of its masks includes 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter's bit or the full-invalidate bit has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on generated variable ids; each id is the same one the matching setter passes
        // to notifyPropertyChanged. An unknown id returns false, so the caller can tell that the
        // variable is not part of this layout. A null passed for a boolean id fails when it is
        // unboxed.
        if (32 == variableId) {
            setNews((com.lanvodex.ibdapp.model.NewsBean) variable);
        }
        else if (20 == variableId) {
            setIsVideo((boolean) variable);
        }
        else if (46 == variableId) {
            setShowCat((boolean) variable);
        }
        else if (36 == variableId) {
            setOnNewsClick((com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked) variable);
        }
        else if (21 == variableId) {
            setIsViewed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in two executeBindings masks: 0x21 for the bean's own views and 0x25 for the
     * category text.
     */
    public void setNews(@Nullable com.lanvodex.ibdapp.model.NewsBean News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in no executeBindings mask, because this flag only steers the click callback,
     * which reads mIsVideo when the container is clicked. The video icon follows the bean's
     * isIsVideo value instead.
     */
    public void setIsVideo(boolean IsVideo) {
        this.mIsVideo = IsVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is only in the 0x25 mask, which recomputes the category text.
     */
    public void setShowCat(boolean ShowCat) {
        this.mShowCat = ShowCat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Bit 0x8 triggers no view update, because _internalCallbackOnClick reads the listener at
     * click time.
     */
    public void setOnNewsClick(@Nullable com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked OnNewsClick) {
        this.mOnNewsClick = OnNewsClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in the 0x30 mask, which recolors the four text views.
     */
    public void setIsViewed(boolean IsViewed) {
        this.mIsViewed = IsViewed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (field count 0), so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // its bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsBean news = mNews;
        boolean showCat = mShowCat;
        boolean isViewed = mIsViewed;
        List<CheckupBean> newsRelatedCheckUpBeans = null;
        String newsCoverImageUrl = null;
        boolean newsIsVideo = false;
        String newsTitle = null;
        String newsAbstract = null;
        String newsFeature = null;
        String newsColumn = null;
        boolean newsRelatedCheckUpBeansNull = false;
        boolean newsTitleNull = false;
        boolean newsAbstractNull = false;
        boolean newsAbstractEmpty = false;
        boolean newsCheckUpsEmpty = false;
        boolean newsFeatureNotEmpty = false;
        boolean newsColumnNotEmpty = false;
        boolean showCatNot = false;
        int videoIconVisibility = 0;
        int abstractVisibility = 0;
        int scrollViewVisibility = 0;
        int categoryTextColor = 0;
        int abstractTextColor = 0;
        int titleTextColor = 0;
        int dateTextColor = 0;
        Spanned titleFromHtml = null;
        String categoryText = null;

        // Mask 0x21 means the news changed or everything is invalid. A null news leaves all its
        // values null or false, which later hides the abstract, the symbols scroll view and the
        // video icon.
        if ((dirtyFlags & 0x21L) != 0) {
                // read news
                if (news != null) {
                    newsRelatedCheckUpBeans = news.getRelatedCheckUpBeans();
                    newsCoverImageUrl = news.getThumbnailImageUrl();
                    newsIsVideo = news.isIsVideo();
                    newsTitle = news.getTitle();
                    newsAbstract = news.getAbstract();
                }
            if(newsIsVideo) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }

                // Each null check chooses a follow-up bit. A non-null value gets the bit that lets
                // a later step compute emptiness or parse HTML; a null value gets the bit that
                // makes the later step treat it as empty.
                newsRelatedCheckUpBeansNull = newsRelatedCheckUpBeans == null;
                videoIconVisibility = newsIsVideo ? View.VISIBLE : View.GONE;
                newsTitleNull = newsTitle == null;
                newsAbstractNull = newsAbstract == null;
            if((dirtyFlags & 0x21L) != 0) {
                if(newsRelatedCheckUpBeansNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(newsTitleNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(newsAbstractNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Mask 0x25 covers a news change, a showCat change or a full invalidation. Bit 0x10000000
        // is set only when the category is shown, and that bit is what causes the feature to be
        // read.
        if ((dirtyFlags & 0x25L) != 0) {
                // read !showCat
                showCatNot = !showCat;
            if(showCatNot) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        // When the article was viewed, all four text views use color_previous_viewed. Otherwise
        // the category uses color_big_picture, the abstract and title use color_market_list_title,
        // and the date uses color_news_subtitle.
        if ((dirtyFlags & 0x30L) != 0) {
            if(isViewed) {
                    dirtyFlags |= 0x880A000L;
            }
            else {
                    dirtyFlags |= 0x4405000L;
            }
                // text colors depend on whether the article was already viewed
                categoryTextColor = isViewed ? getColorFromResource(this.categoryTextView, R.color.color_previous_viewed)
                        : getColorFromResource(this.categoryTextView, R.color.color_big_picture);
                abstractTextColor = isViewed ? getColorFromResource(this.abstractTextView, R.color.color_previous_viewed)
                        : getColorFromResource(this.abstractTextView, R.color.color_market_list_title);
                titleTextColor = isViewed ? getColorFromResource(this.titleArticleTextView, R.color.color_previous_viewed)
                        : getColorFromResource(this.titleArticleTextView, R.color.color_market_list_title);
                dateTextColor = getColorFromResource(this.dateTextView,
                        !isViewed ? R.color.color_news_subtitle : R.color.color_previous_viewed);
        }
        // Bit 0x40000 is set only for a non-null abstract; the null case is forced to empty at the
        // 0x21 step further down.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read "".equals(news.abstract)
                newsAbstractEmpty = "".equals(newsAbstract);
        }
        // Reached only when the category is shown. safeUnbox turns a null result from
        // StringUtils.isEmpty into false. An empty feature sets bit 0x1000000, which makes the
        // column the fallback.
        if ((dirtyFlags & 0x10000000L) != 0) {
                // read news.feature
                if (news != null) {
                    newsFeature = news.getFeature();
                }
                boolean newsFeatureEmpty = ViewDataBinding.safeUnbox(StringUtils.isEmpty(newsFeature));
                newsFeatureNotEmpty = !newsFeatureEmpty;
            if(!newsFeatureEmpty) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        // Counts the check-ups only for a non-null list; with two entries the result is false, so
        // the symbols scroll view is shown.
        if ((dirtyFlags & 0x40000000L) != 0) {
                newsCheckUpsEmpty = (newsRelatedCheckUpBeans != null ? newsRelatedCheckUpBeans.size() : 0) == 0;
        }
        // Only a non-null title is parsed as HTML; a null title leaves the title text null.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read Html.fromHtml(news.title)
                titleFromHtml = Html.fromHtml(newsTitle);
        }
        // A null abstract or null check-up list counts as empty, so each view is GONE for either
        // null or an empty value. For example, an abstract of "" or null hides abstractTextView,
        // while "Rates rise" shows it.
        if ((dirtyFlags & 0x21L) != 0) {
                if (newsAbstractNull) {
                    newsAbstractEmpty = true;
                }
                if (newsTitleNull) {
                    titleFromHtml = null;
                }
                if (newsRelatedCheckUpBeansNull) {
                    newsCheckUpsEmpty = true;
                }
                dirtyFlags |= newsAbstractEmpty ? 0x200L : 0x100L;
                dirtyFlags |= newsCheckUpsEmpty ? 0x800L : 0x400L;
                abstractVisibility = newsAbstractEmpty ? View.GONE : View.VISIBLE;
                scrollViewVisibility = newsCheckUpsEmpty ? View.GONE : View.VISIBLE;
        }
        // Reached only when the category is shown and the feature is empty; the column is then
        // read and tested the same way.
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read news.column
                if (news != null) {
                    newsColumn = news.getColumn();
                }
                boolean newsColumnEmpty = ViewDataBinding.safeUnbox(StringUtils.isEmpty(newsColumn));
                newsColumnNotEmpty = !newsColumnEmpty;
                dirtyFlags |= !newsColumnEmpty ? 0x80L : 0x40L;
        }
        // the category falls back from feature to column to an empty string
        if ((dirtyFlags & 0x1000000L) != 0) {
                // Traced example: feature "" with column "Markets" gives the category "Markets";
                // feature "" with column "" gives "".
                if (!newsColumnNotEmpty) {
                    newsColumn = "";
                }
        }
        else {
                newsColumn = null;
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
                if (!newsFeatureNotEmpty) {
                    newsFeature = newsColumn;
                }
        }
        else {
                newsFeature = null;
        }
        // A hidden category sets the text to "" rather than skipping the update, so an earlier
        // category does not stay on the view.
        if ((dirtyFlags & 0x25L) != 0) {
                // read !showCat ? "" : category
                categoryText = showCatNot ? "" : newsFeature;
        }

        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTextView, categoryText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abstractTextView, newsAbstract);
            this.abstractTextView.setVisibility(abstractVisibility);
            this.articleListFocusedSymbolsScrollView.setVisibility(scrollViewVisibility);
            com.lanvodex.ibdapp.utils.ImageUtil.loadImage(this.coverImageView, newsCoverImageUrl, 8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleArticleTextView, titleFromHtml);
            this.videoIcon.setVisibility(videoIconVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.abstractTextView.setTextColor(abstractTextColor);
            this.categoryTextView.setTextColor(categoryTextColor);
            this.dateTextView.setTextColor(dateTextColor);
            this.titleArticleTextView.setTextColor(titleTextColor);
        }
        // The listener is attached only on a full invalidation, which includes the first bind. It
        // needs no re-attaching, because the callback reads mOnNewsClick, mNews and mIsVideo each
        // time it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            this.container.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OnNewsClicked onNewsClick = mOnNewsClick;
        NewsBean news = mNews;

        // mIsVideo, not the bean's own flag, decides the route. A video item goes to
        // onVideoClicked and returns, so at most one of the two listener methods runs. With no
        // listener set, a click does nothing, and the news passed on may be null.
        if (mIsVideo) {
            if (onNewsClick != null) {
                onNewsClick.onVideoClicked(callbackArg_0, news);
            }
            return;
        }
        if (onNewsClick != null) {
            onNewsClick.onNewsClicked(callbackArg_0, news);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
