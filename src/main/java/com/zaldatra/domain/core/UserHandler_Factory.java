/*
 * Builds UserHandler objects from four dependencies: a SessionHandler, an AnalyticsTracker, an
 * AppsFlyer and an Environment. The constructor stores one provider per dependency. get draws one
 * value from each provider and passes them to newInstance, which calls the UserHandler constructor
 * in the same order. create is a thin static wrapper around the constructor and caches nothing.
 */
package com.zaldatra.domain.core;

import analytics.AnalyticsTracker;

import com.zaldatra.domain.model.AppsFlyer;
import com.zaldatra.network.core.Environment;

import dagger.internal.Factory;

public final class UserHandler_Factory implements Factory<UserHandler> {
  private final Factory<SessionHandler> sessionHandlerProvider;

  private final Factory<AnalyticsTracker> analyticsTrackerProvider;

  private final Factory<AppsFlyer> appsFlyerProvider;

  private final Factory<Environment> environmentProvider;

  public UserHandler_Factory(Factory<SessionHandler> sessionHandlerProvider,
      Factory<AnalyticsTracker> analyticsTrackerProvider, Factory<AppsFlyer> appsFlyerProvider,
      Factory<Environment> environmentProvider) {
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appsFlyerProvider = appsFlyerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public UserHandler get() {
    // Java evaluates these arguments left to right, so the session provider is asked first and the
    // environment provider last. If a provider throws, the providers after it are never asked.
    return newInstance(sessionHandlerProvider.get(), analyticsTrackerProvider.get(), appsFlyerProvider.get(), environmentProvider.get());
  }

  public static UserHandler_Factory create(Factory<SessionHandler> sessionHandlerProvider,
      Factory<AnalyticsTracker> analyticsTrackerProvider, Factory<AppsFlyer> appsFlyerProvider,
      Factory<Environment> environmentProvider) {
    return new UserHandler_Factory(sessionHandlerProvider, analyticsTrackerProvider, appsFlyerProvider, environmentProvider);
  }

  /**
   * Being static, this lets code that already holds all four values build a UserHandler without
   * any provider.
   */
  public static UserHandler newInstance(SessionHandler sessionHandler, AnalyticsTracker analyticsTracker,
      AppsFlyer appsFlyer, Environment environment) {
    return new UserHandler(sessionHandler, analyticsTracker, appsFlyer, environment);
  }
}
