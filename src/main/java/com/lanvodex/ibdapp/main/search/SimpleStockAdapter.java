/*
 * RecyclerView adapter for search results that inflates child_simple_stock through data binding
 * and binds one stock per row via SimpleStockHolder. The listener is handed to each holder when it
 * is created, so setOnItemClickListener must be called before rows are built, as SearchActivity
 * does before setAdapter.
 */
package com.lanvodex.ibdapp.main.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.SimpleStockBinding;
import com.lanvodex.ibdapp.listdetail.StockAddedListener;
import com.lanvodex.ibdapp.main.viewholders.SimpleStockHolder;
import com.lanvodex.ibdapp.model.SotmBean;

import java.util.List;

/**
 * simple search adapter
 */

public class SimpleStockAdapter extends RecyclerView.Adapter<SimpleStockHolder> {
    private Context context;
    /**
     * Kept by reference, so outside changes to the list show up on the next bind.
     */
    private List<SotmBean.StocksBean> data;
    private StockAddedListener stockAddedListener;

    public SimpleStockAdapter(Context context, List<SotmBean.StocksBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public SimpleStockHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleStockBinding simpleStockBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.child_simple_stock, parent, false);
        // Holders take the listener current at creation; setting a new one later does not reach
        // existing rows.
        return new SimpleStockHolder(simpleStockBinding, stockAddedListener);
    }

    @Override
    public void onBindViewHolder(SimpleStockHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<SotmBean.StocksBean> getData() {
        return data;
    }

    /**
     * Only swaps the reference and sends no change notification, so the view keeps the old rows
     * until the caller notifies it.
     */
    public void setData(List<SotmBean.StocksBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(StockAddedListener stockAddedListener) {
        this.stockAddedListener = stockAddedListener;
    }
}
