// Stand-in for RichText's OnUrlClickListener (not served here): told of a tapped link; true means
// the app handled it.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
