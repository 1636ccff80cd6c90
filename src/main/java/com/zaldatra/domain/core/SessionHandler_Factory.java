/*
 * Supplies SessionHandler objects: get builds a new SessionHandler on every call, and create
 * returns the single factory held in InstanceHolder.
 */
package com.zaldatra.domain.core;

import dagger.internal.Factory;

public final class SessionHandler_Factory implements Factory<SessionHandler> {
  @Override
  public SessionHandler get() {
    return newInstance();
  }

  public static SessionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionHandler newInstance() {
    return new SessionHandler();
  }

  /**
   * The holder is initialized on first use of INSTANCE, so the factory is created lazily and
   * without explicit locking.
   */
  public static final class InstanceHolder {
    private static final SessionHandler_Factory INSTANCE = new SessionHandler_Factory();

    private InstanceHolder() {
    }
  }
}
