/*
 * Implements the JW Player fullscreen callbacks by rearranging the existing layout rather than
 * moving the player elsewhere. The constructor records the child-index path from rootView down to
 * the first JWPlayerView. Entering fullscreen walks that path to the player's parent, hides every
 * sibling, stretches the player, and forces landscape with immersive system UI. Exiting walks the
 * same path, shows the siblings again, restores a 250dp height and returns to portrait. Both
 * directions pause and resume the player view around the layout change and restart playback if it
 * was playing.
 */
package com.lanvodex.ibdapp.newsarticle;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.lanvodex.ibdapp.utils.Util;
import com.lanvodex.ibdapp.widgets.MyJwPlayerView;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.view.JWPlayerView;

import java.util.ArrayList;
import java.util.List;

public class VideoFragmentFullscreenHandler implements FullscreenHandler {

    private Activity hostActivity;
    private ViewGroup rootView;
    private MyJwPlayerView sourcePlayerView;
    /**
     * Child indexes from rootView to the player, outermost first. The path is recorded once, so
     * later changes to the view hierarchy are not reflected in it.
     */
    private List<Integer> uiPath;

    public VideoFragmentFullscreenHandler(Activity hostActivity, ViewGroup rootView, MyJwPlayerView jwPlayerView) {
        this.hostActivity = hostActivity;
        this.sourcePlayerView = jwPlayerView;
        this.rootView = rootView;
        uiPath = findPlayerViewUIPath(rootView);
    }

    /**
     * Depth-first search that stops at the first JWPlayerView. For a player at
     * rootView.getChildAt(1).getChildAt(0).getChildAt(2) it returns [1, 0, 2], and an empty list
     * means no player was found.
     */
    private List<Integer> findPlayerViewUIPath(ViewGroup root) {
        List<Integer> indexes = new ArrayList<>();

        for (int i = 0; i < root.getChildCount(); i++) {
            View childView = root.getChildAt(i);

            if (childView instanceof JWPlayerView) {
                indexes.add(i);
                return indexes;
            }

            if (childView instanceof ViewGroup) {
                List<Integer> childViewPath = findPlayerViewUIPath((ViewGroup) childView);
                if (!childViewPath.isEmpty()) {
                    indexes.add(i);
                    indexes.addAll(childViewPath);
                    return indexes;
                }
            }
        }

        return indexes;

    }

    @Override
    public void onFullscreenRequested() {
        if (uiPath.isEmpty()) {
            return;
        }
        ViewGroup findResult = rootView;
        // Follows every index except the last one, ending at the player's parent; a path of length
        // one leaves findResult as rootView.
        for (int i = 0; i < uiPath.size() - 1; i++) {
            findResult = (ViewGroup) findResult.getChildAt(uiPath.get(i));
        }

        // findResult is the player's parent group; without it, fullscreen is not entered.
        if (findResult == null) {
            return;
        }

        ViewGroup viewToHide = findResult;

        boolean playing = sourcePlayerView.getJwPlayer().getState() == PlayerState.PLAYING;
        sourcePlayerView.onPause();
        // Only direct children of the parent are hidden, which includes the player itself, so the
        // player is made visible again right after.
        hideAllViews(viewToHide);
        sourcePlayerView.setVisibility(View.VISIBLE);
        //update params of playerview
        ViewGroup.LayoutParams lp = sourcePlayerView.getLayoutParams();
        // The height is set to the screen width as read before the switch to landscape below.
        lp.height = Util.getScreenWidth();
        sourcePlayerView.setLayoutParams(lp);
        sourcePlayerView.onResume();
        if (playing) {
            sourcePlayerView.getJwPlayer().play();
        }
        //toggle orientation to landscape
        hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        View decorView = hostActivity.getWindow().getDecorView();
        // Hide navigation bar. User can still swipe in and out.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // Hide status bar. User can still show status bar by pulling it down.
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }


    @Override
    public void onFullscreenExitRequested() {
        boolean playing = sourcePlayerView.getJwPlayer().getState() == PlayerState.PLAYING;
        // An empty path yields null and the loop does not run, so the method returns before
        // touching the player.
        ViewGroup findResult = uiPath.isEmpty() ? null : rootView;
        for (int i = 0; i < uiPath.size() - 1; i++) {
            findResult = (ViewGroup) findResult.getChildAt(uiPath.get(i));
        }

        if (findResult == null) {
            return;
        }

        ViewGroup viewToShow = findResult;

        sourcePlayerView.onPause();
        showAllViews(viewToShow);
        //update playerview params
        ViewGroup.LayoutParams lp = sourcePlayerView.getLayoutParams();
        // Restores a fixed 250dp height, converted to pixels for the screen density.
        lp.height = Util.dip2px(viewToShow.getContext(), 250.0F);
        sourcePlayerView.setLayoutParams(lp);
        sourcePlayerView.onResume();
        if (playing) {
            sourcePlayerView.getJwPlayer().play();
        }

        hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View decorView = hostActivity.getWindow().getDecorView();
        // Clears the hide-navigation, fullscreen and immersive flags set on entry.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

    }

    /**
     * The player's layout-flag, layout-param, rotation and portrait-fullscreen callbacks are
     * ignored; the two methods above set system UI, size and orientation themselves.
     */
    @Override
    public void setUseFullscreenLayoutFlags(boolean b) {

    }

    @Override
    public void updateLayoutParams(ViewGroup.LayoutParams layoutParams) {

    }

    @Override
    public void onAllowRotationChanged(boolean allowRotation) {

    }

    @Override
    public void onAllowFullscreenPortraitChanged(boolean allowFullscreenPortrait) {

    }


    private void hideAllViews(ViewGroup view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).setVisibility(View.GONE);
        }
    }

    private void showAllViews(ViewGroup view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

}
