// Stand-in for the video player SDK's JWPlayerView (not served here): a real FrameLayout that
// lays out its children (the app adds its overlay) and holds the stand-in JWPlayer, which stops
// when the lifecycle owner it was got for is destroyed. It renders no video.
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;

public class JWPlayerView extends FrameLayout {
    private JWPlayer player;

    public JWPlayerView(Context context) {
        super(context);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JWPlayer getPlayer(LifecycleOwner owner) {
        if (player == null) {
            JWPlayer newPlayer = new JWPlayer();
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) newPlayer.stop();
            });
            player = newPlayer;
        }
        return player;
    }
}
