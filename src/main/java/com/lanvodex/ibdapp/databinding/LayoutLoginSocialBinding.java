/*
 * Binds the layout_login_social layout: a LinearLayout root holding a TextView, a FrameLayout and
 * an ImageView, with the root also exposed as sectionSocial. inflate creates the tree and passes
 * it to bind. bind looks up the three children in order and throws an exception naming the first
 * missing id; the root itself needs no lookup.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class LayoutLoginSocialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView announcemen;

    @NonNull
    public final FrameLayout empty;

    @NonNull
    public final ImageView icInfo;

    @NonNull
    public final LinearLayout sectionSocial;

    private LayoutLoginSocialBinding(@NonNull LinearLayout rootView, @NonNull TextView announcemen,
            @NonNull FrameLayout empty, @NonNull ImageView icInfo, @NonNull LinearLayout sectionSocial) {
        this.rootView = rootView;
        this.announcemen = announcemen;
        this.empty = empty;
        this.icInfo = icInfo;
        this.sectionSocial = sectionSocial;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoginSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent provides LayoutParams only. addView attaches the root when asked and throws
        // if parent is null.
        View root = inflater.inflate(R.layout.layout_login_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginSocialBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Checks run in the order announcemen, empty, ic_info, and the first one that is
            // absent is the one the exception names.
            id = R.id.announcemen;
            TextView announcemen = ViewBindings.findChildViewById(rootView, id);
            if (announcemen == null) {
                break missingId;
            }

            id = R.id.empty;
            // Like the other lookups, a view with this id but of a different type throws
            // ClassCastException instead of the missing-view exception.
            FrameLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.ic_info;
            ImageView icInfo = ViewBindings.findChildViewById(rootView, id);
            if (icInfo == null) {
                break missingId;
            }

            // sectionSocial is the root itself, so it and getRoot() are the same LinearLayout and
            // no lookup can fail for it.
            LinearLayout sectionSocial = (LinearLayout) rootView;

            // The root cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutLoginSocialBinding((LinearLayout) rootView, announcemen, empty, icInfo, sectionSocial);
        }
        // id holds the id of the failed lookup, which is turned into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
