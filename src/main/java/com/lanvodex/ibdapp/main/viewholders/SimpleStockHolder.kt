/*
 * Holds one stock row: the add listener goes into the binding once at construction, and bind only
 * swaps the stock, which may be null.
 */
package com.lanvodex.ibdapp.main.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.lanvodex.ibdapp.databinding.SimpleStockBinding
import com.lanvodex.ibdapp.listdetail.StockAddedListener
import com.lanvodex.ibdapp.model.SotmBean

class SimpleStockHolder(
        private val binding: SimpleStockBinding,
        stockAddedListener : StockAddedListener?
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.clickListener = stockAddedListener
    }

    fun bind(stock: SotmBean.StocksBean?) {
        binding.stock = stock
    }
}
