/*
 * Concrete binding for the accordion_layout_header layout: one TextView shows the news title
 * unparsed, and a click on the root layout calls the listener with the current news.
 * setNewsClickListener ORs in 0x1, setNews 0x2 and invalidateAll sets 0x4, and each then requests
 * a rebind. executeBindings clears the flags under a lock and writes only what those bits require.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public class AccordionLayoutHeaderBindingImpl extends AccordionLayoutHeaderBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The date view is found by id rather than by a binding tag, and ends up in slot 2.
        sViewsWithIds.put(R.id.date_textView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = -1;

    public AccordionLayoutHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 holds the root layout, 1 the title view and 2 the date view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccordionLayoutHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x4 and 0x6 masks, so a refresh rewrites the title and
                // attaches the click listener.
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
        // Ids match the ones each setter notifies, and an unknown id returns false.
        if (35 == variableId) {
            setNewsClickListener((com.lanvodex.ibdapp.main.market.AccordionListAdapter.OnNewsClickListener) variable);
        }
        else if (32 == variableId) {
            setNews((com.lanvodex.ibdapp.model.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsClickListener(@Nullable com.lanvodex.ibdapp.main.market.AccordionListAdapter.OnNewsClickListener NewsClickListener) {
        this.mNewsClickListener = NewsClickListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x1, because the listener is read only when a
            // click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setNews(@Nullable com.lanvodex.ibdapp.model.NewsBean News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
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
            // Taking and zeroing the flags in one locked step keeps a concurrent setter's bit for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.main.market.AccordionListAdapter.OnNewsClickListener newsClickListener = mNewsClickListener;
        com.lanvodex.ibdapp.model.NewsBean news = mNews;
        java.lang.String newsTitleString = null;

        // Entered on a news change or a refresh, and a null news leaves the title null so the text
        // is cleared.
        if ((dirtyFlags & 0x6L) != 0) {



                if (news != null) {
                    // read news.title
                    newsTitleString = news.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a refresh, because later listener or news changes are picked up at click
            // time.
            this.mboundView0.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title is written as plain text, with no HTML parsing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newsTitleString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // newsClickListener
        com.lanvodex.ibdapp.main.market.AccordionListAdapter.OnNewsClickListener newsClickListener = mNewsClickListener;
        // news
        com.lanvodex.ibdapp.model.NewsBean news = mNews;
        // newsClickListener.onNewsClicked is not null
        boolean newsClickListenerOnNewsClickedJavaLangObjectNull = false;
        // newsClickListener != null
        boolean newsClickListenerJavaLangObjectNull = false;





        // The click is ignored when no listener is set. The news is forwarded even if null.
        newsClickListenerJavaLangObjectNull = (newsClickListener) != (null);
        if (newsClickListenerJavaLangObjectNull) {



            newsClickListenerOnNewsClickedJavaLangObjectNull = true;
        }
        if (newsClickListenerOnNewsClickedJavaLangObjectNull) {

            newsClickListener.onNewsClicked(callbackArg_0, news);
        }
    }
}
