/*
 * Binds a stock quote popup to a CheckupBean, a NewsBean and a NewsArticlePresenter. It fills the
 * price, change and volume text views and shows either a regular-session group of views or an
 * extended-hours container. Each setter stores its variable, sets one bit in mDirtyFlags under the
 * instance lock and requests a rebind. executeBindings later copies and clears those bits and
 * recomputes only the blocks whose masks they hit: checkup drives all price text and session
 * visibility, and newsArticle drives only the related-symbols scroll view. The invalidate-all bit
 * also attaches the click listener to mboundView18, whose click passes the current checkup to the
 * presenter's onMoreInfoClicked.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvodex.ibdapp.R;

@SuppressWarnings("unchecked")
public class PopupQuoteOverlayBindingImpl extends PopupQuoteOverlayBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id are placed in slots 19 to 24 of the bindings array, after
        // slots 0 to 18, which hold the views that the constructor casts and tags below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_close, 19);
        sViewsWithIds.put(R.id.news_article_overlay_related_symbols_container, 20);
        sViewsWithIds.put(R.id.quoteoverlay_price_label, 21);
        sViewsWithIds.put(R.id.quoteoverlay_vol_label, 22);
        sViewsWithIds.put(R.id.quoteoverlay_vol_pctchg_label, 23);
        sViewsWithIds.put(R.id.quote_webView, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The mboundView fields are private to this class: they are assigned once in the constructor
     * and are written only from executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.Button mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root into a 25-slot array, indices 0 to 24, and uses
     * sViewsWithIds to place the id-only views. The private constructor then casts each slot to
     * its view type.
     */
    public PopupQuoteOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PopupQuoteOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument, 0, is the number of observed local fields, which is why
        // onFieldChange has nothing to handle. Slot indices, not argument positions, tie each view
        // to its slot: for example, slot 20 is the related symbols container and slot 24 is the
        // web view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lanvodex.ibdapp.widgets.BaseWebView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that marked each bound view for mapBindings, so getTag is free for other
        // use afterwards. Every bound view gets the same treatment below.
        this.extendedHoursPrice.setTag(null);
        this.extendedHoursPriceChg.setTag(null);
        this.extendedHoursPricePrcChg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.Button) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.overlayRelatedSymbolsScrollView.setTag(null);
        this.premarketContainer.setTag(null);
        this.txtPrice.setTag(null);
        this.txtPriceChange.setTag(null);
        this.txtPricePercChange.setTag(null);
        // Stores this binding on the root view, so that DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        // listeners
        mCallback34 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // This runs after every view field and mCallback34 are assigned, so the first rebind never
        // sees an unset field. It replaces the all-ones starting value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    /**
     * Assigns 0x10 (bit 4) rather than ORing it in, which drops any pending bits. Bit 4 alone is
     * enough, because each variable-driven mask tested in executeBindings (0x12, 0x18 and 0x10)
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is still set, including the 0x10 from construction, until
     * executeBindings clears them.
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
     * Routes a variable id to its typed setter and returns false for any other id. The cast throws
     * ClassCastException when the value does not match the id's type, for example a String passed
     * with id 42.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setPresenter((com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter) variable);
        }
        else if (5 == variableId) {
            setCheckup((com.lanvodex.ibdapp.model.CheckupBean) variable);
        }
        else if (44 == variableId) {
            setSelectedSymbol((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setNewsArticle((com.lanvodex.ibdapp.model.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, but no block in executeBindings tests that bit alone. The presenter is read
     * only when the click callback reads mPresenter, so replacing it changes no view.
     */
    public void setPresenter(@Nullable com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside mask 0x12, so a new checkup recomputes every price, volume and
     * session-visibility view. Null is accepted: every read is guarded, so each text binding
     * receives null.
     */
    public void setCheckup(@Nullable com.lanvodex.ibdapp.model.CheckupBean Checkup) {
        this.mCheckup = Checkup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads mSelectedSymbol.
     */
    public void setSelectedSymbol(@Nullable String SelectedSymbol) {
        this.mSelectedSymbol = SelectedSymbol;
    }
    /**
     * Bit 0x8 falls inside mask 0x18, which drives only the visibility of the related-symbols
     * scroll view.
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
     * There are zero local fields, so no observed field exists to route, and every change report
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once into locals keeps this pass on one consistent set of values,
        // even if a setter replaces a field meanwhile.
        com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter presenter = mPresenter;
        com.lanvodex.ibdapp.model.CheckupBean checkup = mCheckup;
        com.lanvodex.ibdapp.model.NewsBean newsArticle = mNewsArticle;
        java.lang.String checkupVolume = null;
        java.lang.String checkupPrice = null;
        java.lang.String checkupVolumePctChange = null;
        java.lang.String checkupPricePctChange = null;
        java.lang.String checkupPriceChange = null;
        com.lanvodex.ibdapp.model.CheckupBean.ExtendedHoursBean checkupExtendedHours = null;
        boolean checkupExtendedHoursNull = false;
        int checkupExtendedHoursMarketStatusTypeId = 0;
        java.lang.String checkupExtendedHoursPrice = null;
        java.lang.String checkupExtendedHoursPriceChange = null;
        java.lang.String checkupExtendedHoursPricePctChange = null;
        boolean isPremarket = false;
        java.lang.String statusLabel = null;
        java.util.List<java.lang.String> newsArticleSymbolsInBody = null;
        boolean newsArticleSymbolsInBodyNull = false;
        boolean newsArticleSymbolsInBodySizeZero = false;
        boolean isMarketOpen = false;
        boolean hideRelatedSymbols = false;
        int relatedSymbolsVisibility = 0;
        boolean showRegularSession = false;
        int regularSessionVisibility = 0;
        int extendedSessionVisibility = 0;

        // Mask 0x12 means bit 1 (checkup) or bit 4 (invalidate all). With a null checkup, every
        // string and checkupExtendedHours stay null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (checkup != null) {
                    // read checkup.volume
                    checkupVolume = checkup.getVolume();
                    // read checkup.price
                    checkupPrice = checkup.getPrice();
                    // read checkup.volumePctChange
                    checkupVolumePctChange = checkup.getVolumePctChange();
                    // read checkup.pricePctChange
                    checkupPricePctChange = checkup.getPricePctChange();
                    // read checkup.extendedHours
                    checkupExtendedHours = checkup.getExtendedHours();
                    // read checkup.priceChange
                    checkupPriceChange = checkup.getPriceChange();
                }


                // read checkup.extendedHours == null
                checkupExtendedHoursNull = (checkupExtendedHours) == (null);
            // Records the null test in the local flags: 0x1000 when extended hours are missing,
            // 0x800 otherwise. Only 0x800 is tested later, to decide whether isMarketOpen is
            // computed.
            if((dirtyFlags & 0x12L) != 0) {
                if(checkupExtendedHoursNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // When extendedHours is null, the status id stays 0 and the four extended-hours
                // values keep their initial null.
                if (checkupExtendedHours != null) {
                    // read checkup.extendedHours.marketStatusTypeId
                    checkupExtendedHoursMarketStatusTypeId = checkupExtendedHours.getMarketStatusTypeId();
                    // read checkup.extendedHours.pricePctChange
                    checkupExtendedHoursPricePctChange = checkupExtendedHours.getPricePctChange();
                    // read checkup.extendedHours.priceChange
                    checkupExtendedHoursPriceChange = checkupExtendedHours.getPriceChange();
                    // read checkup.extendedHours.price
                    checkupExtendedHoursPrice = checkupExtendedHours.getPrice();
                }


                // read checkup.extendedHours.marketStatusTypeId == StockModelMarketStatus.PRE_MARKET.getId()
                isPremarket = (checkupExtendedHoursMarketStatusTypeId) == (com.lanvodex.ibdapp.streamer.StockModelMarketStatus.PRE_MARKET.getId());
            // Example: a status id equal to PRE_MARKET's id gives statusLabel "Premarket", and any
            // other id gives "After Hours".
            if((dirtyFlags & 0x12L) != 0) {
                if(isPremarket) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read isPremarket ? "Premarket" : "After Hours"
                statusLabel = ((isPremarket) ? ("Premarket") : ("After Hours"));
        }
        // Mask 0x18 means bit 3 (newsArticle) or bit 4. A null article leaves the symbol list
        // null, which then counts as hidden.
        if ((dirtyFlags & 0x18L) != 0) {

                if (newsArticle != null) {
                    // read newsArticle.symbolsInBody
                    newsArticleSymbolsInBody = newsArticle.getSymbolsInBody();
                }


                // read newsArticle.symbolsInBody == null
                newsArticleSymbolsInBodyNull = (newsArticleSymbolsInBody) == (null);
            // 0x20 marks a non-null list, so the size check below runs only when size() can be
            // called. 0x40 marks the null case.
            if((dirtyFlags & 0x18L) != 0) {
                if(newsArticleSymbolsInBodyNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Counts a list as empty only when it is non-null with size 0. A null list is handled by
        // the null branch further down.
        if ((dirtyFlags & 0x20L) != 0) {

                // read newsArticle.symbolsInBody.size() == 0
                newsArticleSymbolsInBodySizeZero = ((newsArticleSymbolsInBody != null) ? (newsArticleSymbolsInBody.size()) : (0)) == (0);
        }
        // Runs only when extendedHours is non-null (0x800). In the null case isMarketOpen stays
        // false, and showRegularSession is forced to true anyway.
        if ((dirtyFlags & 0x800L) != 0) {

                // read checkup.extendedHours.marketStatusTypeId == StockModelMarketStatus.OPEN.getId()
                isMarketOpen = (checkupExtendedHoursMarketStatusTypeId) == (com.lanvodex.ibdapp.streamer.StockModelMarketStatus.OPEN.getId());
        }

        // Example: a null or empty symbol list gives hideRelatedSymbols true and GONE. A list of
        // two symbols gives size 2, hideRelatedSymbols false and VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {

                // read newsArticle.symbolsInBody == null ? true : newsArticle.symbolsInBody.size() == 0
                hideRelatedSymbols = ((newsArticleSymbolsInBodyNull) ? (true) : (newsArticleSymbolsInBodySizeZero));
            if((dirtyFlags & 0x18L) != 0) {
                if(hideRelatedSymbols) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read hideRelatedSymbols ? View.GONE : View.VISIBLE
                relatedSymbolsVisibility = ((hideRelatedSymbols) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The regular-session views show when extended hours are missing or report OPEN; otherwise
        // the extended container shows. The two visibilities are always opposite, so only one
        // group is visible at a time.
        if ((dirtyFlags & 0x12L) != 0) {

                // read checkup.extendedHours == null ? true : isMarketOpen
                showRegularSession = ((checkupExtendedHoursNull) ? (true) : (isMarketOpen));
            if((dirtyFlags & 0x12L) != 0) {
                if(showRegularSession) {
                        dirtyFlags |= 0x10400L;
                }
                else {
                        dirtyFlags |= 0x8200L;
                }
            }


                // read showRegularSession ? View.VISIBLE : View.GONE
                regularSessionVisibility = ((showRegularSession) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showRegularSession ? View.GONE : View.VISIBLE
                extendedSessionVisibility = ((showRegularSession) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies all checkup values together. Price, change and percent change each go to two
        // views; for example, checkupPrice goes to both mboundView13 and txtPrice. absVal gets
        // false for change values and true for percent values, and the extended percent value uses
        // roundValue instead.
        if ((dirtyFlags & 0x12L) != 0) {

            com.lanvodex.ibdapp.utils.StringUtils.dollarText(this.extendedHoursPrice, checkupExtendedHoursPrice);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.extendedHoursPriceChg, checkupExtendedHoursPriceChange, false);
            com.lanvodex.ibdapp.utils.StringUtils.roundValue(this.extendedHoursPricePrcChg, checkupExtendedHoursPricePctChange, true);
            com.lanvodex.ibdapp.utils.StringUtils.dollarText(this.mboundView13, checkupPrice);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.mboundView14, checkupPriceChange, false);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.mboundView15, checkupPricePctChange, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, checkupVolume);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.mboundView17, checkupVolumePctChange, true);
            // mboundView2, mboundView6 and mboundView7 share regularSessionVisibility, while
            // premarketContainer takes the opposite value.
            this.mboundView2.setVisibility(regularSessionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, checkupVolume);
            this.mboundView6.setVisibility(regularSessionVisibility);
            this.mboundView7.setVisibility(regularSessionVisibility);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.mboundView7, checkupVolumePctChange, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, statusLabel);
            this.premarketContainer.setVisibility(extendedSessionVisibility);
            com.lanvodex.ibdapp.utils.StringUtils.dollarText(this.txtPrice, checkupPrice);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.txtPriceChange, checkupPriceChange, false);
            com.lanvodex.ibdapp.utils.StringUtils.absVal(this.txtPricePercChange, checkupPricePctChange, true);
        }
        // Only the invalidate-all bit attaches the listener. It is set on the first pass and again
        // after each invalidateAll call, reusing the same mCallback34 object.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView18.setOnClickListener(mCallback34);
        }
        // Reached only when newsArticle changed or everything was invalidated, so checkup updates
        // leave this visibility untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            this.overlayRelatedSymbolsScrollView.setVisibility(relatedSymbolsVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter presenter = mPresenter;
        // checkup
        com.lanvodex.ibdapp.model.CheckupBean checkup = mCheckup;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // sourceId is not checked, and mboundView18 is the only view given mCallback34. The
        // presenter is read at click time, so one set after binding is still used, and a click
        // with no presenter does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            // checkup may be null here; it is passed unchanged together with the clicked view.
            presenter.onMoreInfoClicked(callbackArg_0, checkup);
        }
    }
}
// flag mapping
//        FLAG BIT 0 - presenter
//        FLAG BIT 1 - checkup
//        FLAG BIT 2 - selectedSymbol
//        FLAG BIT 3 - newsArticle
//        FLAG BIT 4 - invalidate all
//flag mapping end
