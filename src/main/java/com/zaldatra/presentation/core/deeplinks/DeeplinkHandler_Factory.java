/*
 * Wraps a DeeplinkMapper provider: each get() fetches a mapper and builds a new DeeplinkHandler
 * around it through newInstance, while create() is a static alternative to the constructor.
 */
package com.zaldatra.presentation.core.deeplinks;

import dagger.internal.Factory;

public final class DeeplinkHandler_Factory implements Factory<DeeplinkHandler> {
  private final Factory<DeeplinkMapper> deeplinkMapperProvider;

  public DeeplinkHandler_Factory(Factory<DeeplinkMapper> deeplinkMapperProvider) {
    this.deeplinkMapperProvider = deeplinkMapperProvider;
  }

  @Override
  public DeeplinkHandler get() {
    return newInstance(deeplinkMapperProvider.get());
  }

  public static DeeplinkHandler_Factory create(Factory<DeeplinkMapper> deeplinkMapperProvider) {
    return new DeeplinkHandler_Factory(deeplinkMapperProvider);
  }

  public static DeeplinkHandler newInstance(DeeplinkMapper deeplinkMapper) {
    return new DeeplinkHandler(deeplinkMapper);
  }
}
