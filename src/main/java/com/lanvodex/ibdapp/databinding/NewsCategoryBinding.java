/*
 * Declares the view references and the two bindable variables for the item_news_category layout,
 * together with the static entry points that inflate it or bind an existing view. The concrete
 * subclass supplies setNewsCategory and setItemTitle and performs the view updates. Each inflate
 * or bind overload without a component parameter delegates to its deprecated counterpart, passing
 * DataBindingUtil's default component.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NewsCategoryBinding extends ViewDataBinding {

    /**
     * These view references are filled once by the constructor from the located views and are
     * never reassigned.
     */
    public final android.widget.ImageButton btnAddRemove;
    public final android.widget.ImageView btnReorder;
    public final android.widget.TextView mylistTitle;
    public final android.widget.TextView title;


    /**
     * The variables are protected so that subclass setters can store into them; the getters return
     * whatever was last set, or null before any set.
     */
    @Bindable
    protected com.lanvodex.ibdapp.newsarticle.NewsCategory mNewsCategory;
    @Bindable
    protected java.lang.String mItemTitle;

    protected NewsCategoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageButton btnAddRemove,
        android.widget.ImageView btnReorder, android.widget.TextView mylistTitle,
        android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddRemove = btnAddRemove;
        this.btnReorder = btnReorder;
        this.mylistTitle = mylistTitle;
        this.title = title;
    }
    public abstract void setNewsCategory(@Nullable com.lanvodex.ibdapp.newsarticle.NewsCategory newsCategory);
    public com.lanvodex.ibdapp.newsarticle.NewsCategory getNewsCategory() {
        return mNewsCategory;
    }
    public abstract void setItemTitle(@Nullable java.lang.String itemTitle);
    public java.lang.String getItemTitle() {
        return mItemTitle;
    }
    /**
     * attachToRoot decides whether the inflated view is added to root or only uses it as the
     * parent for layout.
     */
    public static NewsCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsCategoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NewsCategoryBinding) ViewDataBinding.inflateInternal(inflater, com.lanvodex.ibdapp.R.layout.item_news_category, root, attachToRoot, bindingComponent);
    }
    /**
     * This overload inflates with no parent and never attaches the view.
     */
    public static NewsCategoryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsCategoryBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (NewsCategoryBinding) ViewDataBinding.inflateInternal(inflater, com.lanvodex.ibdapp.R.layout.item_news_category, null, false, bindingComponent);
    }
    public static NewsCategoryBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsCategoryBinding bind(android.view.View view, Object bindingComponent) {
        // The cast assumes the view came from item_news_category.
        return (NewsCategoryBinding)bind(bindingComponent, view, com.lanvodex.ibdapp.R.layout.item_news_category);
    }
}
