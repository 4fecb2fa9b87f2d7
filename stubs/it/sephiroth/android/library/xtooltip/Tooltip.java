// Stand-in for the tooltip library's Tooltip (not served here): a popup window with the text
// (HTML) in a TextView styled by the given style, placed beside its anchor on the given side and
// kept on screen, closed by touches as its ClosePolicy says. No arrow or overlay is drawn.
package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {
    public enum Gravity { LEFT, TOP, BOTTOM }

    private final View anchor;
    private final int xOffset;
    private final int yOffset;
    private final PopupWindow popup;
    private final TextView textView;

    private Tooltip(Builder builder) {
        anchor = builder.anchor;
        xOffset = builder.xOffset;
        yOffset = builder.yOffset;
        textView = new TextView(builder.context, null, 0, builder.styleId);
        textView.setText(Html.fromHtml(String.valueOf(builder.text), Html.FROM_HTML_MODE_LEGACY));
        if (builder.maxWidth > 0) textView.setMaxWidth(builder.maxWidth);
        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ClosePolicy policy = builder.closePolicy;
        popup.setOutsideTouchable(policy.outside);
        popup.setFocusable(policy.outside && policy.consume);
        popup.setTouchInterceptor((view, event) -> {
            boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE;
            if (outside ? policy.outside : policy.inside && event.getAction() == MotionEvent.ACTION_DOWN) {
                popup.dismiss();
                return policy.consume;
            }
            return false;
        });
    }

    /** Shows the tooltip on the anchor's given side; fitToScreen keeps it inside the parent's window. */
    public void show(View parent, Gravity gravity, boolean fitToScreen) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        Rect window = new Rect();
        parent.getRootView().getWindowVisibleDisplayFrame(window);
        textView.measure(View.MeasureSpec.makeMeasureSpec(window.width(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(window.height(), View.MeasureSpec.AT_MOST));
        int width = textView.getMeasuredWidth();
        int height = textView.getMeasuredHeight();
        int x = location[0] + (anchor.getWidth() - width) / 2;
        int y = location[1] + (anchor.getHeight() - height) / 2;
        switch (gravity) {
            case TOP: y = location[1] - height; break;
            case BOTTOM: y = location[1] + anchor.getHeight(); break;
            case LEFT: x = location[0] - width; break;
        }
        x += xOffset;
        y += yOffset;
        if (fitToScreen) {
            x = Math.max(window.left, Math.min(x, window.right - width));
            y = Math.max(window.top, Math.min(y, window.bottom - height));
        }
        popup.showAtLocation(parent, android.view.Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static final class Builder {
        private final Context context;
        private View anchor;
        private int xOffset;
        private int yOffset;
        private CharSequence text;
        private int styleId;
        private int maxWidth;
        private ClosePolicy closePolicy = new ClosePolicy.Builder().inside(true).outside(true).build();

        public Builder(Context context) {
            this.context = context;
        }

        /** follow: whether the tooltip would follow the anchor as it moves; it stays put here. */
        public Builder anchor(View view, int xOffset, int yOffset, boolean follow) {
            anchor = view;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder styleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** The stand-in draws no arrow. */
        public Builder arrow(boolean arrow) {
            return this;
        }

        public Builder closePolicy(ClosePolicy policy) {
            closePolicy = policy;
            return this;
        }

        /** The stand-in draws no overlay. */
        public Builder overlay(boolean overlay) {
            return this;
        }

        public Tooltip create() {
            return new Tooltip(this);
        }
    }
}
