/*
 * Wraps a StockAdapter so a RecyclerView can show an optional header view above the stock rows and
 * an optional footer view below them. wrapperData mirrors the stocks with a null placeholder for
 * each header or footer, so its size is the item count. Positions past a header are shifted by one
 * before they reach the inner adapter, whose anonymous setData override also rebuilds wrapperData.
 */
package com.lanvodex.ibdapp.premiumlist;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.ibdapp.listdetail.StockAdapter;
import com.lanvodex.ibdapp.listdetail.view.IListDetailView;
import com.lanvodex.ibdapp.model.SotmBean.StocksBean;

import java.util.ArrayList;
import java.util.List;

/**
 * StockAdapter that wrap-up extra layout such as header or footer.
 */

public class StockAdapterWrapper extends RecyclerView.Adapter {

    private static final String TAG = "StockAdapterWrapper";
    /**
     * View types reserved for wrapper rows; inner view types must differ from HEADER and FOOTER,
     * because those values are routed to WrapperHolder.
     */
    private static final int HEADER = 100;
    private static final int NORMAL = 101;
    private static final int FOOTER = 102;

    private StockAdapter stockAdapter;
    /**
     * Stocks plus null placeholders, used only for counting and for locating the footer; getData
     * returns the inner adapter's list instead.
     */
    private List<StocksBean> wrapperData;
    private View headerView;
    private View footerView;

    public StockAdapterWrapper(Context context, List<StocksBean> data, IListDetailView iView) {
        stockAdapter = new StockAdapter(context, data, iView) {
            @Override
            public void setData(List<StocksBean> data) {
                super.setData(data);
                wrapData(data);
            }
        };
        wrapperData = new ArrayList<>();
        wrapperData.addAll(data);
    }

    /**
     * Rebuilds the placeholders around the new list; for example three stocks with both a header
     * and a footer give five rows, with row 0 the header and row 4 the footer.
     */
    private void wrapData(List<StocksBean> data) {
        wrapperData.clear();
        if (hasHeader()) {
            wrapperData.add(0, null);
        }
        wrapperData.addAll(data);
        if (hasFooter()) {
            wrapperData.add(wrapperData.size(), null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                return new WrapperHolder(headerView);
            case NORMAL:
                return stockAdapter.onCreateViewHolder(parent, viewType);
            case FOOTER:
                return new WrapperHolder(footerView);
        }

        return stockAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * Header and footer rows are skipped. A stock row is bound at its position minus one when a
     * header exists, so row 1 binds stock 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // header and footer views need no update
        if (viewType != HEADER && viewType != FOOTER) {
            this.stockAdapter.onBindViewHolder(holder, hasHeader() ? position - 1 : position);
        }
    }

    /**
     * The footer is the last row of wrapperData; the remaining rows ask the inner adapter, with
     * the same header shift as binding.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasHeader()) {
            return HEADER;
        }
        if (position == wrapperData.size() - 1 && hasFooter()) {
            return FOOTER;
        }

        if (hasHeader()) {
            return this.stockAdapter.getItemViewType(position - 1);
        }
        return this.stockAdapter.getItemViewType(position);
    }

    /**
     * Forwarded so the inner adapter sees the same RecyclerView attach and detach as the wrapper.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.stockAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.stockAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    private boolean hasFooter() {
        return getFooterView() != null;
    }

    private boolean hasHeader() {
        return getHeaderView() != null;
    }

    @Override
    public int getItemCount() {
        return wrapperData.size();
    }

    public List<StocksBean> getData() {
        return stockAdapter.getData();
    }

    public void setData(List<StocksBean> data) {
        stockAdapter.setData(data);
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Set at most once: a second call logs an error and keeps the first view. The first call adds
     * the row 0 placeholder, growing the count by one.
     */
    public void setHeaderView(View headerView) {
        if (hasHeader()) {
            Log.e(TAG, "Already has the header view.");
        } else {
            this.headerView = headerView;
            wrapperData.add(0, null);
        }
    }

    public View getFooterView() {
        return footerView;
    }

    public StockAdapter getStockAdapter() {
        return stockAdapter;
    }

    /**
     * Same set-once rule; the placeholder goes at the end so it is the last row.
     */
    public void setFooterView(View footerView) {
        if (hasFooter()) {
            Log.e(TAG, "Already has the footer view.");
        } else {
            this.footerView = footerView;
            wrapperData.add(wrapperData.size(), null);
        }
    }

    /**
     * This is forwarded to the inner adapter and to this wrapper, whose row index accounts for any
     * header row.
     */
    public void notifyItemValueChanged(int realPosition) {
        stockAdapter.notifyItemChanged(realPosition);
        notifyItemChanged(hasHeader() ? realPosition + 1 : realPosition);
    }

    /**
     * Plain holder for the header or footer view; nothing is bound to it.
     */
    class WrapperHolder extends RecyclerView.ViewHolder {

        public WrapperHolder(View itemView) {
            super(itemView);
        }
    }
}
