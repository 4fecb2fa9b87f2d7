/*
 * Recycler adapter that shows search-result stocks through data binding. Each row's layout
 * receives its stock bean and the shared StockAddedListener, so the layout wires its clicks to
 * that listener.
 */
package com.lanvodex.ibdapp.search;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.SimpleStockBinding;
import com.lanvodex.ibdapp.listdetail.StockAddedListener;
import com.lanvodex.ibdapp.model.SotmBean;

import java.util.List;

public class SimpleStockAdapter extends RecyclerView.Adapter<SimpleStockAdapter.SimpleStockHolder> {

    private Context context;
    /**
     * Not copied: the list passed in is shown directly, so its owner's reorderings appear after a
     * refresh.
     */
    private List<SotmBean.StocksBean> data;

    public SimpleStockAdapter(Context context, List<SotmBean.StocksBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public SimpleStockHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleStockBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.child_simple_stock,
                parent,
                false);
        return new SimpleStockHolder(binding);
    }

    @Override
    public void onBindViewHolder(SimpleStockHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Only swaps the reference; the caller must notify the adapter to redraw, as
     * SearchActivity.refreshList does.
     */
    public void setData(List<SotmBean.StocksBean> data) {
        this.data = data;
    }

    /**
     * Read at bind time, so rows bound before setOnItemClickListener keep a null listener until
     * they are rebound.
     */
    private StockAddedListener stockAddedListener;

    public void setOnItemClickListener(StockAddedListener stockAddedListener){
        this.stockAddedListener = stockAddedListener;
    }

    class SimpleStockHolder extends RecyclerView.ViewHolder{
        private SimpleStockBinding binding;

        public SimpleStockHolder(SimpleStockBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Rebinding a recycled holder overwrites both the stock and the listener variables.
         */
        public void bind(SotmBean.StocksBean stock){
            binding.setStock(stock);
            binding.setClickListener(stockAddedListener);
        }
    }
}
