/*
 * Binds the ads_container_news layout. It exposes the same two children as the plain ads container
 * binding, an ads LinearLayout and a loading indicator under the same ids, but inflates a
 * different layout file. Views are created by inflate and then resolved by bind, and a missing id
 * stops binding with a NullPointerException.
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

public final class AdsContainerNewsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout adsContainer;

    @NonNull
    public final AVLoadingIndicatorView avLoadingIndicatorView;

    private AdsContainerNewsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout adsContainer,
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
    public static AdsContainerNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that passes no parent and no attaching, so the caller must place
        // getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdsContainerNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but never auto-attached. The explicit addView below
        // runs only when asked, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.ads_container_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdsContainerNewsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null jumps past the return. The id variable then still holds
        // the id that failed.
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

            // Only reached once both children exist. The root must be a FrameLayout or the cast
            // fails.
            return new AdsContainerNewsBinding((FrameLayout) rootView, adsContainer,
                    avLoadingIndicatorView);
        }
        // Looks up the entry name of the failed id, for example package:id/ads_container, to build
        // the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
