/*
 * View contract adding request start and completion hooks to network-connection callbacks.
 */
package com.lanvodex.ibdapp;

public interface BaseView extends INetworkConnectionView{
    void onRequestStart();
    void onResponseComplete();
}
