/*
 * Binds one news list row to a NewsBean, two booleans and a click handler, and turns them into a
 * cover image, an HTML title, a category label, text colours, the visibility of the symbol strip
 * and a row click callback. Each setter stores its value, sets one bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the object lock, and only
 * recomputes the views whose input bits are set. Bits 0x1, 0x2, 0x4 and 0x8 stand for news,
 * showCat, onNewsClick and isViewed, and 0x10 marks a full invalidation. Row clicks pass through
 * mCallback16 into _internalCallbackOnClick, which reads the current handler and news at click
 * time.
 */
package com.lanvodex.ibdapp.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.generated.callback.OnClickListener;
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.utils.ImageUtil;
import com.lanvodex.ibdapp.utils.StringUtils;

import java.util.List;

public class NewsItemBindingImpl extends NewsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no bound expressions; 6 to 8 are their slots in the array that
        // mapBindings fills, after the views at slots 0 to 5 that the constructor passes on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvImage, 6);
        sViewsWithIds.put(R.id.seperator, 7);
        sViewsWithIds.put(R.id.article_list_focused_symbols_container, 8);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback16;

    /**
     * Starting at -1 sets every bit, but invalidateAll in the constructor replaces it with 0x10
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    public NewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps 9 views, so mapBindings returns a 9-slot array whose indexes match
        // sViewsWithIds and the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (HorizontalScrollView) bindings[5]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (CardView) bindings[6]
            , (TextView) bindings[3]
            , (View) bindings[7]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then links the
        // root view to this binding.
        this.articleListFocusedSymbolsScrollView.setTag(null);
        this.categoryTextView.setTag(null);
        this.container.setTag(null);
        this.coverImageView.setTag(null);
        this.dateTextView.setTag(null);
        this.titleArticleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because every mask checked in
                // executeBindings contains 0x10, so every view group is rebound.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any input bit or the invalidation bit is still waiting for
            // executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter; an unknown id returns false so the
        // caller can tell the variable is not part of this layout. The Boolean values for ids 46
        // and 21 are unboxed into boolean parameters, so they must not be null.
        if (32 == variableId) {
            setNews((NewsBean) variable);
        }
        else if (46 == variableId) {
            setShowCat((Boolean) variable);
        }
        else if (36 == variableId) {
            setOnNewsClick((OnNewsClicked) variable);
        }
        else if (21 == variableId) {
            setIsViewed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(@Nullable NewsBean News) {
        // Only the flag update runs under the lock; requestRebind schedules a pass that will see
        // bit 0x1 and reread mNews.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setShowCat(boolean ShowCat) {
        this.mShowCat = ShowCat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setOnNewsClick(@Nullable OnNewsClicked OnNewsClick) {
        this.mOnNewsClick = OnNewsClick;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings checks; a new handler still takes effect
            // because the click callback reads mOnNewsClick when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setIsViewed(boolean IsViewed) {
        this.mIsViewed = IsViewed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a setter that runs during
            // the rest of this pass sets a fresh bit and schedules another pass, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsBean news = mNews;
        boolean showCat = mShowCat;
        OnNewsClicked onNewsClick = mOnNewsClick;
        boolean isViewed = mIsViewed;
        // Starts true, so the symbol strip stays hidden when news or its related list is null.
        boolean symbolsHidden = true;
        String newsThumbnailImage150SizeUrl = null;
        List<CheckupBean> newsRelatedCheckUpBeans = null;
        String newsTitle = null;
        boolean newsThumbnailImage150SizeUrlNull = false;
        boolean newsRelatedCheckUpBeansNull = false;
        boolean newsTitleNull = false;
        boolean hideCategory = false;
        int categoryTextColor = 0;
        int titleTextColor = 0;
        int dateTextColor = 0;
        String newsFeature = null;
        boolean newsFeatureNotEmpty = false;
        String newsThumbnailImageUrl = null;
        boolean newsRelatedCheckUpBeansEmpty = false;
        Spanned newsTitleHtml = null;
        int symbolsVisibility = 0;
        String newsColumn = null;
        boolean newsColumnNotEmpty = false;

        // Mask 0x11 covers a news change or a full invalidation. The higher bits set in this block
        // record which way each null check went, so later blocks read only the values they need.
        if ((dirtyFlags & 0x11L) != 0) {
            if (news != null) {
                // read news.thumbnailImage150SizeUrl
                newsThumbnailImage150SizeUrl = news.getThumbnailImage150SizeUrl();
                // read news.relatedCheckUpBeans
                newsRelatedCheckUpBeans = news.getRelatedCheckUpBeans();
                // read news.title
                newsTitle = news.getTitle();
            }


            // read news.thumbnailImage150SizeUrl == null
            newsThumbnailImage150SizeUrlNull = (newsThumbnailImage150SizeUrl) == (null);
            // read news.relatedCheckUpBeans == null
            newsRelatedCheckUpBeansNull = (newsRelatedCheckUpBeans) == (null);
            // read news.title == null
            newsTitleNull = (newsTitle) == (null);
            if ((dirtyFlags & 0x11L) != 0) {
                if (newsThumbnailImage150SizeUrlNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (newsRelatedCheckUpBeansNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (newsTitleNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Mask 0x13 adds the showCat bit, because the category text depends on both news and
        // showCat.
        if ((dirtyFlags & 0x13L) != 0) {
            // read !showCat
            hideCategory = !showCat;
            if ((dirtyFlags & 0x13L) != 0) {
                if (hideCategory) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Colours depend only on isViewed: viewed rows use color_previous_viewed for all three
        // texts, and other rows use separate colours for category, title and date.
        if ((dirtyFlags & 0x18L) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {
                    if (isViewed) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200L;
                    }
                }
                categoryTextColor = isViewed ? getColorFromResource(this.categoryTextView, R.color.color_previous_viewed) : getColorFromResource(this.categoryTextView, R.color.color_big_picture);
                titleTextColor = isViewed ? getColorFromResource(this.titleArticleTextView, R.color.color_previous_viewed) : getColorFromResource(this.titleArticleTextView, R.color.color_black);
                dateTextColor = isViewed ? getColorFromResource(this.dateTextView, R.color.color_previous_viewed) : getColorFromResource(this.dateTextView, R.color.color_news_subtitle);
        }
        // The feature is read only when the category is shown (0x200000), and the full-size
        // thumbnail URL only when the 150 size URL was null (0x10000).
        if ((dirtyFlags & 0x210000L) != 0) {
            if ((dirtyFlags & 0x200000L) != 0) {
                if (news != null) {
                    // read news.feature
                    newsFeature = news.getFeature();
                }
                // A feature that StringUtils.isEmpty reports as empty sets bit 0x20000, and the
                // column is then read below as the fallback.
                boolean newsFeatureEmpty = ViewDataBinding.safeUnbox(StringUtils.isEmpty(newsFeature));
                newsFeatureNotEmpty = !newsFeatureEmpty;
                if ((dirtyFlags & 0x200000L) != 0) {
                    if (!newsFeatureEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x10000L) != 0 && news != null) {
                // read news.thumbnailImageUrl
                newsThumbnailImageUrl = news.getThumbnailImageUrl();
            }
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            // read news.relatedCheckUpBeans.size() == 0
            newsRelatedCheckUpBeansEmpty = (newsRelatedCheckUpBeans != null ? newsRelatedCheckUpBeans.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Runs only when the title is non-null (bit 0x2000), so Html.fromHtml is never handed
            // a null title here.
            newsTitleHtml = Html.fromHtml(newsTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (newsTitleNull) {
                newsTitleHtml = null;
            }
            // a missing 150px thumbnail falls back to the full-size one
            if (newsThumbnailImage150SizeUrlNull) {
                // If both thumbnail URLs are null, loadImage receives null.
                newsThumbnailImage150SizeUrl = newsThumbnailImageUrl;
            }
            // Example: a null list leaves symbolsHidden true (GONE), a list of 3 items gives false
            // (VISIBLE), and an empty list gives true (GONE).
            if (!newsRelatedCheckUpBeansNull) {
                symbolsHidden = newsRelatedCheckUpBeansEmpty;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (symbolsHidden) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            symbolsVisibility = symbolsHidden ? View.GONE : View.VISIBLE;
        }
        else {
            newsThumbnailImage150SizeUrl = null;
            newsTitleHtml = null;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (news != null) {
                // read news.column
                newsColumn = news.getColumn();
            }
            boolean newsColumnEmpty = ViewDataBinding.safeUnbox(StringUtils.isEmpty(newsColumn));
            newsColumnNotEmpty = !newsColumnEmpty;
            if ((dirtyFlags & 0x20000L) != 0) {
                if (!newsColumnEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        String newsColumnOrEmpty = null;
        if ((dirtyFlags & 0x20000L) != 0) {
            // An empty column becomes "", so this branch never hands a null to the label.
            newsColumnOrEmpty = newsColumnNotEmpty ? newsColumn : "";
        }
        // the feature is shown if present, otherwise the column
        String newsFeatureOrColumn = null;
        if ((dirtyFlags & 0x200000L) != 0) {
            newsFeatureOrColumn = newsFeatureNotEmpty ? newsFeature : newsColumnOrEmpty;
        }
        String categoryText = null;
        if ((dirtyFlags & 0x13L) != 0) {
            // Example: showCat false gives ""; showCat true with feature "Tech" gives "Tech"; an
            // empty feature with column "Markets" gives "Markets"; both empty gives "".
            categoryText = hideCategory ? "" : newsFeatureOrColumn;
        }

        // Views are written only after all values are computed, each group behind the same mask
        // that produced its values.
        if ((dirtyFlags & 0x11L) != 0) {
            this.articleListFocusedSymbolsScrollView.setVisibility(symbolsVisibility);
            ImageUtil.loadImage(this.coverImageView, newsThumbnailImage150SizeUrl, 0);
            TextViewBindingAdapter.setText(this.titleArticleTextView, newsTitleHtml);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.categoryTextView, categoryText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.categoryTextView.setTextColor(categoryTextColor);
            this.dateTextView.setTextColor(dateTextColor);
            this.titleArticleTextView.setTextColor(titleTextColor);
        }
        // The listener is attached only on a full invalidation, such as the first pass after
        // construction, because mCallback16 never changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mCallback16);
        }
    }
    /**
     * The handler and news are read from the fields at the moment of the click. A null handler
     * makes the click do nothing, and the news passed on may be null.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
            OnNewsClicked onNewsClick = mOnNewsClick;
            NewsBean news = mNews;



        if (onNewsClick != null) {

            onNewsClick.onNewsClicked(callbackArg_0, news);
        }
    }
}
