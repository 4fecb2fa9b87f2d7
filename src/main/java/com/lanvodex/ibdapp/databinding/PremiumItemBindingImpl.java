/*
 * Fills one row from the bound item and sends row taps to the bound listener. setItem and
 * setPremiumListener store a value, set its dirty bit under the object's lock and request a
 * rebind. executeBindings later takes and clears the bits, and for a full rebind or a changed item
 * it writes title, subtitle and icon. The row's click listener, set on a full rebind, reads mItem
 * and mPremiumListener when the tap happens, not when the binding runs.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

/**
 * Binds premium_item. Dirty bits: 0x1 item, 0x2 premiumListener, 0x4 a full rebind. The item's
 * icon, title and subtitle fill the row; a tap on the row calls premiumListener with the item.
 */
public class PremiumItemBindingImpl extends PremiumItemBinding  implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener{

    /**
     * Null, since the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null: every view this class keeps comes from the numbered bindings array rather than an id
     * lookup.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 receives the item's title in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView3 receives the item's subtitle in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public PremiumItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 the root RelativeLayout, 1 the icon, 2 the title, 3
        // the subtitle; the private constructor unpacks it in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PremiumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange only returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags are cleared once each view has been placed in the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.premiumIconImageView.setTag(null);
        // Stores this binding on the root, so a later bind of the same view can get this object
        // back.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass, so the click listener is installed and the text fields get
        // their first values, empty while no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the item and listener bits are replaced by the
                // full-rebind bit, which already covers every view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a listener-only change that updates no view, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 goes to setItem and 41 to setPremiumListener. A value of the wrong type throws
        // ClassCastException in the cast, and any other id returns false with nothing changed.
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

    @Override
    public void setItem(@Nullable com.lanvodex.ibdapp.model.PremiumItem Item) {
        // The field is written before its bit is set, so the executeBindings pass that sees the
        // bit also reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that the item changed before the view update is scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setPremiumListener(@Nullable com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener PremiumListener) {
        // A listener change only sets bit 0x2, which executeBindings never checks, so no view is
        // touched; the next tap reads the new listener.
        this.mPremiumListener = PremiumListener;
        synchronized(this) {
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
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemSubTitle = null;
        com.lanvodex.ibdapp.model.PremiumItem item = mItem;
        int itemImageResId = 0;

        // 0x5 is the item bit plus the full bit. For example, after setItem only, flags 0x1 & 0x5
        // is nonzero and the row refreshes. After setPremiumListener only, 0x2 & 0x5 is 0 and
        // nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves title and subtitle null and the image resource id 0, and
                // those values are still written below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageResId
                    itemImageResId = item.getImageResId();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }
        }
        // The click listener is set on a full rebind only; the callback reads the current item itself.
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only once per invalidateAll, since 0x4 is set nowhere else in this class.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSubTitle);
            // The icon is set from a resource id through ImageUtil.loadImage, not as a bitmap.
            com.lanvodex.ibdapp.utils.ImageUtil.loadImage(this.premiumIconImageView, itemImageResId);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.lanvodex.ibdapp.model.PremiumItem item = mItem;
        // premiumListener
        com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener premiumListener = mPremiumListener;

        // premiumListener != null; with no listener the click does nothing
        if ((premiumListener) != (null)) {

            // The tapped view and the item read at tap time are passed on; the item is null if
            // none was set.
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
