/*
 * Callbacks for the three actions on a stock list row: open it, rename it or delete it.
 */
package com.lanvodex.ibdapp.main.mylist;

import android.view.View;

import com.lanvodex.ibdapp.model.StockListDB;

public interface OnMyListClickListener {

    void onListItemClicked(View view, StockListDB listDB);

    void onListRenameClicked(View view, StockListDB listDB);

    void onListDeleteClicked(View view, StockListDB listDB);

}
