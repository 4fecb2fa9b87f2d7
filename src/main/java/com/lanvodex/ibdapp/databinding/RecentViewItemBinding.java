/*
 * Holds typed references to the views of one recently viewed stock row, inflated from
 * recent_view_item, so callers can set symbol and company name without repeated lookups. Both
 * inflate overloads end in bind. bind checks that the two required text views exist and throws,
 * naming the missing id, if one is absent. The root RelativeLayout serves both as rootView and as
 * recentlyViewItem.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

/**
 * Representation for item in list of Recently viewed Stocks
 * Contains Symbol and Company name
 */
public final class RecentViewItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same instance as rootView, exposed publicly so callers can reach the row
     * container.
     */
    @NonNull
    public final RelativeLayout recentlyViewItem;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvSymbol;

    private RecentViewItemBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RelativeLayout recentlySearchedItem,
                                  @NonNull TextView tvCompanyName,
                                  @NonNull TextView tvSymbol) {
        this.rootView = rootView;
        this.recentlyViewItem = recentlySearchedItem;
        this.tvCompanyName = tvCompanyName;
        this.tvSymbol = tvSymbol;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root layout parameters are not resolved against
        // any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view afterwards. The parent still
        // supplies layout parameters, while bind receives the row root rather than the parent.
        View root = inflater.inflate(R.layout.recent_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentViewItemBinding bind(@NonNull View rootView) {
        // Look up the required child views; the id of the first missing one is reported.
        int id;
        missingId:
        {
            // The root is cast, not searched for; a root that is not a RelativeLayout throws
            // ClassCastException.
            RelativeLayout recentlySearchedItem = (RelativeLayout) rootView;

            id = R.id.tvCompanyName;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tvSymbol;
            TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbol == null) {
                break missingId;
            }

            return new RecentViewItemBinding(recentlySearchedItem,
                    recentlySearchedItem,
                    tvCompanyName,
                    tvSymbol);
        }
        // Reached only through break. id still holds the last id tried, so the message names the
        // view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
