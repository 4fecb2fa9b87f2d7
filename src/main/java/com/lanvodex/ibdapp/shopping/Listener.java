/*
 * Generic single-method callback that receives one response of type T.
 */
package com.lanvodex.ibdapp.shopping;

public interface Listener<T> {
    void onResponse(T response);
}
