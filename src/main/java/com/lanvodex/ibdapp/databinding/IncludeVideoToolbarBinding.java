/*
 * Binds the include_video_toolbar layout, a RelativeLayout holding a search ImageButton, a share
 * container and a title TextView. inflate builds the view tree and passes it to bind, which looks
 * up the three children in order and throws NullPointerException naming the first missing id. Any
 * binding it returns therefore has all three view references set.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class IncludeVideoToolbarBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton toolbarSearchImageButton;

    @NonNull
    public final LinearLayout toolbarShareContainer;

    @NonNull
    public final TextView toolbarTitleTextView;

    private IncludeVideoToolbarBinding(@NonNull RelativeLayout rootView,
            ImageButton toolbarSearchImageButton, LinearLayout toolbarShareContainer,
            TextView toolbarTitleTextView) {
        this.rootView = rootView;
        this.toolbarSearchImageButton = toolbarSearchImageButton;
        this.toolbarShareContainer = toolbarShareContainer;
        this.toolbarTitleTextView = toolbarTitleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    
    public static IncludeVideoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static IncludeVideoToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root; attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.include_video_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static IncludeVideoToolbarBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id of the first view not
        // found.
        int id;
        // Breaking out of this labelled block skips the constructor; example: if the share
        // container is absent, id is still toolbar_share_container and the title lookup never
        // runs.
        missingId: {
            id = R.id.toolbar_search_imageButton;
            ImageButton toolbarSearchImageButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSearchImageButton == null) {
                break missingId;
            }

            id = R.id.toolbar_share_container;
            LinearLayout toolbarShareContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShareContainer == null) {
                break missingId;
            }

            id = R.id.toolbar_title_textView;
            TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleTextView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new IncludeVideoToolbarBinding((RelativeLayout) rootView, toolbarSearchImageButton, toolbarShareContainer, toolbarTitleTextView);
        }
        // The full resource name of the missing id identifies the absent view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
