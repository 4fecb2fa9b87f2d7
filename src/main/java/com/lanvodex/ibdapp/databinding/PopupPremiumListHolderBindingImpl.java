/*
 * Implements the premium list popup binding by keeping a bit set, mDirtyFlags, that records which
 * of its three strings changed. Each setter stores its value, sets its bit under the instance
 * lock, notifies listeners and requests a rebind. executeBindings takes and clears the bits under
 * the same lock, then writes text only to the TextViews whose bit, or the all-views bit 0x8, is
 * set. The constructor maps the layout into a seven-slot array, reads the views out by index, and
 * starts with every view marked for binding.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public class PopupPremiumListHolderBindingImpl extends PopupPremiumListHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the array that mapBindings fills; slots 4 to 6 become the
        // superclass view fields, and the constructor reads slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_rank_view, 4);
        sViewsWithIds.put(R.id.popup_close, 5);
        sViewsWithIds.put(R.id.premium_list_items_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PopupPremiumListHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot per mapped view, indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupPremiumListHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable fields are registered for this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of that view can find
        // it.
        setRootTag(root);
        // Sets the 0x8 bit, so the first executeBindings writes all three texts even while the
        // strings are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending per-variable bits are replaced by 0x8, and
                // every mask in executeBindings includes that bit.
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
        // An unknown variable ID returns false so the caller can tell the variable is not part of
        // this layout; a matched ID with a non-String value throws ClassCastException.
        if (56 == variableId) {
            setTitle((String) variable);
        }
        else if (39 == variableId) {
            setPremiumCountStr((String) variable);
        }
        else if (51 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The value is stored before its bit is set, so executeBindings, which reads the field
        // after taking the flags, sees the new value.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setPremiumCountStr(@Nullable String PremiumCountStr) {
        this.mPremiumCountStr = PremiumCountStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding tracks no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // its bit again for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String premiumCountStr = mPremiumCountStr;
        java.lang.String subtitle = mSubtitle;
        // 0xa is 0x2 plus 0x8, meaning premiumCountStr changed or everything was invalidated.
        // Example: after only setTitle the flags are 0x1; 0x1 & 0xa is 0, so this TextView is
        // skipped, while 0x1 & 0x9 is 1, so only mboundView2 is written.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, premiumCountStr);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): PremiumCountStr
        flag 2 (0x4L): Subtitle
        flag 3 (0x8L): null
    flag mapping end*/
}
