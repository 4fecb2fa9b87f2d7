/*
 * Plain view binding for child_ptr_layout, holding its FrameLayout root, a loading indicator and a
 * text view. inflate builds the view tree and passes it to bind, which looks up both children by
 * id and throws if either is absent. The fields are final and set only by the private constructor,
 * which is reached only through bind.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ChildPtrLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView ptrAvLoadingIndicatorView;

    @NonNull
    public final TextView ptrTextView;

    private ChildPtrLayoutBinding(@NonNull FrameLayout rootView,
                                  @NonNull AVLoadingIndicatorView ptrAvLoadingIndicatorView,
                                  @NonNull TextView ptrTextView) {
        this.rootView = rootView;
        this.ptrAvLoadingIndicatorView = ptrAvLoadingIndicatorView;
        this.ptrTextView = ptrTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildPtrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildPtrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater but attachment is done by hand below, so the
        // returned root is the inflated layout itself rather than the parent.
        View root = inflater.inflate(R.layout.child_ptr_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildPtrLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.

        int id;
        // Each failed lookup breaks out of this labeled block to the exception below, with id
        // still holding the first view that was not found; the indicator is checked before the
        // text view.
        missingId:
        {
            id = R.id.ptr_avLoadingIndicatorView;

            AVLoadingIndicatorView ptrAvLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (ptrAvLoadingIndicatorView == null) {
                break missingId;
            }

            id = R.id.ptr_textView;

            TextView ptrTextView = ViewBindings.findChildViewById(rootView, id);
            if (ptrTextView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding a view of another type throws a
            // ClassCastException even when both children are found.
            return new ChildPtrLayoutBinding((FrameLayout) rootView, ptrAvLoadingIndicatorView, ptrTextView);
        }
        // getResourceName turns the id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
