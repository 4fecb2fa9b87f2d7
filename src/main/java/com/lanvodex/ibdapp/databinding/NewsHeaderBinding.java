/*
 * Declares the ten view references and five bindable variables for the child_news_list_header
 * layout, plus the static inflate and bind entry points. The setters are abstract, so a subclass
 * stores each value and decides how it reaches the views. Three variables are primitive booleans,
 * so their getters return false until they are set, while news and onNewsClick return null. Each
 * overload without a component parameter delegates to its deprecated counterpart, passing
 * DataBindingUtil's default component.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NewsHeaderBinding extends ViewDataBinding {

    /**
     * The view fields are assigned once, in constructor parameter order. Several neighbouring
     * parameters share a type, so arguments passed in the wrong order would still compile.
     */
    public final android.widget.TextView abstractTextView;
    public final android.widget.LinearLayout articleListFocusedSymbolsContainer;
    public final android.widget.HorizontalScrollView articleListFocusedSymbolsScrollView;
    public final android.widget.TextView categoryTextView;
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView coverImageView;
    public final android.widget.TextView dateTextView;
    public final android.view.View seperator;
    public final android.widget.TextView titleArticleTextView;
    public final android.widget.ImageView videoIcon;


    /**
     * The object variables are protected so subclass setters can write them directly; before any
     * set, their getters return null.
     */
    @Bindable
    protected com.lanvodex.ibdapp.model.NewsBean mNews;
    @Bindable
    protected com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked mOnNewsClick;
    /**
     * These flags are primitives, so they start as false rather than null.
     */
    @Bindable
    protected boolean mShowCat;
    @Bindable
    protected boolean mIsVideo;
    @Bindable
    protected boolean mIsViewed;

    protected NewsHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.TextView abstractTextView,
        android.widget.LinearLayout articleListFocusedSymbolsContainer,
        android.widget.HorizontalScrollView articleListFocusedSymbolsScrollView,
        android.widget.TextView categoryTextView, android.widget.LinearLayout container,
        android.widget.ImageView coverImageView, android.widget.TextView dateTextView,
        android.view.View seperator, android.widget.TextView titleArticleTextView,
        android.widget.ImageView videoIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abstractTextView = abstractTextView;
        this.articleListFocusedSymbolsContainer = articleListFocusedSymbolsContainer;
        this.articleListFocusedSymbolsScrollView = articleListFocusedSymbolsScrollView;
        this.categoryTextView = categoryTextView;
        this.container = container;
        this.coverImageView = coverImageView;
        this.dateTextView = dateTextView;
        this.seperator = seperator;
        this.titleArticleTextView = titleArticleTextView;
        this.videoIcon = videoIcon;
    }
    /**
     * Setters are left abstract so the subclass can mark its own dirty state when a value arrives.
     */
    public abstract void setNews(@Nullable com.lanvodex.ibdapp.model.NewsBean news);
    public com.lanvodex.ibdapp.model.NewsBean getNews() {
        return mNews;
    }
    public abstract void setOnNewsClick(@Nullable com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked onNewsClick);
    public com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked getOnNewsClick() {
        return mOnNewsClick;
    }
    public abstract void setShowCat(boolean showCat);
    public boolean getShowCat() {
        return mShowCat;
    }
    public abstract void setIsVideo(boolean isVideo);
    public boolean getIsVideo() {
        return mIsVideo;
    }
    public abstract void setIsViewed(boolean isViewed);
    public boolean getIsViewed() {
        return mIsViewed;
    }
    /**
     * attachToRoot decides whether the inflated header is added to root immediately.
     */
    public static NewsHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NewsHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.lanvodex.ibdapp.R.layout.child_news_list_header, root, attachToRoot, bindingComponent);
    }
    /**
     * This overload inflates with no parent and never attaches the view.
     */
    public static NewsHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsHeaderBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (NewsHeaderBinding) ViewDataBinding.inflateInternal(inflater, com.lanvodex.ibdapp.R.layout.child_news_list_header, null, false, bindingComponent);
    }
    public static NewsHeaderBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsHeaderBinding bind(android.view.View view, Object bindingComponent) {
        // The cast assumes the view was inflated from child_news_list_header.
        return (NewsHeaderBinding)bind(bindingComponent, view, com.lanvodex.ibdapp.R.layout.child_news_list_header);
    }
}
