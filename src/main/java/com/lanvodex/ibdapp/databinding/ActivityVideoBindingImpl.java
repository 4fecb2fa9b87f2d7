/*
 * Concrete binding for activity_video that maps its views once, then keeps the title and abstract
 * text views in step with the news variable. setNews stores the bean, raises its dirty bit,
 * notifies property listeners and requests a rebind. executeBindings later takes the bits and,
 * when news or a full rebind is pending, writes the title and abstract into the two text views.
 * The other views are only exposed, never filled from data here.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

/**
 * Binds activity_video. Dirty bits: 0x1 news, 0x2 a full rebind. The root is mainView; the title and
 * abstract of news fill the two tagged text views.
 */
public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids are registered; the two text views in slots 1 and 2 have no entry
        // here and are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_close, 3);
        sViewsWithIds.put(R.id.playerView, 4);
        sViewsWithIds.put(R.id.date_textView, 5);
        sViewsWithIds.put(R.id.share_imageView, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, the tagged text views at 1 and 2, and the four ids at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mainView is slot 0, so the binding's root and mainView are the same LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.lanvodex.ibdapp.widgets.MyJwPlayerView) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the root's lookup tag as well; setRootTag then stores the binding on that same
        // view.
        this.mainView.setTag(null);
        setRootTag(root);
        // Makes the first pass run even if setNews is never called; with no news, both text views
        // get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it falls inside the 0x3 mask tested in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 32, the same id setNews reports, is accepted; any other id returns false and
        // stores nothing.
        if (32 == variableId) {
            setNews((com.lanvodex.ibdapp.model.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.lanvodex.ibdapp.model.NewsBean News) {
        // The field is written before the flag is raised, so the next pass reads the new bean.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        // Repeated calls only OR the same bit into the flags, so the pending pass sees one
        // combined change.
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
            mDirtyFlags = 0;
        }
        // Read once into a local, so the title and abstract come from the same bean.
        com.lanvodex.ibdapp.model.NewsBean news = mNews;
        java.lang.String newsTitle = null;
        java.lang.String newsAbstract = null;

        // Example: after construction the flags are 0x2, and after setNews they are 0x1 or 0x3.
        // Each of these passes the mask, while 0 skips all the work.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both strings null, so the views are set to null text rather
                // than keeping the previous article.
                if (news != null) {
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.abstract
                    newsAbstract = news.getAbstract();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, newsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newsAbstract);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
