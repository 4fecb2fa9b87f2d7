/*
 * Concrete binding for the null news row. It maps only the root view and stores the news and
 * presenter values without drawing anything from them. Its dirty flags start set and are cleared
 * by executeBindings, which writes no views, so the binding reports pending work only until its
 * first pass.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.main.news.presenter.NewsPresenter;
import com.lanvodex.ibdapp.model.NewsBean;

public class NewsNullBindingImpl extends NewsNullBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view other than the root has to be found by id; mapBindings is asked for
        // one slot, which holds the root.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    public NewsNullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NewsNullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is the only flag this class sets; no setter adds another.
                mDirtyFlags = 4L;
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
        // Only ids 32 and 42 are accepted; any other id returns false.
        if (32 == variableId) {
            setNews((NewsBean) variable);
        }
        else if (42 == variableId) {
            setPresenter((NewsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(@Nullable NewsBean News) {
        // These setters neither mark flags nor request a rebind, since executeBindings reads
        // neither value.
        this.mNews = News;
    }
    public void setPresenter(@Nullable NewsPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, and it lets hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
