/*
 * Binds a PremiumItem and an OnPremiumClickListener to a row made of a root RelativeLayout, two
 * TextViews and the icon ImageView. Setters record what changed as bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under a lock, then pushes the title,
 * subtitle and image resource into the views only for the bits that call for it. Clicks on the
 * root go through mCallback7 to _internalCallbackOnClick, which reads the current item and
 * listener at click time.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SotmSelectPremiumItemBindingImpl extends SotmSelectPremiumItemBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public SotmSelectPremiumItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 4 views by binding index: 0 is the
        // root, 1 the icon, and 2 and 3 the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SotmSelectPremiumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.premiumIconImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // Marks the setup bit, so the first executeBindings attaches the click listener and fills
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone falls inside both masks that
                // executeBindings checks and so already forces every update.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id that setItem reports through notifyPropertyChanged, and 41 the one
        // setPremiumListener reports; any other id leaves the binding unchanged and returns false.
        if (22 == variableId) {
            setItem((com.lanvodex.ibdapp.model.PremiumItem) variable);
        }
        else if (41 == variableId) {
            setPremiumListener((com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.lanvodex.ibdapp.model.PremiumItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setPremiumListener(@Nullable com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener PremiumListener) {
        this.mPremiumListener = PremiumListener;
        synchronized(this) {
            // No mask in executeBindings tests the listener bit, because the click callback reads
            // mPremiumListener only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the same lock the setters use means a setter that runs
            // during a rebind sets a fresh bit, and its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemSubTitle = null;
        com.lanvodex.ibdapp.model.PremiumItem item = mItem;
        int itemImageResId = 0;
        com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener premiumListener = mPremiumListener;

        // 0x5 is the item bit or the setup bit. After only setItem the flags are 0x1: 0x1 & 0x5 is
        // nonzero, so the texts and image refresh, while 0x1 & 0x4 is zero, so the click listener
        // is not set again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the texts stay null and the resource id stays 0, and those
                // defaults are still passed to the views below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageResId
                    itemImageResId = item.getImageResId();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSubTitle);
            com.lanvodex.ibdapp.utils.ImageUtil.loadImage(this.premiumIconImageView, itemImageResId);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.lanvodex.ibdapp.model.PremiumItem item = mItem;
        // premiumListener != null
        boolean premiumListenerJavaLangObjectNull = false;
        // premiumListener
        com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener premiumListener = mPremiumListener;



        // With no listener set the click is dropped; when a listener exists it receives the
        // clicked view and the current item, which may be null.
        premiumListenerJavaLangObjectNull = (premiumListener) != (null);
        if (premiumListenerJavaLangObjectNull) {





            premiumListener.onPremiumItemClicked(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): premiumListener
        flag 2 (0x4L): null
    flag mapping end*/
}
