package com.lanvodex.ibdapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.lanvodex.ibdapp.databinding.DialogStockAddedBinding;
import com.lanvodex.ibdapp.model.StockDB;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * A short notice after an add to lists: which lists now hold the symbol, or already held it. It
 * closes itself after two seconds, the delay BaseActivity leaves before showing a second notice.
 */
public class StockAddedDialog extends Dialog {

    static final long SHOW_MILLIS = 2000L;

    /**
     * listStocks, the merged stocks of the named lists, are taken as BaseActivity gathers them; the
     * notice itself names only the symbol and the lists.
     */
    public StockAddedDialog(Activity activity, String stockSymbol, List<String> listNames, List<StockDB> listStocks, boolean alreadyAdded) {
        super(activity);
        DialogStockAddedBinding binding = DialogStockAddedBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        String lists = TextUtils.join(", ", listNames);
        binding.stockAddedTextView.setText(alreadyAdded
                ? stockSymbol + " is already in " + lists
                : stockSymbol + " added to " + lists);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            Logger.e(e.getMessage());
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
        }, SHOW_MILLIS);
    }
}
