// Stand-in for the video player SDK's FullscreenHandler (not served here): the app's handler that
// the player asks to enter and leave fullscreen.
package com.jwplayer.pub.api.fullscreen;

import android.view.ViewGroup;

public interface FullscreenHandler {
    void onFullscreenRequested();

    void onFullscreenExitRequested();

    void onAllowRotationChanged(boolean allowRotation);

    void onAllowFullscreenPortraitChanged(boolean allowFullscreenPortrait);

    void updateLayoutParams(ViewGroup.LayoutParams layoutParams);

    void setUseFullscreenLayoutFlags(boolean useFullscreenLayoutFlags);
}
