/*
 * Carries an id string and an onConnectionResumed hook that does nothing here unless a subclass
 * overrides it.
 */
package com.lanvodex.ibdapp.utils;

public class ConnectivityHandler {
  String handlerId;

  public ConnectivityHandler(String handlerId){
    this.handlerId = handlerId;
  }

  public void onConnectionResumed() {

  }


  public String getHandlerId() {
    return handlerId;
  }
}
