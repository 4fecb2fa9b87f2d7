/*
 * Concrete binding that caches the ScrollView root and the two TextViews, then copies the
 * article's title and HTML-rendered body into them on each binding pass. setFaqArticle and
 * invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears the bits under the object lock and updates views only if a relevant bit was set.
 * mDirtyFlags is the state shared between the setters and the binding pass.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

/**
 * Binds activity_faq_article. Dirty bits: 0x1 faqArticle, 0x2 a full rebind. The title and the
 * HTML body are read from the article; a null article empties both views.
 */
public class ActivityFaqArticleBindingImpl extends ActivityFaqArticleBinding {

    /**
     * No included layouts and no views found only by id, so both tables are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityFaqArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views by slot: 0 is the root, and 1 and 2 are the title and
        // body text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFaqArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills the views even before an article is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x2 alone forces every expression to be reread and
                // replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value before invalidateAll runs, counts as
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
        // 10 is the variable id this binding maps to the article; any other id is not handled and
        // returns false.
        if (10 == variableId) {
            setFaqArticle((com.lanvodex.ibdapp.model.FaqArticlesBean.ArticlesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaqArticle(@Nullable com.lanvodex.ibdapp.model.FaqArticlesBean.ArticlesBean FaqArticle) {
        // The field is written before the flag, so the pass triggered by requestRebind reads the
        // new article.
        this.mFaqArticle = FaqArticle;
        synchronized(this) {
            // OR keeps a pending full-rebind bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Snapshot and clear happen together under the lock, so a setter running during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.model.FaqArticlesBean.ArticlesBean faqArticle = mFaqArticle;
        java.lang.String faqArticleTitle = null;
        java.lang.String faqArticleBody = null;
        java.lang.CharSequence faqArticleBodyHtml = null;

        // 0x3 covers both bits. For example, flags 0x1 give 0x1 & 0x3 = 1, so the title and body
        // are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null article, title and body stay null, and both views are set to empty.
                if (faqArticle != null) {
                    // read faqArticle.title
                    faqArticleTitle = faqArticle.getTitle();
                    // read faqArticle.body
                    faqArticleBody = faqArticle.getBody();
                }

                // read Html.fromHtml(faqArticle.body); a null body shows nothing
                faqArticleBodyHtml = (faqArticleBody == null) ? null : android.text.Html.fromHtml(faqArticleBody);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The binding adapter's setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, faqArticleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, faqArticleBodyHtml);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faqArticle
        flag 1 (0x2L): null
    flag mapping end*/
}
