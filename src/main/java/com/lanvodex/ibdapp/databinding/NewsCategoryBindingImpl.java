/*
 * Concrete binding for item_news_category. It locates five views but binds only the title text,
 * which it reads from the NewsCategory variable; the add/remove button, reorder image and list
 * title are left to callers. setNewsCategory marks bit 0x1 and requests a rebind, invalidateAll
 * sets bit 0x4, and executeBindings updates the title whenever either bit is in its snapshot.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvodex.ibdapp.R;

public class NewsCategoryBindingImpl extends NewsCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Views listed here are found by id and stored at the given indexes. The root (0) and
        // title (1) are not listed; they are found through their binding tags, which is why only
        // those two have their tags cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_add_remove, 2);
        sViewsWithIds.put(R.id.mylist_title, 3);
        sViewsWithIds.put(R.id.btn_reorder, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public NewsCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 through 4, one for each located view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the index order: button 2, reorder
        // 4, list title 3, title 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x5 mask, so the first bind sets the title.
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
        // Unknown ids return false; a value of the wrong type fails at the cast.
        if (34 == variableId) {
            setNewsCategory((com.lanvodex.ibdapp.newsarticle.NewsCategory) variable);
        }
        else if (26 == variableId) {
            setItemTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewsCategory(@Nullable com.lanvodex.ibdapp.newsarticle.NewsCategory NewsCategory) {
        this.mNewsCategory = NewsCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    // the item title is not bound to any view, so it does not trigger a rebind
    public void setItemTitle(@Nullable java.lang.String ItemTitle) {
        this.mItemTitle = ItemTitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setNewsCategory call during
            // this pass schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.lanvodex.ibdapp.newsarticle.NewsCategory NewsCategory = mNewsCategory;
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String title1 = null;
            // With a null category, title1 stays null and null is passed to setText.
            if (NewsCategory != null) {
                title1 = NewsCategory.getTitle();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
