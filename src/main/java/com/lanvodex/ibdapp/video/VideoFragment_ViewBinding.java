/*
 * Binds a video fragment's root layout, player, close button and share image from a given root
 * view, and sends share clicks to onShareClicked. Unbind removes the listener and nulls every
 * field, and it works only once.
 */
package com.lanvodex.ibdapp.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.widgets.MyJwPlayerView;

public final class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View view7f0a0461;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // The three optional lookups return null when their id is absent from this layout.
    target.mainView = Utils.findOptionalViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
    target.playerView = Utils.findOptionalViewAsType(source, R.id.playerView, "field 'playerView'", MyJwPlayerView.class);
    target.closeBtn = Utils.findOptionalViewAsType(source, R.id.popup_close, "field 'closeBtn'", ImageButton.class);
    // Only the share view is required, so construction throws without it.
    view = Utils.findRequiredView(source, R.id.share_imageView, "method 'onShareClicked'");
    target.shareImageView = Utils.castView(view, R.id.share_imageView, "field 'shareImageView'", ImageView.class);
    // The view is held so that unbind can detach the listener from the exact view it was set on.
    view7f0a0461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mainView = null;
    target.playerView = null;
    target.closeBtn = null;
    target.shareImageView = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment reachable.
    view7f0a0461.setOnClickListener(null);
    view7f0a0461 = null;
  }
}
