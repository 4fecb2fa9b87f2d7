package com.lanvodex.ibdapp.listdetail;

import android.view.View;

import com.lanvodex.ibdapp.model.SotmBean;

/**
 * Callback for the add button, passing both the pressed view and the stock.
 */
public interface StockAddedListener {
	/**
	 * When the button is pushed, then perform the add function
	 * @param v
	 * @param stock
	 */
	void onAddClicked(View v, SotmBean.StocksBean stock);

}
