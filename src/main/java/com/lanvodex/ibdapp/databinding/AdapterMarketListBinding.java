/*
 * Binds one row of the market list. It inflates the adapter_market_list layout and finds the arrow
 * image, the price, name, detail and difference text views and the trend container, then keeps
 * them in public final fields for direct use. Callers either call inflate, which builds the row
 * and then hands it to bind, or call bind on a view they already have. bind checks each required
 * child in turn and fails at once with the resource name of the first one it cannot find, so a
 * layout edit that drops or renames an id fails on the first bind instead of leaving a null field.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class AdapterMarketListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final TextView diffTextView;

    @NonNull
    public final TextView stockNameDetailTextView;

    @NonNull
    public final TextView stockNameTextView;

    /**
     * No child lookup fills this field: bind casts the root view itself into it, so it is
     * identical to getRoot().
     */
    @NonNull
    public final RelativeLayout stockOnTheMoveStocksContainer;

    @NonNull
    public final TextView stockPriceTextView;

    @NonNull
    public final LinearLayout trendContainer;

    private AdapterMarketListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImageView,
            @NonNull TextView diffTextView, @NonNull TextView stockNameDetailTextView,
            @NonNull TextView stockNameTextView, @NonNull RelativeLayout stockOnTheMoveStocksContainer,
            @NonNull TextView stockPriceTextView, @NonNull LinearLayout trendContainer) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.diffTextView = diffTextView;
        this.stockNameDetailTextView = stockNameDetailTextView;
        this.stockNameTextView = stockNameTextView;
        this.stockOnTheMoveStocksContainer = stockOnTheMoveStocksContainer;
        this.stockPriceTextView = stockPriceTextView;
        this.trendContainer = trendContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMarketListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMarketListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for that parent without
        // adding the view. Attaching happens below only on request, and a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_market_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMarketListBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block. Only a complete set of views
        // reaches the return inside it.
        missingId: {
            id = R.id.arrow_imageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.diff_textView;
            TextView diffTextView = ViewBindings.findChildViewById(rootView, id);
            if (diffTextView == null) {
                break missingId;
            }

            id = R.id.stock_name_detail_textView;
            TextView stockNameDetailTextView = ViewBindings.findChildViewById(rootView, id);
            if (stockNameDetailTextView == null) {
                break missingId;
            }

            id = R.id.stock_name_textView;
            TextView stockNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTextView == null) {
                break missingId;
            }

            // Here the root is reused instead of searching for a child, so this step cannot fail
            // and needs no null check.
            RelativeLayout stockOnTheMoveStocksContainer = (RelativeLayout) rootView;

            id = R.id.stock_price_textView;
            TextView stockPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (stockPriceTextView == null) {
                break missingId;
            }

            id = R.id.trendContainer;
            LinearLayout trendContainer = ViewBindings.findChildViewById(rootView, id);
            if (trendContainer == null) {
                break missingId;
            }

            // Both casts require the root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new AdapterMarketListBinding((RelativeLayout) rootView, arrowImageView,
                    diffTextView, stockNameDetailTextView, stockNameTextView,
                    stockOnTheMoveStocksContainer, stockPriceTextView, trendContainer);
        }
        // Reached only through a break. It turns the numeric id into a readable name such as
        // package:id/diff_textView for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
