/*
 * The selected offer is held only as an index into the product list. getView fills each row from
 * its LocalProduct and checks the radio only at that index. A tap stores the row's position and
 * redraws every row, which unchecks the previously selected radio.
 */
package com.lanvodex.ibdapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.lanvodex.ibdapp.databinding.OfferChoiceItemBinding;
import com.lanvodex.ibdapp.shopping.LocalProduct;

import java.util.List;

/**
 * The paywall's offers, one radio row each; a tap on a row selects that offer for the purchase.
 * The first offer starts selected.
 */
public class OfferListAdapter extends ArrayAdapter<LocalProduct> {

    private final int resource;
    /**
     * The index is never clamped, so with an empty list it points at no row.
     */
    private int currentIndex = 0;

    public OfferListAdapter(Context context, int resource, List<LocalProduct> products) {
        super(context, resource, products);
        this.resource = resource;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused and only rebound, so every field and listener below must be set
        // on each call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        OfferChoiceItemBinding binding = OfferChoiceItemBinding.bind(view);
        LocalProduct product = getItem(position);

        binding.txtTitle.setText(product.getTitle());
        binding.txtDescription.setText(product.getDesc());
        binding.txtPrice.setText(product.getPrice());
        // Only the annual offer gets a saving, once both offers are loaded.
        boolean hasDiscount = product.getDiscountAmount() != null;
        binding.sectionDiscount.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        binding.txtDiscountPrice.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        // The text is set even when the discount is null, since the view is hidden in that case.
        binding.txtDiscountPrice.setText(product.getDiscountAmount());

        binding.radio.setChecked(position == currentIndex);
        // The listener captures this bind's position; a recycled view gets a new listener the next
        // time it is bound.
        View.OnClickListener select = v -> {
            currentIndex = position;
            notifyDataSetChanged();
        };
        view.setOnClickListener(select);
        // The radio gets the same listener because it takes its own clicks, which the row's
        // listener would not see.
        binding.radio.setOnClickListener(select);
        return view;
    }
}
