/*
 * Binds the item_search_header layout, a single TextView that serves as both the root and the
 * tvTitle field. inflate creates it and passes it to bind, which checks the root for null and
 * casts it without searching any children.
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

public final class ItemSearchHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTitle;

    private ItemSearchHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here, and addView runs only when asked, so LayoutParams come from the
        // parent without automatic attaching. A null parent with attach set to true throws.
        View root = inflater.inflate(R.layout.item_search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and tvTitle are one object. A root that is not a TextView throws
        // ClassCastException.
        TextView tvTitle = (TextView) rootView;

        return new ItemSearchHeaderBinding((TextView) rootView, tvTitle);
    }
}
