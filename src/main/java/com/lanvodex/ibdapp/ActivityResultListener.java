package com.lanvodex.ibdapp;

import android.content.Intent;

/**
 * Receives the activity results that ActivityResultHandler picks out by request code.
 */
public interface ActivityResultListener {
    /**
     * The add-to-list screen's result, request code 100.
     */
    void onStockAddedResult(int resultCode, Intent data);

    /**
     * BaseActivity overrides it with an empty default; nothing hands it a result yet.
     */
    void onRefreshPage(int streamerStatus, Intent tag);
}
