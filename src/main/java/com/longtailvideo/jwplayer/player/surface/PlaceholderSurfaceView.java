/*
 * Keeps a media player rendering through a pause by swapping its real surface for a
 * PlaceholderSurface and removing the surface views. onPause saves the player's selected track and
 * sets the release flag. onResume restores that track and rebuilds the views with
 * createSurfaceView. destroySurface removes the views on request and frees the placeholder.
 */
package com.longtailvideo.jwplayer.player.surface;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.video.PlaceholderSurface;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.state.PlayerStateHandler;

public final class PlaceholderSurfaceView extends BaseSurfaceView {
  private PlaceholderSurface placeholderSurface;

  public PlaceholderSurfaceView(
      Context context, JWPlayerView playerView, Handler mainHandler, PlayerStateHandler playerStateHandler) {
    super(context, playerView, mainHandler, playerStateHandler);
  }

  @Override
  public final void onResume() {
    if (surfaceReleased) {
      if (mediaPlayer != null) {
        // Restores the track index saved at pause for renderer 0.
        mediaPlayer.setSelectedTrack(0, savedPosition);
      }
      if (surfaceRenderer == null) {
        createSurfaceView(playerStateHandler.playerConfig.useTextureView());
      }
      // Resets to -1, the no-saved-value marker, so a later resume without a pause changes
      // nothing.
      savedPosition = -1;
      surfaceReleased = false;
    }
  }

  @Override
  public final void onPause() {
    if (this.mediaPlayer != null) {
      surfaceReleased = true;
      savedPosition = mediaPlayer.getSelectedTrack(0);
      // Keep the player rendering into a placeholder while the real surface is gone
      if (placeholderSurface != null) {
        placeholderSurface.release();
      }
      placeholderSurface = PlaceholderSurface.newInstanceV17(context, false);
      this.mediaPlayer.setSurface(placeholderSurface);
      removeSurfaceView();
    }
  }

  private void removeSurfaceView() {
    surfaceShown = false;
    if (surfaceRenderer != null) {
      // The callback is cleared first, so onSurfaceDestroyed cannot set the player's surface to
      // null and undo the placeholder when the view goes away.
      surfaceRenderer.setCallback(null);
      surfaceRenderer.getSurface().release();
      aspectRatioLayout.removeView(surfaceRenderer.getView());
      surfaceRenderer = null;
    }
    mainHandler.post(() -> {
      if (aspectRatioLayout != null) {
        playerView.removeView(aspectRatioLayout);
      }
    });
  }

  @Override
  public final void destroySurface(final boolean shouldRemoveViews) {
    if (shouldRemoveViews) {
      removeSurfaceView();
    }
    if (placeholderSurface != null) {
      placeholderSurface.release();
      placeholderSurface = null;
    }
  }
}
