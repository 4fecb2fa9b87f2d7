/*
 * Binds the item_carousel_searched_tickers layout, a CardView root holding a ConstraintLayout and
 * two TextViews, and exposes those views as final fields so callers need no lookups of their own.
 * Callers either inflate, which builds the view tree and then passes its root to bind, or call
 * bind on a tree they already have. bind checks every child before it constructs the binding, so a
 * returned binding never holds a null field.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class ItemCarouselSearchedTickersBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout linearLayout2;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvSymbol;

    private ItemCarouselSearchedTickersBinding(@NonNull CardView rootView, @NonNull ConstraintLayout linearLayout2,
            @NonNull TextView tvCompanyName, @NonNull TextView tvSymbol) {
        this.rootView = rootView;
        this.linearLayout2 = linearLayout2;
        this.tvCompanyName = tvCompanyName;
        this.tvSymbol = tvSymbol;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarouselSearchedTickersBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root takes no layout params from a parent and is not attached;
        // the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarouselSearchedTickersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent's type supply the
        // root's LayoutParams, and attachment then happens below only on request. Passing
        // attachToParent true with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_carousel_searched_tickers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarouselSearchedTickersBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.linearLayout2;
            // findChildViewById searches below rootView, not the root itself. The checks run in
            // field order, so if linearLayout2 and tvSymbol are both missing, the exception names
            // linearLayout2.
            ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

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

            // The cast throws ClassCastException if the root passed in is not a CardView.
            return new ItemCarouselSearchedTickersBinding((CardView) rootView, linearLayout2, tvCompanyName,
                    tvSymbol);
        }
        // getResourceName gives the full package:type/entry name for the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
