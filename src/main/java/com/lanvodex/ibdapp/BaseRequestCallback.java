/*
 * Request lifecycle events, delivered in the order BaseModelImpl drives them.
 */
package com.lanvodex.ibdapp;

import com.lanvodex.ibdapp.model.ErrorObject;

public interface BaseRequestCallback<T> {
    void onRequestStart();
    void onResponseComplete();
    void onSuccess(T t);
    void onFailed(ErrorObject error);
    void onNetworkFailed();
}
