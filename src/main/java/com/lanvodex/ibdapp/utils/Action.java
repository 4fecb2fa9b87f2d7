/*
 * Callback that receives one value of type T and returns nothing.
 */
package com.lanvodex.ibdapp.utils;

public interface Action<T> {
  void invoke(T t);
}
