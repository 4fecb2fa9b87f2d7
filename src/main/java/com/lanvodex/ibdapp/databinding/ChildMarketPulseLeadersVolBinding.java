/*
 * Binds child_market_pulse_leaders_vol, a LinearLayout row with two text views whose ids name a
 * company name and a symbol. inflate builds the row and hands it to bind. bind looks up the name
 * view first and then the symbol view. If either lookup fails, it throws a NullPointerException
 * naming the first id not found, so a binding never holds a null field.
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

public final class ChildMarketPulseLeadersVolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView marketPulseLeadersChildConameTextView;

    @NonNull
    public final TextView marketPulseLeadersChildSymbolTextView;

    private ChildMarketPulseLeadersVolBinding(@NonNull LinearLayout rootView,
            @NonNull TextView marketPulseLeadersChildConameTextView,
            @NonNull TextView marketPulseLeadersChildSymbolTextView) {
        this.rootView = rootView;
        this.marketPulseLeadersChildConameTextView = marketPulseLeadersChildConameTextView;
        this.marketPulseLeadersChildSymbolTextView = marketPulseLeadersChildSymbolTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildMarketPulseLeadersVolBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, so the caller attaches getRoot() and supplies its layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildMarketPulseLeadersVolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row layout params suited to that
        // parent. The addView below runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.child_market_pulse_leaders_vol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildMarketPulseLeadersVolBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so the error path after the block can report which view
        // was missing.
        missingId: {
            id = R.id.market_pulse_leaders_child_coname_textView;
            TextView marketPulseLeadersChildConameTextView = ViewBindings.findChildViewById(rootView, id);
            if (marketPulseLeadersChildConameTextView == null) {
                break missingId;
            }

            // Checked only after the name view was found. If both views are missing, the error
            // therefore names the name view, not the symbol view.
            id = R.id.market_pulse_leaders_child_symbol_textView;
            TextView marketPulseLeadersChildSymbolTextView = ViewBindings.findChildViewById(rootView, id);
            if (marketPulseLeadersChildSymbolTextView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ChildMarketPulseLeadersVolBinding((LinearLayout) rootView,
                    marketPulseLeadersChildConameTextView, marketPulseLeadersChildSymbolTextView);
        }
        // Converts the failed int id into a package:id/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
