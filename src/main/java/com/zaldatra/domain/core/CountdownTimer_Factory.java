/*
 * Supplies CountdownTimer objects: create returns one shared factory, and every get call builds a
 * new CountdownTimer through newInstance, which needs no dependencies.
 */
package com.zaldatra.domain.core;

import dagger.internal.Factory;

public final class CountdownTimer_Factory implements Factory<CountdownTimer> {
  @Override
  public CountdownTimer get() {
    return newInstance();
  }

  public static CountdownTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountdownTimer newInstance() {
    return new CountdownTimer();
  }

  /**
   * The JVM initializes this holder on first access, so the shared factory is built lazily without
   * locking.
   */
  public static final class InstanceHolder {
    private static final CountdownTimer_Factory INSTANCE = new CountdownTimer_Factory();

    private InstanceHolder() {
    }
  }
}
