// Stand-in for the legacy Google Mobile Ads PublisherAdView (DFP; the whole ads API is stood in,
// since no served version holds both it and the newer API; ad serving isn't rebuilt): a real,
// empty FrameLayout that layouts inflate.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PublisherAdView extends FrameLayout {
    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
