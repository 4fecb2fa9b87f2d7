/*
 * Wraps the item_news_ads layout, whose root is a ComposeView, in a binding with no child fields.
 * inflate creates the view and hands it to bind, which only checks the root for null and casts it.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.lanvodex.ibdapp.R;

public final class ItemNewsAdsBinding implements ViewBinding {
    @NonNull
    private final ComposeView rootView;

    private ItemNewsAdsBinding(@NonNull ComposeView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams only, because attaching is a separate step. Passing
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_news_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsAdsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ComposeView makes this cast throw ClassCastException.
        return new ItemNewsAdsBinding((ComposeView) rootView);
    }
}
