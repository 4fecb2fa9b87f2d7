/*
 * A broadcast receiver that, on each connectivity broadcast, refreshes the shared Util.isOnline
 * flag and then calls onConnectionResumed or onConnectionLost on the handler set through
 * setConnectivityHandler.
 */
package com.lanvodex.ibdapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives connectivity broadcasts and tells its handler whether the device is online now.
 */
public class NetworkChangeReceiverUtil extends BroadcastReceiver {

    public interface ConnectivityHandler {
        void onConnectionLost();

        void onConnectionResumed();
    }

    private ConnectivityHandler connectivityHandler;

    public void setConnectivityHandler(ConnectivityHandler connectivityHandler) {
        this.connectivityHandler = connectivityHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag is updated even when no handler is set, so other code that reads Util.isOnline
        // still sees the new state.
        Util.isOnline = Util.isOnline(context);
        if (connectivityHandler == null) {
            return;
        }
        // One callback fires on every broadcast, even when the state has not changed, so a handler
        // can receive onConnectionResumed several times in a row.
        if (Util.isOnline) {
            connectivityHandler.onConnectionResumed();
        } else {
            connectivityHandler.onConnectionLost();
        }
    }
}
