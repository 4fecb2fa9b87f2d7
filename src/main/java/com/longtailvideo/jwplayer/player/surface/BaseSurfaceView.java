/*
 * Builds and manages the on-screen video surface for a media player. attachSurface posts work to
 * the main handler that wraps a SurfaceView- or TextureView-backed renderer and a black cover view
 * in an AspectRatioFrameLayout, then inserts that layout into the player view. The renderer's
 * callback hands its Surface to the media player only after markSurfaceReady has released the
 * latch that attachSurface created, and it clears the player's surface when the renderer's surface
 * is destroyed. updateAspectRatio and setCoverVisibility adjust the layout and the cover through
 * the main handler. Subclasses use the shared release flag, the saved position and
 * createSurfaceView to tear down and rebuild the views.
 */
package com.longtailvideo.jwplayer.player.surface;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.video.VideoSize;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.MediaPlayer;
import com.longtailvideo.jwplayer.player.Player;
import com.longtailvideo.jwplayer.player.surface.renderer.SurfaceRenderer;
import com.longtailvideo.jwplayer.player.surface.renderer.SurfaceViewRenderer;
import com.longtailvideo.jwplayer.player.surface.renderer.TextureViewRenderer;
import com.longtailvideo.jwplayer.state.PlayerStateHandler;

import java.util.concurrent.CountDownLatch;

/**
 * Views are built inside work posted to mainHandler, so aspectRatioLayout, surfaceRenderer and
 * coverView are set only once that work has run, not when attachSurface or createSurfaceView
 * returns.
 */
public class BaseSurfaceView implements Player.SurfaceHandler {
    protected final JWPlayerView playerView;
    protected final Context context;
    protected final Handler mainHandler;
    protected final PlayerStateHandler playerStateHandler;
    protected MediaPlayer mediaPlayer;
    protected SurfaceRenderer surfaceRenderer;
    /**
     * A subclass sets this when the surface has been given up; while it is true, attachSurface
     * builds no views.
     */
    protected boolean surfaceReleased;
    /**
     * -1 means nothing is saved; a subclass keeps the media player's selected track here across a
     * pause.
     */
    protected int savedPosition = -1;
    protected AspectRatioFrameLayout aspectRatioLayout;
    // Counted down once the surface may be handed to the media player
    CountDownLatch surfaceReady;
    /**
     * Once true, a preloading attachSurface no longer hides the new layout.
     */
    boolean surfaceShown = false;
    // Black view laid over the video surface
    private View coverView;
    /**
     * Callbacks from the renderer that tie its Surface to the media player.
     */
    private SurfaceCallback surfaceCallback = new SurfaceCallback() {
        @Override
        public final void onSurfaceAvailable() {
            // Blocks the calling thread until markSurfaceReady counts the latch down. If
            // attachSurface never ran, the latch is null and the surface is not passed on.
            try {
                if (surfaceReady != null) {
                    surfaceReady.await();
                    if (mediaPlayer != null) {
                        mediaPlayer.setSurface(surfaceRenderer.getSurface());
                    }
                }
            } catch (InterruptedException e) {
                // On interrupt the surface is not handed to the player; only the stack trace is
                // printed.
                e.printStackTrace();
            }
        }

        @Override
        public final void onSurfaceDestroyed() {
            // Detaches the player from the destroyed Surface so it stops rendering into it.
            if (mediaPlayer != null) {
                mediaPlayer.setSurface((Surface) null);
            }
        }
    };

    public BaseSurfaceView(Context context, JWPlayerView playerView, Handler mainHandler, PlayerStateHandler playerStateHandler) {
        this.context = context;
        this.playerView = playerView;
        this.mainHandler = mainHandler;
        this.playerStateHandler = playerStateHandler;
    }

    @Override
    public final void attachSurface(final boolean preload) {
        // A fresh latch is made on every call, even when no views are built, so a waiting callback
        // is released by the markSurfaceReady that follows this call and not by an earlier one.
        surfaceReady = new CountDownLatch(1);
        if (surfaceRenderer == null && !surfaceReleased) {
            // The config is read on the calling thread, before the view work is posted.
            final boolean useTextureView = playerStateHandler.playerConfig.useTextureView();
            mainHandler.post(() -> {
                final FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;

                aspectRatioLayout = new AspectRatioFrameLayout(context);
                aspectRatioLayout.setLayoutParams(layoutParams);
                surfaceRenderer = useTextureView ? new TextureViewRenderer(context) : new SurfaceViewRenderer(context);
                surfaceRenderer.getView().setLayoutParams(layoutParams);
                surfaceRenderer.setCallback(surfaceCallback);
                // The black cover is added after the renderer's view, so it draws over the video
                // until setCoverVisibility hides it.
                coverView = new View(context);
                coverView.setBackgroundColor(Color.BLACK);
                coverView.setLayoutParams(layoutParams);

                aspectRatioLayout.addView(surfaceRenderer.getView());
                aspectRatioLayout.addView(coverView);
                // Finds the index of the last AspectRatioFrameLayout already in the player view
                // and inserts just above it. With children [layout, controls] the index is 0 and
                // the new layout goes in at 1. With none the index stays -1, so the new layout
                // goes in at 0, beneath every other child.
                int surfaceIndex = -1;
                for (int i = 0; i < playerView.getChildCount(); i++) {
                    if (playerView.getChildAt(i) instanceof AspectRatioFrameLayout) {
                        surfaceIndex = i;
                    }
                }
                // When preloading before showSurface has run, the layout stays GONE until
                // showSurface makes it visible.
                if (preload && !surfaceShown) {
                    aspectRatioLayout.setVisibility(View.GONE);
                }

                // Insert right after the last existing AspectRatioFrameLayout
                playerView.addView(aspectRatioLayout, surfaceIndex + 1);
            });
        }
    }

    @Override
    public void destroySurface(boolean shouldRemoveViews) {
    }

    @Override
    public final void markSurfaceReady() {
        // Releases any onSurfaceAvailable call waiting on the latch from the latest attachSurface.
        surfaceReady.countDown();
    }

    @Override
    public final void releaseSurface() {
        if (surfaceRenderer != null) {
            final Surface surface = surfaceRenderer.getSurface();
            // Only a Surface that is still valid is released.
            if (surface.isValid()) {
                surface.release();
            }
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public final void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void showSurface() {
        // The flag is set even if the layout is not built yet, so a later preloading attachSurface
        // will not hide it.
        surfaceShown = true;
        if (aspectRatioLayout != null) {
            aspectRatioLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the same layout, renderer and cover as attachSurface and inserts it the same way. It
     * does not check for an existing renderer or the release flag, and it leaves the latch
     * untouched.
     */
    protected final void createSurfaceView(final boolean useTextureView) {
        mainHandler.post(() -> {
            final FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;

            aspectRatioLayout = new AspectRatioFrameLayout(context);
            aspectRatioLayout.setLayoutParams(layoutParams);
            surfaceRenderer = useTextureView ? new TextureViewRenderer(context) : new SurfaceViewRenderer(context);
            surfaceRenderer.getView().setLayoutParams(layoutParams);
            surfaceRenderer.setCallback(surfaceCallback);
            coverView = new View(context);
            coverView.setBackgroundColor(Color.BLACK);
            coverView.setLayoutParams(layoutParams);

            aspectRatioLayout.addView(surfaceRenderer.getView());
            aspectRatioLayout.addView(coverView);
            int surfaceIndex = -1;
            for (int i = 0; i < playerView.getChildCount(); i++) {
                if (playerView.getChildAt(i) instanceof AspectRatioFrameLayout) {
                    surfaceIndex = i;
                }
            }
            if (false && !surfaceShown) {
                aspectRatioLayout.setVisibility(View.GONE);
            }

            playerView.addView(aspectRatioLayout, surfaceIndex + 1);
        });
    }

    @Override
    public final void updateAspectRatio(VideoSize videoSize) {
        int width = videoSize.width;
        int height = videoSize.height;
        int unappliedRotationDegrees = videoSize.unappliedRotationDegrees;
        float pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio;
        // The display ratio is width times pixel ratio over height. For example, 1920x1080 with
        // square pixels gives 1.777…, and the result is 0 when either side is 0.
        float aspectRatio = height == 0 || width == 0 ? 0 : (width * videoSize.pixelWidthHeightRatio) / height;
        // "uniform" and "none" fit the video inside the view, and "fill" zooms to cover the view.
        // "exactfit" stretches to the view and leaves the ratio as it was. Any other value changes
        // nothing.
        switch (playerStateHandler.playerConfig.getStretching()) {
            case "uniform":
            case "none":
                mainHandler.post(() -> {
                    aspectRatioLayout.setAspectRatio(aspectRatio);
                    aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                });
                break;
            case "fill":
                mainHandler.post(() -> {
                    aspectRatioLayout.setAspectRatio(aspectRatio);
                    aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                });
                break;
            case "exactfit":
                mainHandler.post(() -> aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL));
                break;
        }
    }

    @Override
    public final void setCoverVisibility(final int visibility) {
        // The change is posted to mainHandler. It has no effect until attachSurface's posted work
        // has created the cover.
        mainHandler.post(() -> {
            if (coverView != null) {
                coverView.setVisibility(visibility);
            }
        });
    }
}
