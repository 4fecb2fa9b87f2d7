/*
 * Keeps a news article screen's views in step with a bound news article. The constructor maps the
 * inflated hierarchy into slot-indexed views, setters store variables and mark dirty bits, and
 * executeBindings turns those bits into view updates. A 64-bit dirty mask, guarded by synchronized
 * blocks, is shared between the setters and the binding pass. executeBindings copies and clears
 * the mask, then ORs in extra bits that record which branch of each derived value is needed, so
 * only those getters run. The included article binding is invalidated, observed and executed
 * together with this one, and receives the same article and lifecycle owner.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvodex.ibdapp.R;

/**
 * Of the five variables, only the news article sets a dirty bit and schedules a rebind; the other
 * four are only stored.
 */
public class ActivityNewsArticleCoordinateBindingImpl extends ActivityNewsArticleCoordinateBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 26 binding slots that mapBindings fills; slot 3, the RelativeLayout kept
        // as mboundView3, hosts the include_news_article_sotd layout, whose binding lands in slot
        // 18.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(3, 
            new String[] {"include_news_article_sotd"},
            new int[] {18},
            new int[] {R.layout.include_news_article_sotd});
        // Maps view ids that have no binding expression of their own to fixed slots, so the
        // constructor can hand them to the superclass by index; for example, R.id.back goes to
        // slot 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscription_include, 16);
        sViewsWithIds.put(R.id.toolbar_layout, 19);
        sViewsWithIds.put(R.id.back, 20);
        sViewsWithIds.put(R.id.share_imageView, 21);
        sViewsWithIds.put(R.id.date_textView, 22);
        sViewsWithIds.put(R.id.related_symbols_container, 23);
        sViewsWithIds.put(R.id.nSVContent, 24);
        sViewsWithIds.put(R.id.section_dynamic_content, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Null when slot 17 is empty after mapping, because the constructor binds it only when a view
     * is present there.
     */
    @Nullable
    private final com.lanvodex.ibdapp.databinding.LoadingBinding mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    /**
     * mapBindings walks root once and returns the 26-element array that the private constructor
     * reads by slot index.
     */
    public ActivityNewsArticleCoordinateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityNewsArticleCoordinateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; the only one is the included article
        // binding, reported through onFieldChange with local id 0. Slots 16 and 17 are wrapped
        // with their own bind calls only when present, so an absent view yields a null field
        // instead of an exception.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (com.lanvodex.ibdapp.databinding.IncludeNewsArticleSotdBinding) bindings[18]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , bindings[16] != null ? com.lanvodex.ibdapp.databinding.SubscriptionCommonLayoutBinding.bind((android.view.View) bindings[16]) : null
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            );
        // Tags are cleared after mapping so the lookup markers do not remain on these views.
        this.appbarLayout.setTag(null);
        this.authorTextView.setTag(null);
        this.categoryTextView.setTag(null);
        this.contentContainer.setTag(null);
        // Registers the include as a child binding, so its rebinds are scheduled together with
        // this binding.
        setContainedBinding(this.includeNewArticle);
        this.loadingContainer.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (bindings[17] != null) ? com.lanvodex.ibdapp.databinding.LoadingBinding.bind((android.view.View) bindings[17]) : null;
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.newsArticleTitleTextView.setTag(null);
        this.newsContentContainer.setTag(null);
        this.overlayMainView.setTag(null);
        this.relatedSymbolsScrollView.setTag(null);
        this.sponsoredLogo.setTag(null);
        this.sponsoredLogoContainer.setTag(null);
        this.thumbnailImageView.setTag(null);
        this.thumbnailImageViewContainer.setTag(null);
        this.titleArticleTextView.setTag(null);
        // Ties this binding to root, so a later lookup from the root view returns this instance.
        setRootTag(root);
        // Starts with a full rebind: bit 0x40 matches every 0x50 mask in executeBindings. The
        // first pass therefore applies all article-derived views even before an article is set, in
        // which case the getters are skipped and defaults are used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x40 alone forces every article-dependent
                // branch, and the derived bits are rebuilt during executeBindings.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well, so its views are rebuilt on the same pass.
        includeNewArticle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then the include, so pending work in either binding
            // counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNewArticle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id maps to one typed setter, and any other id returns false to tell the
        // caller the variable is not part of this layout. The cast throws ClassCastException if
        // the value has the wrong type.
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
     * This setter, like those for the URL listener, image getter and tag handler, only stores the
     * reference; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setPresenter(@Nullable com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Override
    public void setUrlClickListener(@Nullable com.zzhoujay.richtext.callback.OnUrlClickListener UrlClickListener) {
        this.mUrlClickListener = UrlClickListener;
    }
    @Override
    public void setHtmlImageGetter(@Nullable android.text.Html.ImageGetter HtmlImageGetter) {
        this.mHtmlImageGetter = HtmlImageGetter;
    }
    @Override
    public void setNewsArticle(@Nullable com.lanvodex.ibdapp.model.NewsBean NewsArticle) {
        this.mNewsArticle = NewsArticle;
        synchronized(this) {
            // Bit 0x10, combined with the full-invalidate bit 0x40, forms the 0x50 mask that gates
            // every article-derived value in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of property id 33, the same id that setVariable routes here, before
        // scheduling the rebind.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTagHandler(@Nullable android.text.Html.TagHandler TagHandler) {
        this.mTagHandler = TagHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares the lifecycle owner, so any lifecycle-aware bindings inside it follow
        // this screen.
        includeNewArticle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, namely the included article binding counted by
        // the 1 passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNewArticle((com.lanvodex.ibdapp.databinding.IncludeNewsArticleSotdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNewArticle(com.lanvodex.ibdapp.databinding.IncludeNewsArticleSotdBinding IncludeNewArticle, int fieldId) {
        // Field id 0 is treated as a change to the whole include: it sets bit 0x1 and returns true
        // so a rebind is scheduled. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so setters that run during the pass set fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The article is read once into a local, so every getter in this pass sees the same
        // instance even if setNewsArticle runs meanwhile.
        com.lanvodex.ibdapp.model.NewsBean newsArticle = mNewsArticle;
        java.lang.String newsArticleTitle = null;
        java.lang.String newsArticleSponsorLogoUrl = null;
        java.lang.String newsArticleImageUrl = null;
        java.lang.String newsArticleText = null;
        java.lang.String newsArticleFeature = null;
        java.util.List<java.lang.String> newsArticleSymbolsInBody = null;
        boolean newsArticlePartnerPerspective = false;
        boolean newsArticleTitleIsNull = false;
        boolean newsArticleTextIsNull = false;
        boolean newsArticleSymbolsInBodyIsNull = false;
        boolean newsArticleImageUrlIsEmpty = false;
        boolean newsArticleFeatureIsNotEmpty = false;
        int contentContainerBackgroundColor = 0;
        int mboundView3BackgroundColor = 0;
        int newsContentVisibility = 0;
        boolean newsArticleSymbolsInBodyIsEmpty = false;
        boolean newsArticleSponsorLogoUrlIsNotEmpty = false;
        android.text.Spanned newsArticleTitleHtml = null;
        java.lang.String newsArticleColumn = null;
        boolean newsArticleColumnIsStockOfTheDay = false;
        boolean newsArticleColumnIsNotEmpty = false;
        java.lang.String newsArticleAuthor = null;
        boolean newsArticleAuthorIsEmpty = false;
        boolean noRelatedSymbols = false;
        boolean showSponsoredLogo = false;
        boolean hideAuthor = false;
        boolean hideThumbnail = false;
        android.text.Spanned titleHtml = null;
        int sponsoredLogoContainerVisibility = 0;
        int thumbnailImageViewContainerVisibility = 0;
        java.lang.String authorText = null;
        boolean hideRelatedSymbols = false;
        int relatedSymbolsVisibility = 0;
        java.lang.String columnOrEmpty = null;
        java.lang.String featureOrColumn = null;
        java.lang.String categoryText = null;

        // 0x50 is the article bit 0x10 plus the full-invalidate bit 0x40; the derived values below
        // are recomputed only when one of them is set. With no article, all getters are skipped,
        // strings stay null and booleans stay false.
        if ((dirtyFlags & 0x50L) != 0) {
            if (newsArticle != null) {
                newsArticleTitle = newsArticle.getTitle();
                newsArticleSponsorLogoUrl = newsArticle.getSponsorLogoUrl();
                newsArticleImageUrl = newsArticle.getImageUrl();
                newsArticleText = newsArticle.getText();
                newsArticleFeature = newsArticle.getFeature();
                newsArticleSymbolsInBody = newsArticle.getSymbolsInBody();
                newsArticlePartnerPerspective = newsArticle.isPartnerPerspective();
            }
            if ((dirtyFlags & 0x50L) != 0) {
                // Partner mode decides which later values are needed. The partner mask includes
                // 0x40000, which enables the sponsor-logo URL check, while the other mask includes
                // 0x800000, which enables reading the author.
                if (newsArticlePartnerPerspective) {
                    dirtyFlags |= 0x1101040100L;
                }
                else {
                    dirtyFlags |= 0x880820080L;
                }
            }

            newsArticleTitleIsNull = newsArticleTitle == null;
            java.lang.Boolean newsArticleImageUrlIsEmptyBoxed = com.lanvodex.ibdapp.utils.StringUtils.isEmpty(newsArticleImageUrl);
            newsArticleTextIsNull = newsArticleText == null;
            java.lang.Boolean newsArticleFeatureIsEmptyBoxed = com.lanvodex.ibdapp.utils.StringUtils.isEmpty(newsArticleFeature);
            newsArticleSymbolsInBodyIsNull = newsArticleSymbolsInBody == null;
            // Partner-perspective articles get the gray background on both the content container
            // and mboundView3; all others get white.
            contentContainerBackgroundColor = newsArticlePartnerPerspective ? getColorFromResource(this.contentContainer, R.color.color_gray_bg) : getColorFromResource(this.contentContainer, R.color.color_white);
            mboundView3BackgroundColor = newsArticlePartnerPerspective ? getColorFromResource(mboundView3, R.color.color_gray_bg) : getColorFromResource(mboundView3, R.color.color_white);
            if ((dirtyFlags & 0x50L) != 0) {
                // Bit 0x8000000 is set only for a non-null title, so Html.fromHtml below never
                // receives null.
                if (newsArticleTitleIsNull) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (newsArticleTextIsNull) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                // A non-null list sets 0x2000, which alone enables the size check, so size() is
                // never called on null.
                if (newsArticleSymbolsInBodyIsNull) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // safeUnbox turns a null Boolean into false, so a null result counts as not empty.
            newsArticleImageUrlIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(newsArticleImageUrlIsEmptyBoxed);
            // A null body hides both the app bar and the news content container; an empty but
            // non-null body leaves them visible.
            newsContentVisibility = newsArticleTextIsNull ? View.GONE : View.VISIBLE;
            boolean newsArticleFeatureIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(newsArticleFeatureIsEmptyBoxed);
            if ((dirtyFlags & 0x50L) != 0) {
                // A non-empty image URL sets 0x200000000, which enables the stock-of-the-day
                // column check. With an empty URL the thumbnail is hidden regardless, so the
                // column is not compared.
                if (newsArticleImageUrlIsEmpty) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            newsArticleFeatureIsNotEmpty = !newsArticleFeatureIsEmpty;
            // With a feature, bit 0x4000000000 selects the feature text. Without one, bit
            // 0x2000000000 makes the column the fallback and triggers its emptiness check.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (newsArticleFeatureIsNotEmpty) {
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        }

        if ((dirtyFlags & 0x2000L) != 0) {
            int newsArticleSymbolsInBodySize = 0;
            if (newsArticleSymbolsInBody != null) {
                newsArticleSymbolsInBodySize = newsArticleSymbolsInBody.size();
            }
            // Reached only for a non-null list; an empty list is treated the same as a null one
            // when hiding related symbols.
            newsArticleSymbolsInBodyIsEmpty = newsArticleSymbolsInBodySize == 0;
        }
        // Runs only in partner mode, where the logo can be shown; in other modes showSponsoredLogo
        // is false without the URL being checked.
        if ((dirtyFlags & 0x40000L) != 0) {
            newsArticleSponsorLogoUrlIsNotEmpty = !androidx.databinding.ViewDataBinding.safeUnbox(com.lanvodex.ibdapp.utils.StringUtils.isEmpty(newsArticleSponsorLogoUrl));
        }
        if ((dirtyFlags & 0x8000000L) != 0) {
            newsArticleTitleHtml = android.text.Html.fromHtml(newsArticleTitle);
        }

        if ((dirtyFlags & 0x6200800000L) != 0) {
            // The column is read when the feature is empty (fallback text) or the image URL is
            // non-empty (thumbnail rule); otherwise it stays null here.
            if ((dirtyFlags & 0x2200000000L) != 0) {
                if (newsArticle != null) {
                    newsArticleColumn = newsArticle.getColumn();
                }
                if ((dirtyFlags & 0x200000000L) != 0) {
                    // This is an exact, case-sensitive match, so a column that differs only in
                    // letter case does not count.
                    newsArticleColumnIsStockOfTheDay = "IBD Stock Of The Day".equals(newsArticleColumn);
                }
                if ((dirtyFlags & 0x2000000000L) != 0) {
                    boolean newsArticleColumnIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(com.lanvodex.ibdapp.utils.StringUtils.isEmpty(newsArticleColumn));
                    newsArticleColumnIsNotEmpty = !newsArticleColumnIsEmpty;
                    if ((dirtyFlags & 0x2000000000L) != 0) {
                        // Bit 0x1000 marks a non-empty column, which also enables the column read
                        // in the 0x2001000 block below.
                        if (newsArticleColumnIsNotEmpty) {
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                }
            }
            // The author is fetched only outside partner mode, where it can be shown.
            if ((dirtyFlags & 0x800000L) != 0) {
                if (newsArticle != null) {
                    newsArticleAuthor = newsArticle.getAuthor();
                }
                newsArticleAuthorIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(com.lanvodex.ibdapp.utils.StringUtils.isEmpty(newsArticleAuthor));
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                if (newsArticle != null) {
                    newsArticleFeature = newsArticle.getFeature();
                }
            }
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // Example: a null list gives true; an empty list gives true through size 0; a list
            // with one symbol gives false, though the section can still be hidden by the column
            // rule below.
            noRelatedSymbols = newsArticleSymbolsInBodyIsNull ? true : newsArticleSymbolsInBodyIsEmpty;
            showSponsoredLogo = newsArticlePartnerPerspective ? newsArticleSponsorLogoUrlIsNotEmpty : false;
            // Partner mode always hides the author; otherwise an empty author hides it.
            hideAuthor = newsArticlePartnerPerspective ? true : newsArticleAuthorIsEmpty;
            titleHtml = newsArticleTitleIsNull ? null : newsArticleTitleHtml;
            // Example: an empty image URL gives hidden; a non-empty URL with the stock-of-the-day
            // column gives hidden; any other column gives shown.
            hideThumbnail = newsArticleImageUrlIsEmpty ? true : newsArticleColumnIsStockOfTheDay;
            if ((dirtyFlags & 0x50L) != 0) {
                // When related symbols exist, 0x2000000 enables the column comparison in the
                // 0x2001000 block, so hideRelatedSymbols can test it.
                if (noRelatedSymbols) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (showSponsoredLogo) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (hideAuthor) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (hideThumbnail) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            sponsoredLogoContainerVisibility = showSponsoredLogo ? View.VISIBLE : View.GONE;
            thumbnailImageViewContainerVisibility = hideThumbnail ? View.GONE : View.VISIBLE;
        }

        // Re-reads the column when symbols exist or the column is non-empty. The stock-of-the-day
        // flag is recomputed here only for the related-symbols case, since the thumbnail decision
        // has already used its earlier value.
        if ((dirtyFlags & 0x2001000L) != 0) {
            if (newsArticle != null) {
                newsArticleColumn = newsArticle.getColumn();
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                newsArticleColumnIsStockOfTheDay = "IBD Stock Of The Day".equals(newsArticleColumn);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (newsArticle != null) {
                newsArticleAuthor = newsArticle.getAuthor();
            }
            // Example: the author "A. Writer" becomes " | A. Writer".
            authorText = " | " + newsArticleAuthor;
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // A hidden author is shown as an empty string, so no earlier author text is kept.
            if (hideAuthor) {
                authorText = "";
            }
            // Related symbols are hidden when there are none, or when the column is the
            // stock-of-the-day column. The same visibility is applied to both mboundView11 and the
            // scroll view.
            hideRelatedSymbols = noRelatedSymbols ? true : newsArticleColumnIsStockOfTheDay;
            if ((dirtyFlags & 0x50L) != 0) {
                if (hideRelatedSymbols) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            relatedSymbolsVisibility = hideRelatedSymbols ? View.GONE : View.VISIBLE;
        }
        else {
            authorText = null;
        }

        if ((dirtyFlags & 0x2000000000L) != 0) {
            // An empty column becomes "", so the category text never receives null from this path.
            columnOrEmpty = newsArticleColumnIsNotEmpty ? newsArticleColumn : "";
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The feature takes priority over the column. Example: feature "Markets" with column
            // "Tech" gives "Markets"; no feature with column "Tech" gives "Tech"; neither gives
            // "".
            featureOrColumn = newsArticleFeatureIsNotEmpty ? newsArticleFeature : columnOrEmpty;
            if ((dirtyFlags & 0x50L) != 0) {
                // Partner-perspective articles show no category label, yet titleArticleTextView
                // below still receives featureOrColumn.
                categoryText = newsArticlePartnerPerspective ? "" : featureOrColumn;
            }
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // Every view is updated together under the 0x50 mask, so a pass carrying only bit 0x1
            // changes nothing here but still runs the include's bindings below.
            this.appbarLayout.setVisibility(newsContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTextView, authorText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTextView, categoryText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(contentContainerBackgroundColor));
            // The include receives the same article instance and rebinds its own views from it.
            this.includeNewArticle.setNewsArticle(newsArticle);
            this.mboundView11.setVisibility(relatedSymbolsVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView3BackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsArticleTitleTextView, titleHtml);
            this.newsContentContainer.setVisibility(newsContentVisibility);
            this.relatedSymbolsScrollView.setVisibility(relatedSymbolsVisibility);
            // Images are requested with the current URLs whether or not their containers are
            // visible.
            com.lanvodex.ibdapp.utils.ImageUtil.loadImage(this.sponsoredLogo, newsArticleSponsorLogoUrl, 0);
            this.sponsoredLogoContainer.setVisibility(sponsoredLogoContainerVisibility);
            com.lanvodex.ibdapp.utils.ImageUtil.loadImage(this.thumbnailImageView, newsArticleImageUrl, 0);
            this.thumbnailImageViewContainer.setVisibility(thumbnailImageViewContainerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleArticleTextView, featureOrColumn);
        }
        // Runs outside the mask, so the include's own pending changes are applied on every pass.
        executeBindingsOn(includeNewArticle);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNewArticle
        flag 1 (0x2L): presenter
        flag 2 (0x4L): urlClickListener
        flag 3 (0x8L): htmlImageGetter
        flag 4 (0x10L): newsArticle
        flag 5 (0x20L): tagHandler
        flag 6 (0x40L): null
    flag mapping end*/
}
