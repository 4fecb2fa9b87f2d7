// Stand-in for RichText (not served here): sets HTML into a TextView, hands on to
// android.text.Html. Each link is offered to the link-fix callback for its style and, when
// tapped, to the URL-click listener; a link the listener doesn't handle opens in a viewer.
// Images are not fetched.
package com.zzhoujay.richtext;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.LinkFixCallback;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class RichText {
    private final String html;
    private LinkFixCallback linkFixCallback;
    private OnUrlClickListener onUrlClickListener;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText linkFix(LinkFixCallback callback) {
        linkFixCallback = callback;
        return this;
    }

    public RichText urlClick(OnUrlClickListener listener) {
        onUrlClickListener = listener;
        return this;
    }

    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            LinkHolder holder = new LinkHolder(span.getURL());
            if (linkFixCallback != null) linkFixCallback.fix(holder);
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new LinkSpan(holder), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
    }

    private class LinkSpan extends ClickableSpan {
        private final LinkHolder holder;

        LinkSpan(LinkHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View widget) {
            if (onUrlClickListener != null && onUrlClickListener.urlClicked(holder.getUrl())) return;
            try {
                widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(holder.getUrl())));
            } catch (ActivityNotFoundException e) {
                // No viewer for this link: the tap does nothing.
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            paint.setUnderlineText(holder.isUnderLine());
        }
    }
}
