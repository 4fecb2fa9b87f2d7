/*
 * Binds the layout_ask_password layout: a RelativeLayout root with title and message TextViews, an
 * EditText for the password, and negative and positive Buttons. inflate creates the tree and
 * passes it to bind. bind finds the five children in a fixed order and returns a binding only when
 * every one is present; otherwise it throws an exception naming the first missing id. Callers read
 * and wire the views through the public final fields.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class LayoutAskPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTitle;

    private LayoutAskPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNegative,
            @NonNull Button btnPositive, @NonNull EditText edtPassword, @NonNull TextView txtMessage,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.edtPassword = edtPassword;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAskPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAskPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams while attachment waits for the explicit addView.
        // Passing attachToParent true with a null parent fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.layout_ask_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAskPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in the order btn_negative, btn_positive, edt_password, txt_message,
            // txt_title. If both buttons were missing, only btn_negative would be reported.
            id = R.id.btn_negative;
            Button btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.edt_password;
            // The lookup is typed by the local it is assigned to, so a view with this id but a
            // different type fails with ClassCastException instead of the missing-view exception.
            EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws if the root is a different type.
            return new LayoutAskPasswordBinding((RelativeLayout) rootView, btnNegative, btnPositive, edtPassword,
                    txtMessage, txtTitle);
        }
        // This runs only after a break, with id set to the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
