/*
 * Binds child_market_pulse_collapse, a LinearLayout root that holds one trend image view. inflate
 * creates the view tree and delegates to bind. bind resolves the image by id or throws a
 * NullPointerException naming it, so callers receive either a fully populated binding or an
 * exception.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class ChildMarketPulseCollapseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView marketPulseCollapseTrendImageView;

    private ChildMarketPulseCollapseBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView marketPulseCollapseTrendImageView) {
        this.rootView = rootView;
        this.marketPulseCollapseTrendImageView = marketPulseCollapseTrendImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildMarketPulseCollapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildMarketPulseCollapseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching is done manually below when attachToParent
        // is true, so a null parent is allowed only with false.
        View root = inflater.inflate(R.layout.child_market_pulse_collapse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildMarketPulseCollapseBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block with a single lookup; breaking out skips the return and leads to the
        // error path with id set.
        missingId: {
            id = R.id.market_pulse_collapse_trend_imageView;
            ImageView marketPulseCollapseTrendImageView = ViewBindings.findChildViewById(rootView, id);
            if (marketPulseCollapseTrendImageView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, otherwise
            // ClassCastException.
            return new ChildMarketPulseCollapseBinding((LinearLayout) rootView,
                    marketPulseCollapseTrendImageView);
        }
        // Reached only when the trend image is absent. The numeric id becomes its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
