/*
 * Binds one rating-leader row. The item given to setItem or setVariable is stored, its dirty bit
 * is set and a rebind is requested, and executeBindings later copies rank, symbol and company name
 * into the text views and chooses which of two views is shown. The bits in mDirtyFlags connect the
 * setters to executeBindings: 0x1 means the item changed and 0x2 means a full refresh. Every read
 * and write of the flags is synchronized, so a setter and a pending rebind agree on what is still
 * to be drawn.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.model.RatingsBean;

public class RankOverlayItemBindingImpl extends RankOverlayItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.lanvodex.ibdapp.databinding.DividerBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public RankOverlayItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 7 as the number of view slots, so mapBindings fills bindings[0] to bindings[6]
        // from root; slot 6 holds the included divider view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RankOverlayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero observable local fields, which is why onFieldChange never has a change to
        // report.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The divider is optional: when slot 6 is empty the field stays null and no DividerBinding
        // is created for it.
        this.mboundView01 = bindings[6] != null ? com.lanvodex.ibdapp.databinding.DividerBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Comes after every view field is assigned, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-refresh bit 0x2 remains. It passes the
                // 0x3 mask in executeBindings, so every view is rewritten even if no item was ever
                // set; in that case every text is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, from a setter or from invalidateAll, means executeBindings has
            // not yet applied those changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted, and the same id is later sent to notifyPropertyChanged;
        // any other id returns false. An object of the wrong type throws ClassCastException at the
        // cast.
        if (22 == variableId) {
            setItem((RatingsBean.RatingLeadersEx) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable RatingsBean.RatingLeadersEx Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1 before notifying and rebinding, so executeBindings sees the item as
            // changed whenever it runs; a null item is accepted and clears the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter called during binding therefore
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.model.RatingsBean.RatingLeadersEx item = mItem;
        java.lang.String companyNameItem = null;
        java.lang.Boolean meItem = null;
        java.lang.String rankStringItem = null;
        java.lang.String symbolItem = null;
        int userSelectedVISIBLEInt0ListVISIBLEInt8 = 0;
        int meVISIBLE8INVISIBLE0 = 0;
        boolean meBoolean = false;

        // Runs the whole read when bit 0x1 (item) or 0x2 (full refresh) is set. With a null item
        // every string stays null, and safeUnbox turns the missing me into false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.companyName
                    companyNameItem = item.getCompanyName();
                    // read item.me
                    meItem = item.getMe();
                    // read item.rank
                    rankStringItem = item.getRank();
                    // read item.symbol
                    symbolItem = item.getSymbol();
                }


                // read ViewDataBinding.safeUnbox(item.me)
                meBoolean = ViewDataBinding.safeUnbox(meItem);
            if((dirtyFlags & 0x3L) != 0) {
                if(meBoolean) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read ViewDataBinding.safeUnbox(item.me) ? VISIBLE : GONE
                userSelectedVISIBLEInt0ListVISIBLEInt8 = ((meBoolean) ? 0 : 8);
                // read ViewDataBinding.safeUnbox(item.me) ? GONE : VISIBLE
                meVISIBLE8INVISIBLE0 = ((meBoolean) ? 8 : 0);
        }
        // Example: me true makes mboundView1 GONE (8) and mboundView2 VISIBLE (0); me false or
        // null gives the reverse. The rank string is written to both mboundView1 and mboundView3,
        // so the rank is present in either state.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(meVISIBLE8INVISIBLE0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rankStringItem);
            this.mboundView2.setVisibility(userSelectedVISIBLEInt0ListVISIBLEInt8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rankStringItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, symbolItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, companyNameItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
