/*
 * Concrete binding for the accordion_layout_footer layout: it shows the news title as plain text
 * in one TextView and sends clicks on the root layout to the listener along with the current news.
 * Setters mark a bit in mDirtyFlags (0x1 for the listener, 0x2 for the news) and request a rebind.
 * invalidateAll sets 0x4, and executeBindings consumes the bits to decide which views to write.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public class AccordionLayoutFooterBindingImpl extends AccordionLayoutFooterBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // date_textView has no binding expression and is reached through slot 2 of the bindings
        // array.
        sViewsWithIds.put(R.id.date_textView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = -1;

    public AccordionLayoutFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 holds the root layout, 1 the title TextView and 2 the date TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccordionLayoutFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit lies inside the 0x6 mask, so the first pass both sets the title
                // and attaches the click listener.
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
        // Ids 35 and 32 are the ones the two setters notify. Any other id leaves the binding
        // untouched and returns false.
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
            // 0x1 is not tested in executeBindings, because the click callback reads the listener
            // field when a click occurs.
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
            // Snapshot and reset under the lock, so a setter racing with this pass keeps its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.main.market.AccordionListAdapter.OnNewsClickListener newsClickListener = mNewsClickListener;
        com.lanvodex.ibdapp.model.NewsBean news = mNews;
        java.lang.String newsTitleString = null;

        // Mask 0x6 covers a news change and a refresh. With a null news the title stays null and
        // setText clears the text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (news != null) {
                    // read news.title
                    newsTitleString = news.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a refresh, because the callback reads the current fields itself.
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title is shown raw, without the HTML parsing the accordion_layout row applies.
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





        // With no listener the click is dropped. The news may be null and is passed as it is.
        newsClickListenerJavaLangObjectNull = (newsClickListener) != (null);
        if (newsClickListenerJavaLangObjectNull) {



            newsClickListenerOnNewsClickedJavaLangObjectNull = true;
        }
        if (newsClickListenerOnNewsClickedJavaLangObjectNull) {

            newsClickListener.onNewsClicked(callbackArg_0, news);
        }
    }
}
