/*
 * Entry point a generated component implements to fill a VideoFragment's fields.
 */
package com.lanvodex.ibdapp.video;

public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
