/*
 * Moves one JW Player view out of its own layout parent and into the activity's root view so it
 * can fill the screen, then moves it back when fullscreen ends. The constructor captures the
 * activity, the player view, the window's root ViewGroup and the player's current parent. It
 * throws if either container is not a ViewGroup or the player is not a direct child of its parent.
 * The player drives this handler through onFullscreenRequested and onFullscreenExitRequested. Both
 * pause the player around the move, resume it only if it had been playing, and switch screen
 * orientation and system bars.
 */
package com.lanvodex.ibdapp.newsarticle;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lanvodex.ibdapp.utils.Util;
import com.lanvodex.ibdapp.widgets.MyJwPlayerView;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;

/**
 * This handler resizes the player view to fit the screen orientation,
 * and also hides all other views to provide a fullscreen player experience.
 * <p/>
 * Fullscreen Graphic Flow:
 * - fullscreen entered
 * - check if the rootView contains a MyJwPlayerView by loop checking the root
 * - if rootView contains a player, dont move it, otherwise,
 * - move the player view from the origin layout to the activity root
 *
 * Normal Graphic Flow:
 * - normal mode entered
 * - move the player view from the activity root back to the origin layout
 */
public class FragmentPlayerFullscreenHandler implements FullscreenHandler {

    private Activity hostActivity;
    private MyJwPlayerView sourcePlayerView;
    private ViewGroup rootView;

    /**
     * Parent the player sat in at construction; exiting fullscreen moves the player back here and
     * uses its context for the dp-to-pixel height.
     */
    private ViewGroup originParent;
    // position of the player view in its original parent
    private int playerViewIndexInParent = -1;

    public FragmentPlayerFullscreenHandler(Activity activity, MyJwPlayerView playerView) {
        hostActivity = activity;
        sourcePlayerView = playerView;

        View view = hostActivity.getWindow().getDecorView().getRootView();
        if (view instanceof ViewGroup) {
            rootView = (ViewGroup) view;
        } else {
            throw new RuntimeException("The root view of "
                    + activity.getComponentName().getClassName()
                    + " is not an instance of ViewGroup. ");
        }
        if (sourcePlayerView.getParent() instanceof ViewGroup){
            originParent = (ViewGroup) sourcePlayerView.getParent();
        }else{
            throw new RuntimeException("The parent view of "
                    + sourcePlayerView
                    + " is not an instance of ViewGroup. ");
        }
        // indexOfChild gives -1 when the view is not a direct child, and that case stops
        // construction here.
        playerViewIndexInParent = originParent.indexOfChild(playerView);
        if (playerViewIndexInParent==-1){
            throw new RuntimeException("MyJwPlayerView class Not found in parent.");
        }
    }
    /**
     * True when any captured reference is null; both fullscreen callbacks return early in that
     * case and change nothing.
     */
    public boolean isValueNull(){
        return hostActivity == null
                || sourcePlayerView == null
                || rootView == null
                || originParent == null;
    }

    /**
     * Checks only the direct children of the root view; a player found there means fullscreen is
     * already showing, so a repeated request does nothing.
     */
    private boolean hasVideoFullScreen(){
        boolean hasFullScreenView = false;
        for (int i = 0; i < rootView.getChildCount(); i++) {
            if (rootView.getChildAt(i) instanceof MyJwPlayerView){
                hasFullScreenView = true;
                break;
            }
        }
        return hasFullScreenView;
    }
    @Override
    public void onFullscreenRequested() {
        if (isValueNull()) return;
        if (hasVideoFullScreen()) return;

        // Read before onPause so that, after the move, playback resumes only if it was running; a
        // paused video stays paused.
        boolean isPlaying = sourcePlayerView.getJwPlayer().getState() == PlayerState.PLAYING;
        sourcePlayerView.onPause();
        // Root children are hidden before the player is added to the root, so the player stays
        // visible while everything that was there before is gone.
        hideAllViews(rootView);
        ViewGroup.LayoutParams layoutParams = sourcePlayerView.getLayoutParams();
        layoutParams.height = Util.getScreenWidth();
        sourcePlayerView.setLayoutParams(layoutParams);
        sourcePlayerView.addToParent(rootView);
        if (isPlaying) {
            sourcePlayerView.getJwPlayer().play();
        }
        // Locks landscape and hides the status and navigation bars; with immersive sticky, a swipe
        // shows them briefly before they hide again.
        hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        View decorView = hostActivity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onFullscreenExitRequested() {
        if (isValueNull()) return;

        boolean isPlaying = sourcePlayerView.getJwPlayer().getState() == PlayerState.PLAYING;
        Log.e("destroySurface","onFullscreenExitRequested: destroySurface()");
        sourcePlayerView.onPause();
        // Makes every root child visible again, undoing hideAllViews, before the player leaves the
        // root.
        showAllViews(rootView);
        ViewGroup.LayoutParams layoutParams = sourcePlayerView.getLayoutParams();
        // Height goes back to a fixed 250 dp, converted to pixels with the origin parent's
        // context.
        layoutParams.height = Util.dip2px(originParent.getContext(), 250.0F);
        sourcePlayerView.setLayoutParams(layoutParams);
        sourcePlayerView.addToParent(originParent);
        if (isPlaying) {
            sourcePlayerView.getJwPlayer().play();
        }
        // Restores portrait and clears the fullscreen bar flags by setting SYSTEM_UI_FLAG_VISIBLE.
        hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View decorView = hostActivity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_VISIBLE);
    }

    private void hideAllViews(ViewGroup rootView) {
        for (int i = 0; i < rootView.getChildCount(); i++) {
            rootView.getChildAt(i).setVisibility(View.GONE);
        }
    }

    private void showAllViews(ViewGroup rootView) {
        for (int i = 0; i < rootView.getChildCount(); i++) {
            rootView.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    /**
     * These four callbacks are empty, so values passed in by the player change nothing here;
     * sizing, orientation and bar visibility come only from the two request methods.
     */
    @Override
    public void setUseFullscreenLayoutFlags(boolean b) {
    }

    @Override
    public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {
    }

    @Override
    public void onAllowFullscreenPortraitChanged(boolean b) {
    }

    @Override
    public void onAllowRotationChanged(boolean b) {
    }

    public MyJwPlayerView getPlayerView() {
        return sourcePlayerView;
    }

}
