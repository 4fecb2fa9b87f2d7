/*
 * Binds a Drawable, a description and a title string into the search product layout. Each setter
 * stores its value, sets one dirty bit (image 0x1, description 0x2, title 0x4), notifies listeners
 * and requests a rebind, while invalidateAll sets 0x8. executeBindings takes and clears the flags
 * under the object lock and rewrites only the views whose bit, or the full-refresh bit, is set.
 * The constructor ends with invalidateAll, so all three views are written on the first pass.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvodex.ibdapp.R;

public class ChildSearchProductBindingImpl extends ChildSearchProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView is the only view found by id, placed in slot 4; slots 0 to 3 come from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public ChildSearchProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout, the three bound views and the id-only imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChildSearchProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ConstraintLayout root, slot 1 ivProduct, slot 2 the title and slot 3 the
        // description.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // imageView is left out because nothing is bound to it.
        this.ivProduct.setTag(null);
        this.linearLayout.setTag(null);
        this.tvProductDescription.setTag(null);
        this.tvProductTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x8 lies in all three masks 0x9, 0xa and 0xc, so every view
                // is rewritten on the next pass.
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
        // Ids 24, 23 and 26 route to the image, description and title setters; any other id
        // returns false, and a value of the wrong type fails its cast.
        if (24 == variableId) {
            setItemImage((android.graphics.drawable.Drawable) variable);
        }
        else if (23 == variableId) {
            setItemDescription((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setItemTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemImage(@Nullable android.graphics.drawable.Drawable ItemImage) {
        this.mItemImage = ItemImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setItemDescription(@Nullable java.lang.String ItemDescription) {
        this.mItemDescription = ItemDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setItemTitle(@Nullable java.lang.String ItemTitle) {
        this.mItemTitle = ItemTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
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
            // Clearing under the lock lets a setter that runs during the pass set a new bit for
            // the following pass rather than have it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable itemImage = mItemImage;
        java.lang.String itemDescription = mItemDescription;
        java.lang.String itemTitle = mItemTitle;

        // Each mask pairs one variable bit with the full-refresh bit; for example, after only
        // setItemTitle the flags are 0x4, so 0x4 & 0x9 and 0x4 & 0xa are 0 and just the title is
        // rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivProduct, itemImage);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvProductDescription, itemDescription);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvProductTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemImage
        flag 1 (0x2L): itemDescription
        flag 2 (0x4L): itemTitle
        flag 3 (0x8L): null
        flag mapping end*/
}
