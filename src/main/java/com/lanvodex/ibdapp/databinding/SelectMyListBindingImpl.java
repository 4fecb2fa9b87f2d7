/*
 * Connects four inputs of a my-list row to three views. The list name and the highlight color go
 * to the first text view, the stock count goes to the second, and taps on the row container are
 * forwarded, with the current list, to the click listener. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings then refreshes only the views
 * whose bits are set, and 0x10 is the full-refresh bit set by invalidateAll. The click path reads
 * mClickListener and mStockList at tap time, so changing either takes effect without a rebind.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.market.SelectMyListListener;
import com.lanvodex.ibdapp.model.StockListDB;

public class SelectMyListBindingImpl extends SelectMyListBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public SelectMyListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 3 as the number of view slots: the row container and two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectMyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback10 exists, because the first pass attaches it to the row through bit
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 0x10. Every mask in executeBindings includes 0x10, so the first
                // or a forced pass rewrites all views and the click listener.
                mDirtyFlags = 0x10L;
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
        // Maps variable ids to setters: 50 is the list, 16 the highlight, 49 the count and 6 the
        // listener. Any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (50 == variableId) {
            setStockList((com.lanvodex.ibdapp.model.StockListDB) variable);
        }
        else if (16 == variableId) {
            setIsHighlight((java.lang.Boolean) variable);
        }
        else if (49 == variableId) {
            setStockCount((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setClickListener((com.lanvodex.ibdapp.main.market.SelectMyListListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * with its variable id, then request a rebind. The bits are list 0x1, highlight 0x2, count 0x4
     * and listener 0x8.
     */
    public void setStockList(@Nullable StockListDB StockList) {
        this.mStockList = StockList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setIsHighlight(@Nullable Boolean IsHighlight) {
        this.mIsHighlight = IsHighlight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setStockCount(@Nullable Integer StockCount) {
        this.mStockCount = StockCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setClickListener(@Nullable SelectMyListListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Takes and clears the flags atomically, so a setter that runs during binding schedules a
        // later pass rather than losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.model.StockListDB stockList = mStockList;
        java.lang.Boolean isHighlight = mIsHighlight;
        java.lang.Integer stockCount = mStockCount;
        com.lanvodex.ibdapp.main.market.SelectMyListListener clickListener = mClickListener;
        java.lang.String stockListListName = null;
        boolean isHighlightBoolean = false;
        int isHighlightViewPrimaryDarkViewColor61388 = 0;
        java.lang.String javaLangStringValueOfStockCount = null;

        // Reads the list name only when the list (0x1) or everything (0x10) is dirty; a null list
        // leaves the name null, which clears the text.
        if ((dirtyFlags & 0x11L) != 0) {



                if (stockList != null) {
                    // read stockList.listName
                    stockListListName = stockList.getListName();
                }
        }
        // safeUnbox makes a null highlight false. True selects colorPrimaryDark and false or null
        // selects color_gray, each resolved through mboundView1's resources.
        if ((dirtyFlags & 0x12L) != 0) {



                // read ViewDataBinding.safeUnbox(isHighlight)
                isHighlightBoolean = ViewDataBinding.safeUnbox(isHighlight);
            if((dirtyFlags & 0x12L) != 0) {
                if(isHighlightBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ViewDataBinding.safeUnbox(isHighlight) ? @color/colorPrimaryDark : @color/color_gray
                isHighlightViewPrimaryDarkViewColor61388 = ((isHighlightBoolean) ? (getColorFromResource(mboundView1, R.color.colorPrimaryDark)) : (getColorFromResource(mboundView1, R.color.color_gray)));
        }
        // Example: a stockCount of 12 becomes the text 12, while null unboxes to 0 and shows 0
        // rather than an empty text.
        if ((dirtyFlags & 0x14L) != 0) {



                // read String.valueOf(ViewDataBinding.safeUnbox(stockCount))
                javaLangStringValueOfStockCount = java.lang.String.valueOf(ViewDataBinding.safeUnbox(stockCount));
        }
        // The listener is attached only on a full refresh, because the same mCallback10 instance
        // serves the row for its whole life.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stockListListName);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView1.setTextColor(isHighlightViewPrimaryDarkViewColor61388);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringValueOfStockCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Runs on every tap. The listener and the list are read at that moment. A null listener makes
     * the tap do nothing, and a null list is passed through as null together with the tapped view.
     * sourceId is not consulted, since the row has a single click callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lanvodex.ibdapp.model.StockListDB stockList = mStockList;
        com.lanvodex.ibdapp.main.market.SelectMyListListener clickListener = mClickListener;


        // clickListener.onMyListSelected(callbackArg_0, stockList)
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onMyListSelected(callbackArg_0, stockList);
        }
    }
    /* flag mapping
        flag 0 (0x1L): stockList
        flag 1 (0x2L): isHighlight
        flag 2 (0x4L): stockCount
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): @color/color_gray
        flag 6 (0x40L): @color/colorPrimaryDark
    flag mapping end*/
}
