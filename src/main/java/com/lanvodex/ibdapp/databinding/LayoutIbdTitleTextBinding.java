/*
 * Binds the layout_ibd_title_text layout and exposes just its LinearLayout root, with no named
 * children. inflate inflates the layout and hands the root to bind, which checks for null and
 * casts.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvodex.ibdapp.R;

public final class LayoutIbdTitleTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutIbdTitleTextBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIbdTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIbdTitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes the LayoutParams without attaching the root. addView attaches only
        // when asked and throws if parent is null.
        View root = inflater.inflate(R.layout.layout_ibd_title_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIbdTitleTextBinding bind(@NonNull View rootView) {
        // A null root stops here with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new LayoutIbdTitleTextBinding((LinearLayout) rootView);
    }
}
