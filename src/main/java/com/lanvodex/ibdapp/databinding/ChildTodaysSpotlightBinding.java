/*
 * Plain view binding for child_todays_spotlight, holding its LinearLayout root, a banner image and
 * two banner text views. inflate builds the view tree and hands it to bind, which looks up the
 * three children by id and throws naming the first one absent. The fields are final and set only
 * by the private constructor, which is reached only through bind.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class ChildTodaysSpotlightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bannerImageView;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final TextView bannerTitle;

    private ChildTodaysSpotlightBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView bannerImageView,
                                        @NonNull TextView bannerText,
                                        @NonNull TextView bannerTitle) {
        this.rootView = rootView;
        this.bannerImageView = bannerImageView;
        this.bannerText = bannerText;
        this.bannerTitle = bannerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildTodaysSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildTodaysSpotlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout context but is not attached to by the inflater; attachment
        // happens below only when requested.
        View root = inflater.inflate(R.layout.child_todays_spotlight, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildTodaysSpotlightBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.

        int id;
        // Lookups run in the order image, text, title; any failure breaks to the exception below
        // with id still holding the missing view's id.
        missingId:
        {
            id = R.id.bannerImageView;

            ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }

            id = R.id.bannerText;

            TextView bannerText = ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            id = R.id.bannerTitle;

            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type throws a
            // ClassCastException even when all three children are found.
            return new ChildTodaysSpotlightBinding((LinearLayout) rootView, bannerImageView, bannerText, bannerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name resolved from id, so it names which view the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
