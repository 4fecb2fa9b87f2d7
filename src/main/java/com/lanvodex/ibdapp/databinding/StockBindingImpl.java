/*
 * Binds one stock row to its views. The setters store a listener, position, list flag or stock,
 * mark a bit in mDirtyFlags and request a rebind. executeBindings later reads a snapshot of those
 * bits and updates only the views whose inputs changed. For each displayed figure it picks the
 * first non-null result among two or three getters on the stock, then hands the text to
 * StringUtils for colour and decimal formatting. The included expandable layout receives the same
 * stock, listener and list flag and is bound at the end of each pass. Clicks on the image and on
 * the ticker text return through _internalCallbackOnClick, which reads the current listener and
 * stock at click time.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener;
import com.lanvodex.ibdapp.listdetail.SwipeItemListener;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.utils.StringUtils;

public class StockBindingImpl extends StockBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    /**
     * Sized 20 to match the 20 slots mapBindings fills. Slot 2, the LinearLayout, hosts
     * include_expandable_layout, whose binding lands in slot 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"include_expandable_layout"},
            new int[] {10},
            new int[] {com.lanvodex.ibdapp.R.layout.include_expandable_layout});
        // Views that only need an id lookup get slots 11 to 19, and the constructor passes them on
        // to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.stom_item_container, 11);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.section_index, 12);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.section_symbol, 13);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.section_price, 14);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.section_price_change, 15);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.section_price_perc, 16);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.section_volume_perc, 17);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.section_arrow, 18);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.arrow_imageView, 19);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.lanvodex.ibdapp.databinding.IncludeExpandableLayoutBinding mboundView21;
    @Nullable
    private final com.lanvodex.ibdapp.databinding.DividerBinding mboundView22;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;

    /**
     * Bits 0x1 item listener, 0x2 position, 0x4 swipe listener, 0x8 list flag, 0x10 stock and 0x20
     * full refresh. Bits from 0x40 up live only in the local copy inside executeBindings and
     * record whether each value took its null or non-null branch. Starting at -1 sets every bit
     * until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 20-slot array from the two tables above. Slot 9 may come
     * back null, which is why the divider binding is optional.
     */
    public StockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private StockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags the layout used to mark bound views leaves each view's tag free for
        // other uses.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.lanvodex.ibdapp.databinding.IncludeExpandableLayoutBinding) bindings[10];
        // Registering the include ties it to this binding, so lifecycle owner changes and rebind
        // requests reach it.
        setContainedBinding(this.mboundView21);
        // The divider is bound only when slot 9 holds a view; otherwise the field stays null.
        this.mboundView22 = (bindings[9] != null) ? com.lanvodex.ibdapp.databinding.DividerBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.stockTickerTextView.setTag(null);
        this.swipeLayout.setTag(null);
        this.txtPrice.setTag(null);
        this.txtPriceChange.setTag(null);
        this.txtPriceChangePerc.setTag(null);
        this.txtVolumeChangePerc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 2);
        // Source id 1 goes to the image's click listener and id 2 to the ticker text's, matching
        // the cases in _internalCallbackOnClick.
        mCallback20 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first pass writes every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than ORing it in. Every view check in executeBindings
     * includes that bit, so the next pass rewrites all views. The include is invalidated too
     * before a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or the included binding still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter, for example 48 to setStock. Any other id returns false
     * and leaves state unchanged, and a value of the wrong type fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setItemListener((com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener) variable);
        }
        else if (38 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (52 == variableId) {
            setSwipeItemListener((com.lanvodex.ibdapp.listdetail.SwipeItemListener) variable);
        }
        else if (17 == variableId) {
            setIsInStockList((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setStock((com.lanvodex.ibdapp.model.SotmBean.StocksBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, OR its bit under the lock so a pass in
     * progress cannot lose it, notify observers, then schedule a rebind.
     */
    public void setItemListener(@Nullable com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * No check in executeBindings tests bit 0x4, because the swipe listener is read only when the
     * image is clicked.
     */
    public void setSwipeItemListener(@Nullable com.lanvodex.ibdapp.listdetail.SwipeItemListener SwipeItemListener) {
        this.mSwipeItemListener = SwipeItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setIsInStockList(@Nullable java.lang.Boolean IsInStockList) {
        this.mIsInStockList = IsInStockList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setStock(@Nullable com.lanvodex.ibdapp.model.SotmBean.StocksBean Stock) {
        this.mStock = Stock;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false, since the local field count is 0 and no observable fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter running during this pass sets
        // bits in the cleared field and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpandLayoutItemListener itemListener = mItemListener;
        java.lang.Integer position = mPosition;
        SwipeItemListener swipeItemListener = mSwipeItemListener;
        java.lang.Boolean isInStockList = mIsInStockList;
        SotmBean.StocksBean stock = mStock;

        // the index label is hidden (GONE) when no position is set
        int positionVisibility = 0;
        // Example: a null position sets branch bit 0x800 and visibility 8 (GONE), while position 3
        // sets 0x400 and visibility 0 (VISIBLE).
        if ((dirtyFlags & 0x22L) != 0) {
            boolean positionNull = position == null;
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= positionNull ? 0x800L : 0x400L;
            }
            positionVisibility = positionNull ? 8 : 0;
        }

        java.lang.String stockPricePercentChange = null;
        java.lang.String stockSymbol = null;
        java.lang.String stockVolumePercentChange = null;
        java.lang.String stockPrice0 = null;
        java.lang.String stockVolumePctChange = null;
        java.lang.String stockPriceChange = null;
        java.lang.String stockPricePctChange = null;
        java.lang.String stockRank = null;
        boolean price0Null = false;
        boolean volumePctChangeNull = false;
        boolean pricePctChangeNull = false;
        boolean rankNull = false;

        // Entered when the position or the stock changed. Stock figures are read only when the
        // stock changed (0x30), but the rank is read in either case because the label mixes rank
        // and position.
        if ((dirtyFlags & 0x32L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                // With a null stock every string stays null, so each null branch bit is set. The
                // fallback reads below also skip the null stock, which leaves the views with null
                // text.
                if (stock != null) {
                    stockPricePercentChange = stock.getPricePercentChange();
                    stockSymbol = stock.getSymbol();
                    stockVolumePercentChange = stock.getVolumePercentChange();
                    stockPrice0 = stock.getPrice0();
                    stockVolumePctChange = stock.getVolumePctChange();
                    stockPriceChange = stock.getPriceChange();
                    stockPricePctChange = stock.getPricePctChange();
                }
                // Each null test picks a branch bit. For example, getPrice0() returning null sets
                // 0x80, so getPrice() is read below; a non-null result sets 0x40.
                price0Null = stockPrice0 == null;
                volumePctChangeNull = stockVolumePctChange == null;
                pricePctChangeNull = stockPricePctChange == null;
                if ((dirtyFlags & 0x30L) != 0) {
                    if (price0Null) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x10030L) != 0) {
                    if (volumePctChangeNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x1030L) != 0) {
                    if (pricePctChangeNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if (stock != null) {
                stockRank = stock.getRank();
            }
            rankNull = stockRank == null;
            if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= rankNull ? 0x80000L : 0x40000L;
            }
        }

        // alternate fields read when the primary ones are null
        java.lang.String volumeChange = null;
        java.lang.String priceFallback = null;
        java.lang.String pricePercentChangeFallback = null;
        // Runs when any of the branch bits 0x80, 0x100, 0x200, 0x4000 or 0x8000 was set above.
        if ((dirtyFlags & 0xc380L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0 && stock != null) {
                volumeChange = stock.getVolumePercentChange();
            }
            priceFallback = (dirtyFlags & 0x80L) != 0 && stock != null ? stock.getPrice() : null;
            if ((dirtyFlags & 0x4000L) != 0 && stock != null) {
                stockVolumePctChange = stock.getVolumePctChange();
            }
            pricePercentChangeFallback = (dirtyFlags & 0x200L) != 0 && stock != null ? stock.getPricePercentChange() : null;
            if ((dirtyFlags & 0x100L) != 0 && stock != null) {
                stockPricePctChange = stock.getPricePctChange();
            }
        }

        boolean priceChangePercNull = false;
        boolean volumeChangeNull = false;
        // Example: getPricePctChange() null and getPricePercentChange() "1.5" leave
        // stockPricePctChange at "1.5". If both are null, the 0x2000 bit set below leads to a
        // third getter, getPricePerChange().
        if ((dirtyFlags & 0x30L) != 0) {
            if (price0Null) {
                stockPrice0 = priceFallback;
            }
            if (pricePctChangeNull) {
                stockPricePctChange = pricePercentChangeFallback;
            }
            // Volume takes getVolumePctChange() when it is non-null, else
            // getVolumePercentChange(), and if both are null, getVolPerChange() through the
            // 0x20000 bit.
            if (!volumePctChangeNull) {
                volumeChange = stockVolumePctChange;
            }
            priceChangePercNull = stockPricePctChange == null;
            volumeChangeNull = volumeChange == null;
            if ((dirtyFlags & 0x30L) != 0) {
                if (priceChangePercNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (volumeChangeNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        } else {
            // Without a stock change these values go unused, since the views that read them are
            // updated only under 0x30.
            stockPrice0 = null;
            stockPricePctChange = null;
            volumeChange = null;
        }

        // the stock's rank is shown, or the list position when there is none
        java.lang.String positionText = (dirtyFlags & 0x32L) != 0 ? "" + java.lang.String.valueOf(!rankNull ? stockRank : position) : null;
        // Third-level fallbacks, read only when both earlier getters returned null for that
        // figure.
        java.lang.String stockPricePerChange = (dirtyFlags & 0x2000L) != 0 && stock != null ? stock.getPricePerChange() : null;
        java.lang.String stockVolPerChange = (dirtyFlags & 0x20000L) != 0 && stock != null ? stock.getVolPerChange() : null;
        java.lang.String volumeChangeText = null;
        java.lang.String priceChangePercText = null;
        if ((dirtyFlags & 0x30L) != 0) {
            volumeChangeText = !volumeChangeNull ? volumeChange : stockVolPerChange;
            priceChangePercText = priceChangePercNull ? stockPricePerChange : stockPricePctChange;
        }

        // Click listeners are attached only on a full refresh, because they are fixed objects
        // created in the constructor.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback20);
            this.stockTickerTextView.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView21.setIsInStockList(isInStockList);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView21.setItemListener(itemListener);
        }
        // On each figure, setChangeTextColor runs before remainDecimal. The colour comes from the
        // first getter's raw value while the text may come from a fallback. For example,
        // txtPriceChangePerc takes its colour from getPricePercentChange() but its text from
        // getPricePctChange() when that is non-null.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView21.setStock(stock);
            TextViewBindingAdapter.setText(this.stockTickerTextView, stockSymbol);
            StringUtils.format2Decimal(this.txtPrice, stockPrice0);
            StringUtils.setChangeTextColor(this.txtPriceChange, stockPriceChange);
            StringUtils.remainDecimal(this.txtPriceChange, 2, stockPriceChange, false);
            StringUtils.setChangeTextColor(this.txtPriceChangePerc, stockPricePercentChange);
            StringUtils.remainDecimal(this.txtPriceChangePerc, 2, priceChangePercText, true);
            StringUtils.setChangeTextColor(this.txtVolumeChangePerc, stockVolumePercentChange);
            StringUtils.remainDecimal(this.txtVolumeChangePerc, 2, volumeChangeText, true);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // positionText is "" plus the rank, or the position when the rank is null. Rank "5"
            // shows "5", and a null rank with position 2 shows "2". If both are null the text is
            // "null", but position is then null too, so the label is GONE.
            TextViewBindingAdapter.setText(this.mboundView3, positionText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView3.setVisibility(positionVisibility);
        }
        // Runs the include's pending bindings now, after its stock, listener and list flag were
        // set above, so it updates in the same pass.
        executeBindingsOn(mboundView21);
    }

    // Callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read at click time, so the latest ones set are used. A null listener
        // makes the click do nothing, while a null stock is passed through as is.
        switch(sourceId) {
            // Source 1, the image view, calls the swipe listener's delete callback.
            case 1: {
                SwipeItemListener swipeItemListener = mSwipeItemListener;
                SotmBean.StocksBean stock = mStock;
                if (swipeItemListener != null) {
                    swipeItemListener.onStockDeleteClicked(callbackArg_0, stock);
                }
                break;
            }
            // Source 2, the ticker text, calls the item listener's quote callback.
            case 2: {
                ExpandLayoutItemListener itemListener = mItemListener;
                SotmBean.StocksBean stock = mStock;
                if (itemListener != null) {
                    itemListener.onQuoteClicked(callbackArg_0, stock);
                }
                break;
            }
        }
    }
}
