/*
 * Creates CurrentTimeHelper objects with no dependencies; the stateless factory is a single
 * instance kept in InstanceHolder and returned by every create() call, while each get() or
 * newInstance() call constructs a fresh helper.
 */
package com.zaldatra.presentation.core.helper;

import dagger.internal.Factory;

public final class CurrentTimeHelper_Factory implements Factory<CurrentTimeHelper> {
  @Override
  public CurrentTimeHelper get() {
    return newInstance();
  }

  public static CurrentTimeHelper_Factory create() {
    return InstanceHolder.instance();
  }

  public static CurrentTimeHelper newInstance() {
    return new CurrentTimeHelper();
  }

  public static final class InstanceHolder {
    private static final CurrentTimeHelper_Factory INSTANCE = new CurrentTimeHelper_Factory();

    private InstanceHolder() {
    }

    public static CurrentTimeHelper_Factory instance() {
      return INSTANCE;
    }
  }
}
