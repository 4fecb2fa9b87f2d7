package com.lanvodex.ibdapp;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Build placeholder, not the component: it lets pass 1 compile Hilt_MyApplication before Dagger has
 * run. The pom's dagger-component pass then generates the real component over these class files.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    throw new IllegalStateException("The Dagger pass of the build has not run");
  }

  public static final class Builder {
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      throw new IllegalStateException("The Dagger pass of the build has not run");
    }

    public Object build() {
      throw new IllegalStateException("The Dagger pass of the build has not run");
    }
  }
}
