/*
 * Forwards every received intent unchanged to ADBManager.processReferrer and does nothing else.
 */
package com.lanvodex.ibdapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GPBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ADBManager.processReferrer(intent);
    }
}
