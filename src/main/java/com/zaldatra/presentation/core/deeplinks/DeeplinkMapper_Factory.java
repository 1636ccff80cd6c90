/*
 * Builds DeeplinkMapper objects, which need no dependencies, so the factory keeps no state and
 * create() returns one shared instance from InstanceHolder; that shared factory still constructs a
 * new mapper on every get().
 */
package com.zaldatra.presentation.core.deeplinks;

import dagger.internal.Factory;

public final class DeeplinkMapper_Factory implements Factory<DeeplinkMapper> {
  @Override
  public DeeplinkMapper get() {
    return newInstance();
  }

  public static DeeplinkMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static DeeplinkMapper newInstance() {
    return new DeeplinkMapper();
  }

  public static final class InstanceHolder {
    private static final DeeplinkMapper_Factory INSTANCE = new DeeplinkMapper_Factory();

    private InstanceHolder() {
    }

    public static DeeplinkMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
