/*
 * Binds check_selected_list_view, whose root is itself a single CheckedTextView. inflate creates
 * it and bind wraps it, so no child lookup is done.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvodex.ibdapp.R;

public final class CheckSelectedListViewBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView checkListItemDialog;

    private CheckSelectedListViewBinding(@NonNull CheckedTextView rootView,
            @NonNull CheckedTextView checkListItemDialog) {
        this.rootView = rootView;
        this.checkListItemDialog = checkListItemDialog;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckSelectedListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckSelectedListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.check_selected_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckSelectedListViewBinding bind(@NonNull View rootView) {
        // Explicit null check, because bind has no child lookup that would otherwise fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has only one view, so checkListItemDialog and the root are the same
        // CheckedTextView. A root of any other type throws ClassCastException here.
        CheckedTextView checkListItemDialog = (CheckedTextView) rootView;

        return new CheckSelectedListViewBinding((CheckedTextView) rootView, checkListItemDialog);
    }
}
