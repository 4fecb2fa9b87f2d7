/*
 * Declares the row binding for the child_news_list_null layout. It exposes the root RelativeLayout
 * and holds a NewsBean and a NewsPresenter, whose setters a subclass supplies. Its static inflate
 * and bind methods create the binding for that layout or attach it to a view, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.news.presenter.NewsPresenter;
import com.lanvodex.ibdapp.model.NewsBean;

public abstract class NewsNullBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    // variables
    @Bindable
    protected NewsBean mNews;
    @Bindable
    protected NewsPresenter mPresenter;

    protected NewsNullBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setNews(@Nullable NewsBean News);

    @Nullable
    public NewsBean getNews() {
        return mNews;
    }
    public abstract void setPresenter(@Nullable NewsPresenter Presenter);

    @Nullable
    public NewsPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static NewsNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NewsNullBinding)ViewDataBinding.<NewsNullBinding>inflateInternal(inflater, R.layout.child_news_list_null, root, attachToRoot, component);
    }
    @NonNull
    public static NewsNullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (NewsNullBinding)ViewDataBinding.<NewsNullBinding>inflateInternal(inflater, R.layout.child_news_list_null, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from child_news_list_null; the layout id tells
     * the binder which binding to build.
     */
    public static NewsNullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsNullBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewsNullBinding)bind(component, view, R.layout.child_news_list_null);
    }
}
