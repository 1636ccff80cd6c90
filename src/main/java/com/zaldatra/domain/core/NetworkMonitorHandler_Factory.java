/*
 * Builds NetworkMonitorHandler objects from an Android Context and an UpdateGeoStateUseCase. The
 * constructor only stores the two providers. get pulls one value from each, the context first, and
 * hands both to newInstance, which calls the NetworkMonitorHandler constructor. create wraps the
 * constructor and caches nothing.
 */
package com.zaldatra.domain.core;

import android.content.Context;

import com.zaldatra.domain.usecases.UpdateGeoStateUseCase;

import dagger.internal.Factory;

public final class NetworkMonitorHandler_Factory implements Factory<NetworkMonitorHandler> {
  private final Factory<Context> contextProvider;

  private final Factory<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider;

  public NetworkMonitorHandler_Factory(Factory<Context> contextProvider,
      Factory<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.updateGeoStateUseCaseProvider = updateGeoStateUseCaseProvider;
  }

  @Override
  public NetworkMonitorHandler get() {
    // Both providers are queried on every call, so handlers share a context or use case only when
    // the providers return shared objects.
    return newInstance(contextProvider.get(), updateGeoStateUseCaseProvider.get());
  }

  public static NetworkMonitorHandler_Factory create(Factory<Context> contextProvider,
      Factory<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider) {
    return new NetworkMonitorHandler_Factory(contextProvider, updateGeoStateUseCaseProvider);
  }

  public static NetworkMonitorHandler newInstance(Context context,
      UpdateGeoStateUseCase updateGeoStateUseCase) {
    return new NetworkMonitorHandler(context, updateGeoStateUseCase);
  }
}
