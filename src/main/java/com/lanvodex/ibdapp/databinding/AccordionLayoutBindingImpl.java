/*
 * Concrete binding for an accordion_layout row: it shows a news item's title parsed as HTML and
 * its thumbnail image, and forwards clicks on the inner layout to the listener. Setters record a
 * bit in mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits
 * and writes only the views that depend on them. Bit 0x1 marks a new news, 0x2 a new listener and
 * 0x4 a full refresh from invalidateAll.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public class AccordionLayoutBindingImpl extends AccordionLayoutBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // date_textView has no binding expression, so it is found by id and lands in slot 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.date_textView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private long mDirtyFlags = -1;

    public AccordionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slots 0 to 3 hold the bound views, and slot 4 holds
        // the date TextView from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccordionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // Sets the refresh bit so the first executeBindings pass writes every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Because 0x4 falls inside the 0x5
                // mask, a refresh also recomputes the title and the thumbnail.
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
        // 32 and 35 are the property ids that setNews and setNewsClickListener notify. Any other
        // id returns false, so the caller knows the variable does not belong to this layout.
        if (32 == variableId) {
            setNews((com.lanvodex.ibdapp.model.NewsBean) variable);
        }
        else if (35 == variableId) {
            setNewsClickListener((com.lanvodex.ibdapp.main.market.AccordionListAdapter.OnNewsClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.lanvodex.ibdapp.model.NewsBean News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setNewsClickListener(@Nullable com.lanvodex.ibdapp.main.market.AccordionListAdapter.OnNewsClickListener NewsClickListener) {
        this.mNewsClickListener = NewsClickListener;
        synchronized(this) {
            // Bit 0x2 is tested nowhere in executeBindings: the click callback reads
            // mNewsClickListener when a click happens, so a new listener needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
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
            // Copying and clearing under the lock means a setter that runs during binding leaves
            // its bit set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.model.NewsBean news = mNews;
        com.lanvodex.ibdapp.main.market.AccordionListAdapter.OnNewsClickListener newsClickListener = mNewsClickListener;

        java.lang.String newsThumbnailImageUrl = null;
        android.text.Spanned newsTitleString_1 = null;
        boolean newsThumbnailBoolean = false;
        java.lang.String newsTitle = null;
        boolean newsTitleBoolean = false;
        java.lang.String newsThumbnailImage150SizeUrl = null;

        // Derived bits pick the branches: 0x20 when the title is non-null, 0x40 when it is null,
        // 0x10 when the 150-size URL is null and 0x8 when it is present. For a null news both
        // reads stay null, so 0x40 and 0x10 are set, the text is cleared and loadImage gets null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (news != null) {
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.thumbnailImage150SizeUrl
                    newsThumbnailImage150SizeUrl = news.getThumbnailImage150SizeUrl();
                }


                // read news.title == null
                newsTitleBoolean = newsTitle == null;


                // read news.thumbnailImage150SizeUrl == null
                newsThumbnailBoolean = newsThumbnailImage150SizeUrl == null;
            if((dirtyFlags & 0x5L) != 0) {
                if(newsTitleBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(newsThumbnailBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // The full-size URL is read only when the 150-size one is missing. For example, a news
        // with a title but no 150-size URL gets 0x20 and 0x10, and its full-size URL goes to
        // loadImage.
        if ((dirtyFlags & 0x10L) != 0) {

                if (news != null) {
                    // read news.thumbnailImageUrl
                    newsThumbnailImageUrl = news.getThumbnailImageUrl();
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {

            // Reached only for a non-null title, so fromHtml is never handed null here.
            newsTitleString_1 = android.text.Html.fromHtml(newsTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (newsTitleBoolean) {
                newsTitleString_1 = null;
            }
            // fall back to the full-size thumbnail when no 150px one exists
            if (newsThumbnailBoolean) {
                newsThumbnailImage150SizeUrl = newsThumbnailImageUrl;
            }
        }
        // Attached only on a full refresh. The callback reads the fields at click time, so later
        // setter calls need not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newsTitleString_1);
            // Runs on news changes and refreshes, with whichever URL survived the fallback above.
            com.lanvodex.ibdapp.utils.ImageUtil.loadImage(this.mboundView3, newsThumbnailImage150SizeUrl, 8);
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





        // With no listener the click is dropped. A null news is passed on unchanged.
        newsClickListenerJavaLangObjectNull = (newsClickListener) != (null);
        if (newsClickListenerJavaLangObjectNull) {



            newsClickListenerOnNewsClickedJavaLangObjectNull = true;
        }
        if (newsClickListenerOnNewsClickedJavaLangObjectNull) {

            newsClickListener.onNewsClicked(callbackArg_0, news);
        }
    }
}
