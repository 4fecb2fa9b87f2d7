/*
 * Binds a stock row: the root RelativeLayout gets one click callback, tickerName shows the stock's
 * company name (or coname when that is null) and tickerSymbol shows its symbol. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes those
 * bits under the lock and updates only the views they touch. Clicks go through mCallback28 into
 * _internalCallbackOnClick, which reads the listener and the stock as they are at click time.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SimpleStockBindingImpl extends SimpleStockBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    // General Variables
    private long mDirtyFlags = -1L;

    public SimpleStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SimpleStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tickerName.setTag(null);
        this.tickerSymbol.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits; 0x4 lies inside every mask
                // executeBindings tests, so the full rebind covers them.
                mDirtyFlags = 0x4L;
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
        // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false, telling the caller the variable is not part of this layout.
        if (48 == variableId) {
            setStock((com.lanvodex.ibdapp.model.SotmBean.StocksBean) variable);
        }
        else if (6 == variableId) {
            setClickListener((com.lanvodex.ibdapp.listdetail.StockAddedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStock(@Nullable com.lanvodex.ibdapp.model.SotmBean.StocksBean Stock) {
        this.mStock = Stock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.lanvodex.ibdapp.listdetail.StockAddedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the rest of this
            // pass keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.model.SotmBean.StocksBean stock = mStock;
        java.lang.String stockCompanyName = null;
        java.lang.String stockSymbol = null;
        java.lang.String stockConame = null;
        com.lanvodex.ibdapp.listdetail.StockAddedListener clickListener = mClickListener;
        boolean stockCompanyNameNull = false;

        // Only a stock change (0x1) or a full refresh (0x4) reaches the text views. A listener
        // change (0x2) alone updates nothing, because the click callback reads mClickListener when
        // the click happens.
        if ((dirtyFlags & 0x5L) != 0) {



                if (stock != null) {
                    // read stock.companyName
                    stockCompanyName = stock.getCompanyName();
                    // read stock.symbol
                    stockSymbol = stock.getSymbol();
                }


                // read stock.companyName == null
                stockCompanyNameNull = (stockCompanyName) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(stockCompanyNameNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // coname is read only when companyName was null. For example, companyName null and coname
        // "Alpha" sets tickerName to "Alpha", while a null stock leaves both reads null and clears
        // the text.
        if ((dirtyFlags & 0x10L) != 0) {

            if (stock != null) {
                // read stock.coname
                stockConame = stock.getConame();
            }
        }


        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, since the callback object never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tickerName, stockCompanyNameNull ? stockConame : stockCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tickerSymbol, stockSymbol);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickListener
        com.lanvodex.ibdapp.listdetail.StockAddedListener clickListener = mClickListener;
        // stock
        com.lanvodex.ibdapp.model.SotmBean.StocksBean stock = mStock;

        // A null listener makes the click do nothing; the stock handed on is null if none was set.
        if (clickListener != null) {
            // clickListener != null

            clickListener.onAddClicked(callbackArg_0, stock);
        }
    }
}
