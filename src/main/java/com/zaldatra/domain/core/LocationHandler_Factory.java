/*
 * Supplies LocationHandler objects: every get call builds a new LocationHandler with no
 * dependencies, and create always hands back one shared factory.
 */
package com.zaldatra.domain.core;

import dagger.internal.Factory;

public final class LocationHandler_Factory implements Factory<LocationHandler> {
  @Override
  public LocationHandler get() {
    return newInstance();
  }

  public static LocationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationHandler newInstance() {
    return new LocationHandler();
  }

  /**
   * Loaded only when create first reads INSTANCE, which gives lazy, lock-free creation of the
   * single factory.
   */
  public static final class InstanceHolder {
    private static final LocationHandler_Factory INSTANCE = new LocationHandler_Factory();

    private InstanceHolder() {
    }
  }
}
