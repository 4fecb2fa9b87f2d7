/*
 * Declares the views of activity_video and its single variable, a NewsBean held in mNews. A
 * subclass finds the views and passes them to the protected constructor. It also implements
 * setNews, which stores the news and schedules the views to refresh. getNews returns whatever was
 * stored last, null before any set. The static inflate and bind overloads reach the library
 * helpers with this layout's id, using DataBindingUtil's default component when none is given.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.widgets.MyJwPlayerView;

/**
 * Binding for activity_video: the player, the close and share buttons, the date, and the title
 * and abstract of news.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final MyJwPlayerView playerView;

  @NonNull
  public final ImageButton popupClose;

  @NonNull
  public final ImageView shareImageView;

  @Bindable
  protected NewsBean mNews;

  /**
   * Only view references arrive here; the news variable starts null and is set later through
   * setNews.
   */
  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView,
      LinearLayout mainView,
      MyJwPlayerView playerView,
      ImageButton popupClose,
      ImageView shareImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.mainView = mainView;
    this.playerView = playerView;
    this.popupClose = popupClose;
    this.shareImageView = shareImageView;
  }

  /**
   * Abstract so the implementation can store the value and raise its dirty flag for a rebind in
   * one call.
   */
  public abstract void setNews(@Nullable NewsBean news);

  @Nullable
  public NewsBean getNews() {
    // May be null, either because no news was set yet or because null was set.
    return mNews;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters; attachToRoot decides whether the inflated view
    // is also added to it.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated from activity_video; the cast narrows the general result.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
