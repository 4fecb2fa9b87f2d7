/*
 * Binds the ads_container layout: a FrameLayout root that holds a LinearLayout for ads and a
 * loading indicator. inflate builds the view tree and passes it to bind. bind finds both children
 * by id, and if either is absent it throws a NullPointerException that names the first missing id.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class AdsContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout adsContainer;

    @NonNull
    public final AVLoadingIndicatorView avLoadingIndicatorView;

    private AdsContainerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adsContainer,
            @NonNull AVLoadingIndicatorView avLoadingIndicatorView) {
        this.rootView = rootView;
        this.adsContainer = adsContainer;
        this.avLoadingIndicatorView = avLoadingIndicatorView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached view with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is added by hand below, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.ads_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsContainerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and the first null leaves this block, so id still names that view
        // for the error message.
        missingId: {
            id = R.id.ads_container;
            LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer == null) {
                break missingId;
            }

            id = R.id.avLoadingIndicatorView;
            AVLoadingIndicatorView avLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (avLoadingIndicatorView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; a different root type throws
            // ClassCastException.
            return new AdsContainerBinding((FrameLayout) rootView, adsContainer,
                    avLoadingIndicatorView);
        }
        // Turns the int id into its package:type/name resource string so the exception shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
