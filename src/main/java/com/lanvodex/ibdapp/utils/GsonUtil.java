/*
 * Hands out one shared Gson object, created on first request under a class lock.
 */
package com.lanvodex.ibdapp.utils;

import com.google.gson.Gson;

public class GsonUtil {

  private static Gson gson;

  public synchronized static Gson instance() {
    if (gson == null) {
      gson = new Gson();
    }
    return gson;
  }

}
