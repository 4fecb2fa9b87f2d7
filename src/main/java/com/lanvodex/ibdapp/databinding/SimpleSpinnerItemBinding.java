/*
 * Wraps the simple_spinner_item layout, a LinearLayout root holding one text view, and gives
 * callers a typed reference to that text. Both inflate overloads end in bind, which throws with
 * the view's resource name if the text view is missing.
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

public final class SimpleSpinnerItemBinding  implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView spinnerItemText;

    private SimpleSpinnerItemBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextView spinnerItemText) {
        this.rootView = rootView;
        this.spinnerItemText = spinnerItemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards, so bind always receives the item root, not
        // the parent.
        View root = inflater.inflate(R.layout.simple_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleSpinnerItemBinding bind(@NonNull View rootView) {

            // This text view is the only required child; when it is absent, the exception names it
            // by its resource name.
            TextView spinnerItemText = ViewBindings.findChildViewById(rootView, R.id.spinner_item_text);
            if(spinnerItemText==null){
                String resName = rootView.getResources().getResourceName(R.id.spinner_item_text);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }

        // A root that is not a LinearLayout throws ClassCastException here, after the text view
        // check has passed.
        return new SimpleSpinnerItemBinding((LinearLayout) rootView,
                spinnerItemText);
    }
}
