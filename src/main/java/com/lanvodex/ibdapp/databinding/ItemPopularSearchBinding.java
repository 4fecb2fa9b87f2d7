/*
 * Binds the item_popular_search layout, whose root is itself a TextView, so the binding's one view
 * field and its root are the same object. bind does no child lookups: it checks the root for null
 * and casts it.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvodex.ibdapp.R;

public final class ItemPopularSearchBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvRecentSearch;

    private ItemPopularSearchBinding(@NonNull TextView rootView, @NonNull TextView tvRecentSearch) {
        this.rootView = rootView;
        this.tvRecentSearch = tvRecentSearch;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopularSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives LayoutParams, and attachment happens only through addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_popular_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularSearchBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the TextView, so tvRecentSearch and getRoot() return the same view. A root
        // of any other type throws ClassCastException here.
        TextView tvRecentSearch = (TextView) rootView;

        return new ItemPopularSearchBinding((TextView) rootView, tvRecentSearch);
    }
}
