/*
 * Tracks the current activity and a set of activity class names for the whole process through one
 * lazily created shared instance. setCurrentActivity records an activity and adds its simple class
 * name, and destroyCurrentActivity removes that name again.
 */
package com.lanvodex.ibdapp.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class ActivityStateManager {
  private static ActivityStateManager activityStateManager;
  private Set<String> aliveActivities;
  /**
   * Held weakly so the tracker does not keep a finished activity alive. getCurrentActivity returns
   * null once the activity is collected, or if none was ever set.
   */
  private WeakReference<Activity> currentActivity;

  public static ActivityStateManager instance() {
    if (activityStateManager == null) {
      activityStateManager = new ActivityStateManager();
    }
    return activityStateManager;
  }

  public Activity getCurrentActivity() {
    if (currentActivity != null){
      return currentActivity.get();

    }
    return null;
  }

  public void setCurrentActivity(Activity currentActivity) {
    if (currentActivity != null) {
      if (this.currentActivity != null) {
        if (this.currentActivity.get() != currentActivity) {
          this.currentActivity = new WeakReference<>(currentActivity);
        }
      } else {
        this.currentActivity = new WeakReference<>(currentActivity);
      }
      // Names go into a Set, so two live instances of one class share a single entry, and one
      // destroy call removes it.
      getAliveActivities().add(currentActivity.getClass().getSimpleName());
    }
  }

  public Set<String> getAliveActivities() {
    if (aliveActivities == null) {
      aliveActivities = new HashSet<>();
    }
    return aliveActivities;
  }

  public void destroyCurrentActivity(Activity currentActivity) {
    if (currentActivity != null) {
      getAliveActivities().remove(currentActivity.getClass().getSimpleName());
    }
  }
}
