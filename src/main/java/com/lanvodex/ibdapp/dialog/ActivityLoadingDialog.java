package com.lanvodex.ibdapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.lanvodex.ibdapp.databinding.DialogLoadingBinding;
import com.orhanobut.logger.Logger;

/**
 * The spinner dialog that screens show while a request runs. It can't be cancelled unless the
 * caller says so.
 */
public class ActivityLoadingDialog extends Dialog {

    public ActivityLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * A finished activity's window is gone; the failure is only logged, as in the other dialogs.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            Logger.e(e.getMessage());
        }
    }
}
