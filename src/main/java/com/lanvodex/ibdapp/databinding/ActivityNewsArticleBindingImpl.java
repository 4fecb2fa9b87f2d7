/*
 * Binds a NewsBean to the news article screen. The constructor finds the layout's views through
 * mapBindings, hands them to the parent binding's fields and then requests a first bind.
 * setNewsArticle and invalidateAll set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, derives the title, category, author,
 * visibility and image values from the article, and writes them to the views. The other four
 * variables are only stored by their setters and never cause a rebind.
 */
package com.lanvodex.ibdapp.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.utils.ImageUtil;
import com.lanvodex.ibdapp.utils.StringUtils;

import java.util.List;

public class ActivityNewsArticleBindingImpl extends ActivityNewsArticleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include table, the two nested bindings are built in the constructor from
        // whatever views mapBindings puts in slots 10 and 11.
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; for example R.id.back lands in slot
        // 13, which the constructor casts to ImageView. Slots not listed here, such as 0 to 9 and
        // 11, are not located through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscription_common_layout, 10);
        sViewsWithIds.put(R.id.overlay_mainView, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.share_imageView, 14);
        sViewsWithIds.put(R.id.date_textView, 15);
        sViewsWithIds.put(R.id.related_symbols_container, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.section_dynamic_content, 18);
        sViewsWithIds.put(R.id.overlay_view2, 19);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * Stays null when slot 11 of the bindings array is empty, because LoadingBinding.bind is only
     * called on a non-null view.
     */
    @Nullable
    private final LoadingBinding mboundView01;
    private final LinearLayout mboundView7;
    private final HorizontalScrollView mboundView8;

    /**
     * 20 is the size of the bindings array, so valid slots run from 0 to 19; each slot index used
     * below must stay below it.
     */
    public ActivityNewsArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNewsArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must be passed in the parent constructor's parameter order, and each cast must
        // match that parameter type. Slot 10 becomes a nested subscription binding, or null when
        // no view was found for it; 0 tells the base there are no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ScrollView) bindings[17]
            , (com.scrollablelayout.ScrollableLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , bindings[10] != null ? SubscriptionCommonLayoutBinding.bind((android.view.View) bindings[10]) : null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.authorTextView.setTag(null);
        this.categoryTextView.setTag(null);
        this.contentContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = bindings[11] != null ? LoadingBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.HorizontalScrollView) bindings[8];
        this.mboundView8.setTag(null);
        this.newsArticleTitleTextView.setTag(null);
        this.scrollableLayout.setTag(null);
        this.thumbnailImageView.setTag(null);
        this.titleArticleTextView.setTag(null);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with 0x20, so the first
        // executeBindings runs every block gated by the 0x28 mask.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is the full-refresh bit. executeBindings tests it together with the article bit 0x8
     * (mask 0x28), so either bit refreshes every bound view. Assigning rather than OR-ing drops
     * other pending bits, which the next pass recomputes anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true from a setNewsArticle or invalidateAll call until executeBindings clears the
     * flags; no nested binding is consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter, casting the value, so a value of the wrong type
     * for a known id throws ClassCastException. Unknown ids return false so the caller can tell
     * the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setPresenter((com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter) variable);
        }
        else if (57 == variableId) {
            setUrlClickListener((com.zzhoujay.richtext.callback.OnUrlClickListener) variable);
        }
        else if (13 == variableId) {
            setHtmlImageGetter((android.text.Html.ImageGetter) variable);
        }
        else if (33 == variableId) {
            setNewsArticle((com.lanvodex.ibdapp.model.NewsBean) variable);
        }
        else if (54 == variableId) {
            setTagHandler((android.text.Html.TagHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads it.
     */
    public void setPresenter(@Nullable com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter Presenter) {
        this.mPresenter = Presenter;
    }

    /**
     * Like setPresenter, this only stores the value and changes no view.
     */
    public void setUrlClickListener(@Nullable com.zzhoujay.richtext.callback.OnUrlClickListener UrlClickListener) {
        this.mUrlClickListener = UrlClickListener;
    }

    /**
     * Stored only; no view is refreshed by this call.
     */
    public void setHtmlImageGetter(@Nullable android.text.Html.ImageGetter HtmlImageGetter) {
        this.mHtmlImageGetter = HtmlImageGetter;
    }

    /**
     * Sets bit 0x8 under the same lock executeBindings uses to take the flags, so a change made
     * during a bind is kept for the next pass. It then notifies observers of property 33 and
     * schedules a rebind. Passing null still binds: the thumbnail, text area and related symbols
     * are hidden and the title is cleared.
     */
    public void setNewsArticle(@Nullable com.lanvodex.ibdapp.model.NewsBean NewsArticle) {
        this.mNewsArticle = NewsArticle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Stored only; no view is refreshed by this call.
     */
    public void setTagHandler(@Nullable android.text.Html.TagHandler TagHandler) {
        this.mTagHandler = TagHandler;
    }

    /**
     * Always returns false: no observable fields are registered, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copies of the flags and the article let the rest of the pass run without
        // holding the lock, and all values come from one article even if setNewsArticle runs
        // meanwhile.
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter call after this point
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String newsArticleTitle = null;
        boolean newsArticleTitleJavaLangObjectNull = false;
        String newsArticleImageUrl = null;
        boolean newsArticleImageUrlJavaLangObjectNull = false;
        String newsArticleText = null;
        boolean newsArticleTextJavaLangObjectNull = false;
        String newsArticleAuthor = null;
        String stringJavaLangStringAuthor = null;
        String newsArticleFeature = null;
        Boolean stringUtilsIsEmptyNewsArticleFeature = null;
        boolean safeUnboxFeatureIsEmpty = false;
        boolean hasFeature = false;
        List<String> newsArticleSymbols = null;
        boolean newsArticleSymbolsJavaLangObjectNull = false;
        boolean newsArticleSymbolsSizeInt0 = false;
        boolean hideRelatedSymbols = false;
        String newsArticleColumn = null;
        boolean stringUtilsIsEmptyColumnIsEmpty = false;
        boolean hasColumn = false;
        String columnOrEmpty = null;
        Spanned htmlFromHtmlNewsArticleTitle = null;
        Spanned titleSpanned = null;
        String categoryText = null;
        int relatedSymbolsVisibility = 0;
        int scrollableLayoutVisibility = 0;
        int thumbnailImageViewVisibility = 0;
        NewsBean newsArticle = mNewsArticle;

        // Bits 0x8 or 0x20 start the main derivation. The inner checks record one bit for each
        // null or non-null branch, and later blocks run only on bits 0x100, 0x4000 and 0x40000.
        // This way size(), fromHtml and the column read happen only when their input exists or is
        // needed.
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null article every field stays null, so each null check below comes out
                // true.
                if (newsArticle != null) {
                    // read newsArticle.title
                    newsArticleTitle = newsArticle.getTitle();
                    // read newsArticle.thumbnailImageUrl
                    newsArticleImageUrl = newsArticle.getThumbnailImageUrl();
                    // read newsArticle.text
                    newsArticleText = newsArticle.getText();
                    // read newsArticle.author
                    newsArticleAuthor = newsArticle.getAuthor();
                    // read newsArticle.feature
                    newsArticleFeature = newsArticle.getFeature();
                    // read newsArticle.symbolsInBody
                    newsArticleSymbols = newsArticle.getSymbolsInBody();
                }

                // read newsArticle.title == null
                newsArticleTitleJavaLangObjectNull = newsArticleTitle == null;
                // read newsArticle.thumbnailImageUrl == null
                newsArticleImageUrlJavaLangObjectNull = newsArticleImageUrl == null;
                // read newsArticle.text == null
                newsArticleTextJavaLangObjectNull = newsArticleText == null;
                // read (" | ") + (newsArticle.author)
                stringJavaLangStringAuthor = (" | ") + (newsArticleAuthor);
                // read com.lanvodex.ibdapp.utils.StringUtils.isEmpty(newsArticle.feature)
                stringUtilsIsEmptyNewsArticleFeature = StringUtils.isEmpty(newsArticleFeature);
                // read newsArticle.symbolsInBody == null
                newsArticleSymbolsJavaLangObjectNull = newsArticleSymbols == null;
            // Example: a title of "<b>Rally</b>" is non-null, so bit 0x4000 is set and the block
            // at the fromHtml step parses it; a null title sets 0x8000 and no parsing happens.
            if((dirtyFlags & 0x28L) != 0) {
                if(newsArticleTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(newsArticleImageUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(newsArticleTextJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // A non-null list sets 0x100, which is the only case in which size() is later called.
            if((dirtyFlags & 0x28L) != 0) {
                if(newsArticleSymbolsJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read newsArticle.thumbnailImageUrl == null ? View.GONE : View.VISIBLE
                thumbnailImageViewVisibility = newsArticleImageUrlJavaLangObjectNull ? View.GONE : View.VISIBLE;
                // read newsArticle.text == null ? View.GONE : View.VISIBLE
                scrollableLayoutVisibility = newsArticleTextJavaLangObjectNull ? View.GONE : View.VISIBLE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(com.lanvodex.ibdapp.utils.StringUtils.isEmpty(newsArticle.feature))
                safeUnboxFeatureIsEmpty = ViewDataBinding.safeUnbox(stringUtilsIsEmptyNewsArticleFeature);
                // read !StringUtils.isEmpty(newsArticle.feature)
                hasFeature = !safeUnboxFeatureIsEmpty;
            // hasFeature picks the category source: with a feature, bit 0x80000 is recorded;
            // without one, 0x40000 makes the column block run. safeUnbox turns a null result from
            // the emptiness check into false, which makes hasFeature true.
            if((dirtyFlags & 0x28L) != 0) {
                if(hasFeature) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }

        // Runs only for a non-null list. If the list is null, this value stays false and the null
        // branch of hideRelatedSymbols decides instead.
        if ((dirtyFlags & 0x100L) != 0) {

                // read newsArticle.symbolsInBody.size() == 0
                newsArticleSymbolsSizeInt0 = (newsArticleSymbols != null ? newsArticleSymbols.size() : 0) == 0;
        }
        // Guarded by the non-null title bit, so Html.fromHtml never receives a null title here.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read android.text.Html.fromHtml(newsArticle.title)
                htmlFromHtmlNewsArticleTitle = Html.fromHtml(newsArticleTitle);
        }
        // The column is read only when the feature is missing. Example: a feature of "" and a
        // column of "Markets" give hasColumn true and set bit 0x80.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (newsArticle != null) {
                    // read newsArticle.column
                    newsArticleColumn = newsArticle.getColumn();
                }

                // read StringUtils.isEmpty(newsArticle.column)
                stringUtilsIsEmptyColumnIsEmpty = ViewDataBinding.safeUnbox(StringUtils.isEmpty(newsArticleColumn));
                // read !StringUtils.isEmpty(newsArticle.column)
                hasColumn = !stringUtilsIsEmptyColumnIsEmpty;

                if((dirtyFlags & 0x40000L) != 0) {
                    if(hasColumn) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // Example: a null list gives true and therefore GONE; an empty list gives true through the
        // size check; a one-item list gives false and therefore VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {

                // read newsArticle.symbolsInBody == null ? true : newsArticle.symbolsInBody.size() == 0
                hideRelatedSymbols = newsArticleSymbolsJavaLangObjectNull ? true : newsArticleSymbolsSizeInt0;
                // read newsArticle.title == null ? null : Html.fromHtml(newsArticle.title)
                titleSpanned = newsArticleTitleJavaLangObjectNull ? null : htmlFromHtmlNewsArticleTitle;
            if((dirtyFlags & 0x28L) != 0) {
                if(hideRelatedSymbols) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read hideRelatedSymbols ? View.GONE : View.VISIBLE
                relatedSymbolsVisibility = hideRelatedSymbols ? View.GONE : View.VISIBLE;
        }
        // Left null when a feature exists, which is harmless because categoryText then takes the
        // feature.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read !StringUtils.isEmpty(newsArticle.column) ? newsArticle.column : ""
                columnOrEmpty = hasColumn ? newsArticleColumn : "";
        }

        // Example: feature "Analysis" with column "Markets" gives "Analysis"; an empty feature
        // with column "Markets" gives "Markets"; an empty feature with an empty column gives "".
        if ((dirtyFlags & 0x28L) != 0) {

                // read !StringUtils.isEmpty(newsArticle.feature) ? newsArticle.feature : column
                categoryText = hasFeature ? newsArticleFeature : columnOrEmpty;
        }

        // All view writes share the 0x28 mask, so the views update together in one pass.
        // categoryText feeds both the category and the article title text views, and the
        // related-symbols visibility is applied to both the slot 7 and slot 8 containers.
        if ((dirtyFlags & 0x28L) != 0) {

                TextViewBindingAdapter.setText(this.authorTextView, stringJavaLangStringAuthor);
                TextViewBindingAdapter.setText(this.categoryTextView, categoryText);
                this.mboundView7.setVisibility(relatedSymbolsVisibility);
                this.mboundView8.setVisibility(relatedSymbolsVisibility);
                TextViewBindingAdapter.setText(this.newsArticleTitleTextView, titleSpanned);
                this.scrollableLayout.setVisibility(scrollableLayoutVisibility);
                this.thumbnailImageView.setVisibility(thumbnailImageViewVisibility);
                // Called on every pass, even when the URL is null and the thumbnail has just been
                // set to GONE.
                ImageUtil.loadImage(this.thumbnailImageView, newsArticleImageUrl, 0);
                TextViewBindingAdapter.setText(this.titleArticleTextView, categoryText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 3 (0x8L): newsArticle
        flag 5 (0x20L): null
        flag 6 (0x40L): !StringUtils.isEmpty(newsArticle.column) ? newsArticle.column : ""
        flag 7 (0x80L): !StringUtils.isEmpty(newsArticle.column) ? newsArticle.column : ""
        flag 8 (0x100L): newsArticle.symbolsInBody == null ? true : newsArticle.symbolsInBody.size() == 0
        flag 9 (0x200L): newsArticle.symbolsInBody == null ? true : newsArticle.symbolsInBody.size() == 0
        flag 10 (0x400L): hideRelatedSymbols ? View.GONE : View.VISIBLE
        flag 11 (0x800L): hideRelatedSymbols ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): newsArticle.text == null ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): newsArticle.text == null ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): newsArticle.title == null ? null : Html.fromHtml(newsArticle.title)
        flag 15 (0x8000L): newsArticle.title == null ? null : Html.fromHtml(newsArticle.title)
        flag 16 (0x10000L): newsArticle.thumbnailImageUrl == null ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): newsArticle.thumbnailImageUrl == null ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): !StringUtils.isEmpty(newsArticle.feature) ? newsArticle.feature : column
        flag 19 (0x80000L): !StringUtils.isEmpty(newsArticle.feature) ? newsArticle.feature : column
    flag mapping end*/
}
