/*
 * Binds the item_news_category_title layout, a LinearLayout holding three TextViews named reset,
 * subTitle and title. inflate builds the tree and passes its root to bind. bind looks up the three
 * children in that order and either returns a binding with all three set or throws an exception
 * naming the first id it could not find.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class ItemNewsCategoryTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView reset;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    private ItemNewsCategoryTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView reset,
            @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.reset = reset;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but attach set to false gives the root LayoutParams that suit
        // the parent. addView then attaches the root only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_news_category_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsCategoryTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.reset;
            TextView reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            // The field subTitle reads the view whose id is sub_title.
            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemNewsCategoryTitleBinding((LinearLayout) rootView, reset, subTitle, title);
        }
        // Control gets here only through a break, so id is whichever lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
