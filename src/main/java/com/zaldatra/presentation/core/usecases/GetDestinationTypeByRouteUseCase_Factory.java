/*
 * Supplies GetDestinationTypeByRouteUseCase, which takes no dependencies, through one shared
 * factory object.
 */
package com.zaldatra.presentation.core.usecases;

import dagger.internal.Factory;

public final class GetDestinationTypeByRouteUseCase_Factory implements Factory<GetDestinationTypeByRouteUseCase> {
  @Override
  public GetDestinationTypeByRouteUseCase get() {
    return newInstance();
  }

  public static GetDestinationTypeByRouteUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetDestinationTypeByRouteUseCase newInstance() {
    return new GetDestinationTypeByRouteUseCase();
  }

  /**
   * The JVM creates INSTANCE once, when create() first touches this holder, so no locking is
   * needed; get() still builds a new use case on every call.
   */
  public static final class InstanceHolder {
    private static final GetDestinationTypeByRouteUseCase_Factory INSTANCE = new GetDestinationTypeByRouteUseCase_Factory();

    private InstanceHolder() {}
  }
}
