/*
 * Binds a video screen's player, close button and share image to its fields, and sends share
 * clicks to onShareClicked. Unbind detaches the click listener and clears every field, and it
 * works only once.
 */
package com.lanvodex.ibdapp.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.widgets.MyJwPlayerView;

public final class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View view7f0a0461;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // The player and close button are optional, so a layout without these ids leaves the fields
    // null instead of throwing.
    target.playerView = Utils.findOptionalViewAsType(source, R.id.playerView, "field 'playerView'", MyJwPlayerView.class);
    target.closeBtn = Utils.findOptionalViewAsType(source, R.id.popup_close, "field 'closeBtn'", ImageButton.class);
    // This lookup is required, so a missing share view throws, naming the onShareClicked binding
    // in the error.
    view = Utils.findRequiredView(source, R.id.share_imageView, "method 'onShareClicked'");
    target.shareImageView = Utils.castView(view, R.id.share_imageView, "field 'shareImageView'", ImageView.class);
    // The view is kept so that unbind can remove the listener from the same view.
    view7f0a0461 = view;
    // The debouncing listener ignores further clicks until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.playerView = null;
    target.closeBtn = null;
    target.shareImageView = null;

    view7f0a0461.setOnClickListener(null);
    view7f0a0461 = null;
  }
}
