package com.zaldatra.presentation.core;

import com.zaldatra.domain.core.LocationHandler;

import y2.a_2;

public final class MainActivity_MembersInjector implements a_2<MainActivity> {
  private final e4.a_2<LocationHandler> locationHandlerProvider;

  public MainActivity_MembersInjector(e4.a_2<LocationHandler> locationHandlerProvider) {
    this.locationHandlerProvider = locationHandlerProvider;
  }

  public static a_2<MainActivity> create(
      e4.a_2<LocationHandler> locationHandlerProvider) {
    return new MainActivity_MembersInjector(locationHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectLocationHandler(instance, locationHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so locationHandler must stay visible from this package. Any value
   * already held is overwritten.
   */
  public static void injectLocationHandler(MainActivity instance,
      LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }
}
