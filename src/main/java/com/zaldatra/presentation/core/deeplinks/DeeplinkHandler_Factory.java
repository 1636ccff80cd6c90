package com.zaldatra.presentation.core.deeplinks;

import e4.a_2;

public final class DeeplinkHandler_Factory implements a_2<DeeplinkHandler> {
  private final a_2<DeeplinkMapper> deeplinkMapperProvider;

  public DeeplinkHandler_Factory(a_2<DeeplinkMapper> deeplinkMapperProvider) {
    this.deeplinkMapperProvider = deeplinkMapperProvider;
  }

  @Override
  public DeeplinkHandler get() {
    // Each call fetches the mapper from its provider and wraps it in a new DeeplinkHandler.
    // Nothing is created when the factory itself is constructed.
    return newInstance(deeplinkMapperProvider.get());
  }

  public static DeeplinkHandler_Factory create(a_2<DeeplinkMapper> deeplinkMapperProvider) {
    return new DeeplinkHandler_Factory(deeplinkMapperProvider);
  }

  public static DeeplinkHandler newInstance(DeeplinkMapper deeplinkMapper) {
    return new DeeplinkHandler(deeplinkMapper);
  }
}
