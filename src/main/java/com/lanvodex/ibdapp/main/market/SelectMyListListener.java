/*
 * Callback a row fires with its clicked view and the chosen StockListDB list.
 */
package com.lanvodex.ibdapp.main.market;

import android.view.View;

import com.lanvodex.ibdapp.model.StockListDB;

public interface SelectMyListListener {

    void onMyListSelected(View view, StockListDB myList);

}
