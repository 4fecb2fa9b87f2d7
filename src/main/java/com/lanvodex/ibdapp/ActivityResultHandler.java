package com.lanvodex.ibdapp;

import android.content.Intent;

/**
 * Sorts one activity result by its request code and hands it to the listener's matching callback.
 */
public class ActivityResultHandler {

    /**
     * goToAddToListActivity and the list screen's add button start their screens with this code.
     */
    public static final int REQUEST_ADD_TO_LIST = 100;

    private final int requestCode;
    private final int resultCode;
    private final Intent data;
    private final ActivityResultListener listener;

    public ActivityResultHandler(int requestCode, int resultCode, Intent data, ActivityResultListener listener) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        this.listener = listener;
    }

    /**
     * A result without data, such as a cancel, carries nothing to show, so it is not passed on.
     */
    public void handle() {
        if (requestCode == REQUEST_ADD_TO_LIST && data != null) {
            listener.onStockAddedResult(resultCode, data);
        }
    }
}
