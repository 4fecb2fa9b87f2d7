/*
 * Entry point a generated component implements to fill a VideoActivity's fields.
 */
package com.lanvodex.ibdapp.video;

public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
