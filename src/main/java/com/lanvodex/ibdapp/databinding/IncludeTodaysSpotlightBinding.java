/*
 * Binds the include_todays_spotlight layout, exposing a ConvenientBanner child and the root
 * LinearLayout. bind requires the banner to be present and throws NullPointerException naming its
 * resource id otherwise.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanvodex.ibdapp.R;

public final class IncludeTodaysSpotlightBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConvenientBanner convenientBanner;

    @NonNull
    public final LinearLayout spotlightsContainer;

    private IncludeTodaysSpotlightBinding(@NonNull LinearLayout rootView,
            ConvenientBanner convenientBanner, LinearLayout spotlightsContainer) {
        this.rootView = rootView;
        this.convenientBanner = convenientBanner;
        this.spotlightsContainer = spotlightsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    
    public static IncludeTodaysSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static IncludeTodaysSpotlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root; attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.include_todays_spotlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static IncludeTodaysSpotlightBinding bind(@NonNull View rootView) {
        // A missing banner stops construction here rather than yielding a binding with a null
        // field.
        ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, R.id.convenientBanner);
        if (convenientBanner == null) {
            String missingId = rootView.getResources().getResourceName(R.id.convenientBanner);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root itself is spotlightsContainer, so getRoot() and this field return the same
        // view.
        LinearLayout spotlightsContainer = (LinearLayout) rootView;

        return new IncludeTodaysSpotlightBinding((LinearLayout) rootView, convenientBanner, spotlightsContainer);
    }
}
