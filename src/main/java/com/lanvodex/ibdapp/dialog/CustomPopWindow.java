/*
 * A builder collects the context, content view, outside-touch setting and dismiss listener. create
 * passes the builder to the private constructor, which copies these into a full-width PopupWindow
 * that is as tall as its content. The resulting object only shows that window below an anchor view
 * and dismisses it.
 */
package com.lanvodex.ibdapp.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down pop-up around a caller's view, built with PopupWindowBuilder.
 */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        popupWindow = new PopupWindow(builder.context);
        popupWindow.setContentView(builder.view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside reaches the window only when it has a background and is focusable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focus and outside touch follow the same builder flag. With the flag set, a tap outside
        // dismisses the window. With it false, the default, the window is neither focusable nor
        // closed by outside taps.
        popupWindow.setFocusable(builder.outsideTouchableDismiss);
        popupWindow.setOutsideTouchable(builder.outsideTouchableDismiss);
        popupWindow.setOnDismissListener(builder.onDismissListener);
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        /**
         * Stays false unless enableOutsideTouchableDissmiss is called, and the listener stays null
         * unless it is set.
         */
        private boolean outsideTouchableDismiss;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean enable) {
            this.outsideTouchableDismiss = enable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
