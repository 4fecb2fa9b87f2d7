/*
 * Injects a MyListDetailActivity; Hilt_MyListDetailActivity casts its component to this type.
 */
package com.lanvodex.ibdapp.listdetail;

public interface MyListDetailActivity_GeneratedInjector {
  void injectMyListDetailActivity(MyListDetailActivity activity);
}
