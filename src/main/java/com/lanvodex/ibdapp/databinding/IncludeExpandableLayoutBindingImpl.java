/*
 * Implements the expandable stock layout binding. Setting the listener or stock records a dirty
 * bit and requests a rebind. executeBindings then snapshots the bits, builds the company name and
 * the empty-news text from the stock, and attaches the click listeners on a full rebind. Four
 * click callbacks, numbered 1 to 4, route through _internalCallbackOnClick, which passes the
 * current listener and stock to the matching listener method. All reads and writes of the dirty
 * flags are synchronized on this object.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvodex.ibdapp.R;

public class IncludeExpandableLayoutBindingImpl extends IncludeExpandableLayoutBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    /**
     * Null means no included sub-layouts are bound, so mapBindings handles none.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts three view ids at fixed slots of the bindings array, so the constructor can read
        // the recycler view at 7, the no-data container at 8 and the refresh image at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expandableLayout_recyclerView, 7);
        sViewsWithIds.put(R.id.expandableLayout_noDataContainer, 8);
        sViewsWithIds.put(R.id.expandableLayout_refresh_imageView, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Callbacks carry source ids 4, 2, 3 and 1, which the click switch dispatches on; they are
     * final and created once, so the listeners set on the views stay the same.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Pending-change bits are 0x2 for the listener, 0x4 for the stock and 0x8 for a full rebind;
     * the field starts at -1 (all bits) until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public IncludeExpandableLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers the highest slot read, index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeExpandableLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lanvodex.ibdapp.widgets.expandablelayout.ExpandableLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the tags on the mapped views, then setRootTag attaches this binding to the root.
        this.expandableLayout.setTag(null);
        this.expandableLayoutAddToListsImageView.setTag(null);
        this.expandableLayoutConameTextView.setTag(null);
        this.expandableLayoutLeaderBoardImageView.setTag(null);
        this.expandableLayoutMarketSurgeImageView.setTag(null);
        this.expandableLayoutQuoteImageView.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are created, so the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits, leaving only 0x8, which is inside the 0xc
                // mask, so listeners and both texts are rebound.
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
        // Variable ids 17, 25 and 48 map to the three setters; any other id returns false, telling
        // the caller this layout has no such variable.
        if (17 == variableId) {
            setIsInStockList((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setItemListener((com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener) variable);
        }
        else if (48 == variableId) {
            setStock((com.lanvodex.ibdapp.model.SotmBean.StocksBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsInStockList(@Nullable java.lang.Boolean IsInStockList) {
        // Only stores the value: no dirty bit is set, no rebind is requested and executeBindings
        // never reads it, so this change alone updates no view.
        this.mIsInStockList = IsInStockList;
    }
    public void setItemListener(@Nullable com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            // executeBindings never tests bit 0x2; clicks read mItemListener when they happen, so
            // a new listener works with no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setStock(@Nullable com.lanvodex.ibdapp.model.SotmBean.StocksBean Stock) {
        this.mStock = Stock;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so the next pass recomputes both texts from this
            // stock.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so setters called during this
            // pass mark a fresh set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener itemListener = mItemListener;
        java.lang.String newsString = null;
        java.lang.String conameString = null;
        com.lanvodex.ibdapp.model.SotmBean.StocksBean stock = mStock;
        java.lang.String symbolStock = null;
        java.lang.String conameStock = null;
        boolean isStockConNull = false;

        // Texts are recomputed when the stock changed (0x4) or on a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null stock, symbol stays null and Java concatenation yields "No IBD News
                // on null"; a symbol of "ABC" gives "No IBD News on ABC".
                if (stock != null) {
                    // read stock.symbol
                    symbolStock = stock.getSymbol();
                    // read stock.coname
                    conameStock = stock.getConame();
                }


                // read ("No IBD News on ") + (stock.symbol)
                newsString = ("No IBD News on ") + (symbolStock);


                // read stock.coname == null
                isStockConNull = (conameStock) == (null);
            // Records the branch in bit 0x20 or 0x10 of the local copy; nothing later in this
            // method tests those bits.
            if((dirtyFlags & 0xcL) != 0) {
                if(isStockConNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // companyName is the fallback only when coname is null; for example, coname null
                // and companyName "Acme" shows "Acme", while any non-null coname, even an empty
                // one, is shown as is.
                if (isStockConNull) {
                    if (stock != null) {
                        // read stock.companyName
                        conameString = stock.getCompanyName();
                    }
                }
                else {
                    conameString = conameStock;
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full rebind, because the callback objects never
            // change.
            this.expandableLayoutAddToListsImageView.setOnClickListener(mCallback24);
            this.expandableLayoutLeaderBoardImageView.setOnClickListener(mCallback27);
            this.expandableLayoutMarketSurgeImageView.setOnClickListener(mCallback26);
            this.expandableLayoutQuoteImageView.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both texts update together whenever the stock changed or a full rebind ran.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandableLayoutConameTextView, conameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, newsString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemListener
        com.lanvodex.ibdapp.listdetail.ExpandLayoutItemListener itemListener = mItemListener;
        // stock
        com.lanvodex.ibdapp.model.SotmBean.StocksBean stock = mStock;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;



        // Listener and stock are read once into locals before the switch, so a setter running at
        // the same time cannot swap them between the null check and the call; a null listener
        // ignores the click, while a null stock is passed on.
        switch(sourceId) {
            // Source 4 is the leader board image, whose listener is set in executeBindings.
            case 4: {
                // itemListener != null
                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {


                    itemListener.onLeaderBoardClicked(callbackArg_0, stock);
                }
                break;
            }
            // Source 2 is the quote image.
            case 2: {
                // itemListener != null
                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {


                    itemListener.onQuoteClicked(callbackArg_0, stock);
                }
                break;
            }
            // Source 3 is the market surge image.
            case 3: {
                // itemListener != null
                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {


                    itemListener.onMarketSurgeClicked(callbackArg_0, stock);
                }
                break;
            }
            // Source 1 is the add-to-lists image.
            case 1: {
                // itemListener != null
                itemListenerJavaLangObjectNull = (itemListener) != (null);
                if (itemListenerJavaLangObjectNull) {


                    itemListener.onAddClicked(callbackArg_0, stock);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched; the constructor registers 0
        // local fields.
        return false;
    }

}
