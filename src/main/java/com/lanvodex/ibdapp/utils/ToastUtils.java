/*
 * Shows one toast at a time. Each call cancels the last toast shown, then posts creation and
 * display to GlobalHandler, where the new toast is recorded as last. Any duration other than
 * LENGTH_LONG is shown as LENGTH_SHORT.
 */
package com.lanvodex.ibdapp.utils;

import android.widget.Toast;

import com.lanvodex.ibdapp.MyApplication;

public class ToastUtils {

    private static Toast current;
    private static Toast last;

    public static void toast(final String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public static synchronized void toast(final String message, final int duration) {
        // Only toasts that have already been shown are cancelled. A toast still waiting in the
        // handler queue is not yet recorded in last.
        if (last != null) {
            last.cancel();
            last = null;
        }

        final int finalDurationInternal = duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        GlobalHandler.instance().post(new Runnable() {
            @Override
            public void run() {
                // Uses the same monitor as the synchronized static method, so last is not read and
                // written at the same time.
                synchronized (ToastUtils.class) {
                current = Toast.makeText(MyApplication.getGlobalMyApp(), message, Toast.LENGTH_SHORT);

                current.setText(message);
                current.setDuration(finalDurationInternal);

                current.show();
                last = current;
                current = null;
                }
            }
        });
    }
}
