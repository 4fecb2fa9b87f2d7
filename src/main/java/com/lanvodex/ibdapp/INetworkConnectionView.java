/*
 * Views implement this to be told a network connection failed; the handler may be null.
 */
package com.lanvodex.ibdapp;

import com.lanvodex.ibdapp.utils.ConnectivityHandler;

import javax.annotation.Nullable;

public interface INetworkConnectionView {
    void onNetworkConnectionFailed(@Nullable ConnectivityHandler connectivityHandler);
}
