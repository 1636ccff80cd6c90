/*
 * Fills in the fields of an existing MainActivity: injectMembers takes one LocationHandler from
 * the stored provider and passes it to injectLocationHandler, which assigns the activity's
 * locationHandler field. create wraps the constructor.
 */
package com.zaldatra.presentation.core;

import com.zaldatra.domain.core.LocationHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Factory<LocationHandler> locationHandlerProvider;

  public MainActivity_MembersInjector(Factory<LocationHandler> locationHandlerProvider) {
    this.locationHandlerProvider = locationHandlerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Factory<LocationHandler> locationHandlerProvider) {
    return new MainActivity_MembersInjector(locationHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectLocationHandler(instance, locationHandlerProvider.get());
  }

  public static void injectLocationHandler(MainActivity instance,
      LocationHandler locationHandler) {
    // Direct assignment requires locationHandler to be visible from this package, so it cannot be
    // private.
    instance.locationHandler = locationHandler;
  }
}
