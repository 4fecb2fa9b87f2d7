/*
 * Binds the layout_disclaimer layout, a LinearLayout root holding one TextView. inflate builds the
 * tree and passes it to bind, which requires that TextView to exist below the root and otherwise
 * throws an exception naming its id.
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

public final class LayoutDisclaimerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView batsDisclaimerTextView;

    private LayoutDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull TextView batsDisclaimerTextView) {
        this.rootView = rootView;
        this.batsDisclaimerTextView = batsDisclaimerTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach set to false with a given parent gives the root the parent's LayoutParams.
        // addView below attaches only on request and requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDisclaimerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // The field batsDisclaimerTextView is read from the id bats_disclaimer_textView.
            // findChildViewById searches the root's descendants, not the root itself.
            id = R.id.bats_disclaimer_textView;
            TextView batsDisclaimerTextView = ViewBindings.findChildViewById(rootView, id);
            if (batsDisclaimerTextView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException.
            return new LayoutDisclaimerBinding((LinearLayout) rootView, batsDisclaimerTextView);
        }
        // Reached only by the break, so id is bats_disclaimer_textView and the message gives its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
