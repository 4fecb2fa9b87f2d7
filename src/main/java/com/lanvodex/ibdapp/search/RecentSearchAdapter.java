/*
 * Recycler adapter for recent searches, where each entry is a JSON-encoded stock bean that Gson
 * decodes on every bind to fill the symbol and company-name rows. Row taps pass the row position
 * to an optional ItemClickListener, and clear empties the caller's list in place and redraws.
 */
package com.lanvodex.ibdapp.search;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.SotmBean;

import java.util.List;

/**
 * <p>
 * Description : Adapter class to display recent search view
 */

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {

    /**
     * Held by reference, so clear() also empties the list owned by whoever passed it in.
     */
    private List<String> listOfRecentSearches;
    private Context context;
    private ItemClickListener clickListener;

    public RecentSearchAdapter(Context context, List<String> listOfRecentSearches) {
        this.context = context;
        this.listOfRecentSearches = listOfRecentSearches;
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public RecentSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.recent_view_item, viewGroup, false);
        view.setVisibility(View.VISIBLE);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentSearchAdapter.ViewHolder holder, int i) {
        String recentObject = listOfRecentSearches.get(i);
        // Each bind decodes the stored string again, so the list can stay as raw JSON strings.
        SotmBean.StocksBean recentBean = new Gson().fromJson(recentObject, SotmBean.StocksBean.class);
        holder.tickerSymbol.setText(recentBean.getSymbol());
        holder.tickerName.setText(recentBean.getCompanyName());
    }

    @Override
    public int getItemCount() {
        return listOfRecentSearches.size();
    }

    /**
     * Empties the shared list and redraws, leaving no rows.
     */
    public void clear() {
        listOfRecentSearches.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tickerSymbol;
        private TextView tickerName;

        public ViewHolder(View view) {
            super(view);
            tickerSymbol = (TextView) view.findViewById(R.id.ticker_symbol_text);
            tickerName = (TextView) view.findViewById(R.id.ticker_name_text);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps before a listener is set are ignored; the position reported is the row's
            // current layout position.
            if (clickListener != null) clickListener.onClick(view, getLayoutPosition());
        }
    }

    /**
     * Receives the tapped row view and its position in the recent-search list.
     */
    public interface ItemClickListener {
        void onClick(View view, int position);
    }
}
