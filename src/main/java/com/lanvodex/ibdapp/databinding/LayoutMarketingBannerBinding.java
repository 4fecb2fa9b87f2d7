/*
 * Binds the layout_marketing_banner layout: a ConstraintLayout root with two ImageViews,
 * bannerButtonClose and bannerImageView. inflate builds the tree and hands it to bind. bind finds
 * both children and returns a binding only when both exist; otherwise it throws an exception
 * naming the first missing id.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class LayoutMarketingBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bannerButtonClose;

    @NonNull
    public final ImageView bannerImageView;

    private LayoutMarketingBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerButtonClose,
            @NonNull ImageView bannerImageView) {
        this.rootView = rootView;
        this.bannerButtonClose = bannerButtonClose;
        this.bannerImageView = bannerImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMarketingBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarketingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for LayoutParams without attaching the root. addView does the
        // attaching when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_marketing_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarketingBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // banner_button_close is checked before banner_image_view, so when both are missing
            // the message names banner_button_close.
            id = R.id.banner_button_close;
            ImageView bannerButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (bannerButtonClose == null) {
                break missingId;
            }

            id = R.id.banner_image_view;
            ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutMarketingBannerBinding((ConstraintLayout) rootView, bannerButtonClose,
                    bannerImageView);
        }
        // Reached only through a break. getResourceName turns the failed id into its full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
