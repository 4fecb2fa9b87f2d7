/*
 * Binds a row that shows one stock symbol and its price change. It holds five variables: selected
 * symbol, presenter, price-change flag, symbol and stock bean. Each setter records a dirty bit and
 * schedules a rebind, and executeBindings later consumes the bits and updates only the views whose
 * inputs changed. Bit 0x20 is set by invalidateAll and is part of every mask, so the first pass
 * after construction refreshes every view and installs both click listeners. Clicks on the symbol
 * text and on the price percentage go through the OnClickListener wrappers into
 * _internalCallbackOnClick, which reads the presenter and symbol at click time.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.generated.callback.OnClickListener;

public class NewsArticleRelatedSymbolBindingImpl extends NewsArticleRelatedSymbolBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    /**
     * Both statics are null, meaning there are no included layouts and no views indexed by id, so
     * mapBindings locates all four views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public NewsArticleRelatedSymbolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array in the order the private constructor reads it: 0 is
        // the root layout, 1 the symbol text, 2 the price percentage and 3 the marker view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewsArticleRelatedSymbolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false; the price view (slot 2) comes before the symbol text
        // (slot 1) to match the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once it has been located, so the tags used for lookup do not
        // stay on the views.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.view.View) bindings[3];
        this.mboundView1.setTag(null);
        this.symbolPricePercentage.setTag(null);
        this.symbolText0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing them in, dropping any pending bits;
                // nothing is lost because 0x20 alone enables every block in executeBindings.
                mDirtyFlags = 0x20L;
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
        // An unknown id leaves variableSet false so the caller knows the value was not taken; a
        // value of the wrong type fails at the cast.
        if (44 == variableId) {
            setSelectedSymbol((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter) variable);
        }
        else if (45 == variableId) {
            setShouldShowPricePcntChange((java.lang.Boolean) variable);
        }
        else if (53 == variableId) {
            setSymbol((java.lang.String) variable);
        }
        else if (48 == variableId) {
            setStock((com.lanvodex.ibdapp.model.CheckupBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the field, OR in its bit (selected symbol 0x1,
     * presenter 0x2, flag 0x4, symbol 0x8, stock 0x10), notify, then request a rebind; the views
     * change only later, in executeBindings.
     */
    public void setSelectedSymbol(@Nullable java.lang.String SelectedSymbol) {
        this.mSelectedSymbol = SelectedSymbol;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 appears in no executeBindings mask, because the presenter is only read when
            // a click is handled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setShouldShowPricePcntChange(@Nullable java.lang.Boolean ShouldShowPricePcntChange) {
        this.mShouldShowPricePcntChange = ShouldShowPricePcntChange;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setSymbol(@Nullable java.lang.String Symbol) {
        this.mSymbol = Symbol;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setStock(@Nullable com.lanvodex.ibdapp.model.CheckupBean Stock) {
        this.mStock = Stock;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String SelectedSymbol = mSelectedSymbol;
        com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter Presenter = mPresenter;
        java.lang.Boolean ShouldShowPricePcntChange = mShouldShowPricePcntChange;
        java.lang.String Symbol = mSymbol;
        com.lanvodex.ibdapp.model.CheckupBean Stock = mStock;

        // Mask 0x29 combines the symbol (0x8), the selected symbol (0x1) and invalidate-all
        // (0x20).
        if ((dirtyFlags & 0x29L) != 0) {
            // the marker is shown only when the upper-cased symbol matches the selected one
            boolean isSelected = false;
            if (SelectedSymbol != null && Symbol != null) {
                // Only the symbol is upper-cased. For example, symbol "aapl" with selected "AAPL"
                // shows the marker, but a selected value of "aapl" never matches. If either value
                // is null the marker is hidden.
                isSelected = Symbol.toUpperCase().equals(SelectedSymbol);
            }
            this.mboundView1.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.symbolPricePercentage.setOnClickListener(mCallback2);
            this.symbolText0.setOnClickListener(mCallback1);
        }
        // Mask 0x30 runs when the stock changes or on invalidate-all.
        if ((dirtyFlags & 0x30L) != 0) {
            java.lang.Boolean isUp = null;
            java.lang.String pricePercentChangeString = null;
            if (Stock != null) {
                isUp = Stock.getIsUp();
                pricePercentChangeString = Stock.getPricePercentChangeString();
            }
            // safeUnbox turns a null isUp into false, so a null stock or a missing direction picks
            // the down color.
            int priceColor = getColorFromResource(this.symbolPricePercentage,
                    ViewDataBinding.safeUnbox(isUp) ? R.color.article_related_stock_up : R.color.article_related_stock_down);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbolPricePercentage, pricePercentChangeString);
            this.symbolPricePercentage.setTextColor(priceColor);
        }
        // Mask 0x34 covers stock, flag and invalidate-all. The view is shown only when the flag is
        // true and the stock has a non-null symbol; for example, a true flag with a null stock
        // gives GONE.
        if ((dirtyFlags & 0x34L) != 0) {
            boolean showPrice = ViewDataBinding.safeUnbox(ShouldShowPricePcntChange)
                    && Stock != null && Stock.getSymbol() != null;
            this.symbolPricePercentage.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbolText0, Symbol);
            // A null symbol hides the text view entirely instead of leaving it empty.
            this.symbolText0.setVisibility(Symbol == null ? View.GONE : View.VISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources call onClickSymbol with the current mSymbol, so the two views behave the
        // same; a null presenter makes the click do nothing, while a null symbol is passed through
        // as is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Presenter
                com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter Presenter = mPresenter;
                // Symbol
                java.lang.String Symbol = mSymbol;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClickSymbol(Symbol);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Presenter
                com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter Presenter = mPresenter;
                // Symbol
                java.lang.String Symbol = mSymbol;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onClickSymbol(Symbol);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are never field changes to report.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
