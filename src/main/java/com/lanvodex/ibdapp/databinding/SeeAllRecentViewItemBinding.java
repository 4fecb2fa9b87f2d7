/*
 * Keeps typed references to the views of the see_all_recent_view_item layout: a ConstraintLayout
 * root with an icon and a label. Both inflate overloads end in bind. bind looks up the icon first
 * and then the label, and throws, naming the first id it cannot find. The root is stored twice, as
 * rootView and as recentlyViewItem.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

/**
 * Representation for See All View Item
 * of the list of recently viewed
 **/
public final class SeeAllRecentViewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSeeAll;

    /**
     * This is the same instance as rootView, exposed publicly so callers can reach the item
     * container.
     */
    @NonNull
    public final ConstraintLayout recentlyViewItem;

    @NonNull
    public final TextView tvSeeAll;

    private SeeAllRecentViewItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivSeeAll,
                                        @NonNull ConstraintLayout recentlyViewItem,
                                        @NonNull TextView tvSeeAll) {
        this.rootView = rootView;
        this.ivSeeAll = ivSeeAll;
        this.recentlyViewItem = recentlyViewItem;
        this.tvSeeAll = tvSeeAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeeAllRecentViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeeAllRecentViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards, so bind always receives the item root, not
        // the parent.
        View root = inflater.inflate(R.layout.see_all_recent_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeeAllRecentViewItemBinding bind(@NonNull View rootView) {
        // Look up the required child views; the id of the first missing one is reported.
        int id;
        missingId:
        {
            // ivSeeAll is checked before tvSeeAll, so if both are missing only ivSeeAll is
            // reported.
            id = R.id.ivSeeAll;
            ImageView ivSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (ivSeeAll == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here. That happens
            // only after ivSeeAll has been found.
            ConstraintLayout recentlySearchedItem = (ConstraintLayout) rootView;

            id = R.id.tvSeeAll;
            TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAll == null) {
                break missingId;
            }

            return new SeeAllRecentViewItemBinding((ConstraintLayout) rootView, ivSeeAll,
                    recentlySearchedItem, tvSeeAll);
        }
        // Reached only through break; id holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
