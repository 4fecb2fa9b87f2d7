package com.lanvodex.ibdapp.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A simple Override to the URLSpan class to not underline but do the link part.
 */
public class URLSpanNoUnderline extends URLSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // This must follow super, which enables underlining. It turns underlining off while
        // keeping the link styling.
        ds.setUnderlineText(false);
    }

    protected URLSpanNoUnderline(String url) {
        super(url);
    }
}
