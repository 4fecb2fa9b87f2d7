/*
 * Binds a layout made of a single TextView, exposed both as the root and as the text field, so
 * both refer to the same view. inflate creates the view and passes it to bind, which only checks
 * the root for null and casts it.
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

public final class ItemZendeskFormSpinnerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private ItemZendeskFormSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZendeskFormSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZendeskFormSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for LayoutParams only. Attachment happens through addView when
        // requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_zendesk_form_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZendeskFormSpinnerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here, and text then aliases the
        // root.
        TextView text = (TextView) rootView;

        return new ItemZendeskFormSpinnerBinding((TextView) rootView, text);
    }
}
