/*
 * Supplies TimeFormatter objects: every get builds a new TimeFormatter with no arguments, and
 * create returns one shared factory.
 */
package com.zaldatra.domain.core;

import dagger.internal.Factory;

public final class TimeFormatter_Factory implements Factory<TimeFormatter> {
  @Override
  public TimeFormatter get() {
    return newInstance();
  }

  public static TimeFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeFormatter newInstance() {
    return new TimeFormatter();
  }

  /**
   * Class loading of this holder runs once on first access, which makes the single factory both
   * lazy and lock-free.
   */
  public static final class InstanceHolder {
    private static final TimeFormatter_Factory INSTANCE = new TimeFormatter_Factory();

    private InstanceHolder() {
    }
  }
}
