/*
 * Concrete binding for one my-list row: it maps five views, shows the list item's name in a
 * TextView and routes clicks on two ImageViews and a RelativeLayout to OnMyListClickListener.
 * Setters record a bit in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits under the lock and updates only the views whose inputs changed. Click handlers read
 * mListItem and mClickListener at the moment of the click, so swapping the listener needs no view
 * update.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChildMyListBindingImpl extends ChildMyListBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ChildMyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the binding tags in the layout; with no
        // includes and no id-only views, every slot is a bound view, and slot 0 is the SwipeLayout
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChildMyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only flag 0x4. Both executeBindings
                // masks (0x5 and 0x4) include that flag, so the first pass sets the text and
                // attaches all three click listeners.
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
        // Unmatched ids return false, so the caller knows this layout has no such variable; 27 and
        // 6 are the same ids each setter passes to notifyPropertyChanged.
        if (27 == variableId) {
            setListItem((com.lanvodex.ibdapp.model.StockListDB) variable);
        }
        else if (6 == variableId) {
            setClickListener((com.lanvodex.ibdapp.main.mylist.OnMyListClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable com.lanvodex.ibdapp.model.StockListDB ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Flag 0x1 is part of mask 0x5, so only the name text is refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.lanvodex.ibdapp.main.mylist.OnMyListClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Flag 0x2 is in no executeBindings mask; the new listener takes effect because the
            // click callbacks read mClickListener when a click happens.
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
        // Copying and zeroing the flags under the lock lets setters called during the pass queue a
        // new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listItemListName = null;
        com.lanvodex.ibdapp.model.StockListDB listItem = mListItem;

        if ((dirtyFlags & 0x5L) != 0) {
            // read listItem.listName
            if (listItem != null) {
                // A null item leaves listItemListName null, and that null is passed to setText as
                // is.
                listItemListName = listItem.getListName();
            }
        }
        // Listeners are attached only on a full invalidation, since the three callback objects
        // never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
            this.mboundView3.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, listItemListName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.lanvodex.ibdapp.model.StockListDB listItem = mListItem;
        com.lanvodex.ibdapp.main.mylist.OnMyListClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // Each case skips the call when no listener is set, and passes the current item even if it
        // is null.
        switch(sourceId) {
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onListDeleteClicked(view, listItem);
                }
                break;
            }
            case 3: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onListItemClicked(view, listItem);
                }
                break;
            }
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onListRenameClicked(view, listItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ListItem
        flag 1 (0x2L): ClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
