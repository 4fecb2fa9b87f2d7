/*
 * Binds the include_search_toolbar layout, a RelativeLayout with a back ImageButton and a search
 * EditText. inflate builds the view tree and hands it to bind, which looks up both children by id
 * and throws if either is absent, so any instance it returns has both view references set.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class IncludeSearchToolbarBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton toolbarBackImageButton;

    @NonNull
    public final EditText toolbarSearchEditText;

    private IncludeSearchToolbarBinding(@NonNull RelativeLayout rootView,
            ImageButton toolbarBackImageButton, EditText toolbarSearchEditText) {
        this.rootView = rootView;
        this.toolbarBackImageButton = toolbarBackImageButton;
        this.toolbarSearchEditText = toolbarSearchEditText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    
    public static IncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static IncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root; attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.include_search_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static IncludeSearchToolbarBinding bind(@NonNull View rootView) {
        // Always holds the id being searched, so after a break it names the first view that was
        // not found.
        int id;
        // Breaking out of this labelled block skips the constructor and falls through to the error
        // path below.
        missingId: {
            id = R.id.toolbar_back_imageButton;
            ImageButton toolbarBackImageButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackImageButton == null) {
                break missingId;
            }

            id = R.id.toolbar_search_editText;
            EditText toolbarSearchEditText = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSearchEditText == null) {
                break missingId;
            }

            return new IncludeSearchToolbarBinding((RelativeLayout) rootView, toolbarBackImageButton, toolbarSearchEditText);
        }
        // The full resource name of the missing id goes into the exception message to identify
        // which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
