/*
 * Declares the sponsored news row binding for child_news_list_sponsored. It exposes the root
 * container, the cover image and the date and title views, and it holds a NewsBean, a click
 * handler and a viewed flag as bindable variables. A subclass supplies the setters and decides how
 * these values reach the views, while the getters return the stored fields. The static inflate and
 * bind overloads create the binding from the layout or attach it to a view already inflated from
 * it, and they default to DataBindingUtil's default component.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.news.presenter.OnNewsClicked;
import com.lanvodex.ibdapp.model.NewsBean;

public abstract class NewsSponsoredBinding extends ViewDataBinding {

    /**
     * These view fields are final and set once in the constructor, so a binding stays tied to the
     * views it was created with.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView coverImageView;
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final TextView titleArticleTextView;
    // variables
    @Bindable
    protected NewsBean mNews;
    @Bindable
    protected OnNewsClicked mOnNewsClick;
    /**
     * A primitive, so it reads false until setIsViewed is called.
     */
    @Bindable
    protected boolean mIsViewed;

    /**
     * The subclass passes in the views it found in the layout; this constructor only stores them
     * after handing the root and field count to the base class.
     */
    protected NewsSponsoredBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , ImageView coverImageView
        , TextView dateTextView
        , TextView titleArticleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.coverImageView = coverImageView;
        this.dateTextView = dateTextView;
        this.titleArticleTextView = titleArticleTextView;
    }
    public abstract void setNews(@Nullable NewsBean News);

    @Nullable
    public NewsBean getNews() {
        return mNews;
    }
    public abstract void setOnNewsClick(@Nullable OnNewsClicked OnNewsClick);

    @Nullable
    public OnNewsClicked getOnNewsClick() {
        return mOnNewsClick;
    }
    public abstract void setIsViewed(boolean IsViewed);

    public boolean getIsViewed() {
        return mIsViewed;
    }
    @NonNull
    public static NewsSponsoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsSponsoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NewsSponsoredBinding)ViewDataBinding.<NewsSponsoredBinding>inflateInternal(inflater, R.layout.child_news_list_sponsored, root, attachToRoot, component);
    }
    @NonNull
    public static NewsSponsoredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewsSponsoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the row is not attached and gets no layout parameters
        // from a parent.
        return (NewsSponsoredBinding)ViewDataBinding.<NewsSponsoredBinding>inflateInternal(inflater, R.layout.child_news_list_sponsored, null, false, component);
    }
    public static NewsSponsoredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsSponsoredBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from child_news_list_sponsored; the layout id tells the
        // binder which binding to build.
        return (NewsSponsoredBinding)bind(component, view, R.layout.child_news_list_sponsored);
    }
}
