/*
 * Adapter that shows a RecyclerView of premium lists given as an array of titles. Each
 * PremiumHolder binds its view and, in bind, looks up a PremiumItem by title through
 * MyStockListAPI. If nothing matches, bind builds a placeholder item. The item and the shared
 * OnPremiumClickListener then go into the binding. The titles array is the only data source, and
 * getItemCount reads its length.
 */
package com.lanvodex.ibdapp.main.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.api.MyStockListAPI;
import com.lanvodex.ibdapp.databinding.SotmSelectPremiumItemBinding;
import com.lanvodex.ibdapp.main.mylist.OnPremiumClickListener;
import com.lanvodex.ibdapp.model.PremiumItem;

public class SotmSelectPremiumListAdapter extends RecyclerView.Adapter<SotmSelectPremiumListAdapter.PremiumHolder> {
    private Context context;
    /**
     * The row order and count come straight from this array; getPremiumTitles returns the same
     * array reference.
     */
    private String[] premiumTitles;

    private OnPremiumClickListener premiumClickListener;

    public SotmSelectPremiumListAdapter(Context context, String[] premiumTitles) {
        this.context = context;
        this.premiumTitles = premiumTitles;
    }

    @NonNull
    @Override
    public PremiumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sotm_select_premium_item, parent, false);
        return new PremiumHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PremiumHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return premiumTitles.length;
    }

    public String[] getPremiumTitles() {
        return premiumTitles;
    }

    public void setPremiumClickListener(OnPremiumClickListener premiumClickListener) {
        this.premiumClickListener = premiumClickListener;
    }

    class PremiumHolder extends RecyclerView.ViewHolder {
        private SotmSelectPremiumItemBinding binding;

        public PremiumHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the already inflated view to its data-binding class once, so bind only sets
            // values.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(int position) {
            String premiumTitle = premiumTitles[position];
            // The lookup may return null, as the check below shows.
            PremiumItem premiumItem = MyStockListAPI.getPremiumItemByName(premiumTitle);
            if (premiumItem == null) {
                // Example: for a title with no match, the row shows the sotm list icon and that
                // title, with the other fields null or 0.
                premiumItem = new PremiumItem(null, null, null, R.drawable.listicons_sotm, premiumTitle, 0 );
            }
            // Setting the title in both branches makes the shown title always equal the adapter's
            // string, even when the looked-up item held another title.
            premiumItem.setTitle(premiumTitle);
            binding.setItem(premiumItem);
            // The listener is passed even when null, so an unset listener clears any listener left
            // on a recycled row.
            binding.setPremiumListener(premiumClickListener);
            binding.executePendingBindings();
        }
    }
}
