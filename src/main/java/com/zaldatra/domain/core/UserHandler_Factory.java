package com.zaldatra.domain.core;

import analytics.AnalyticsTracker;

import com.zaldatra.domain.model.AppsFlyer;
import com.zaldatra.network.core.Environment;

import e4.a_2;

/**
 * Builds a UserHandler from four providers. Each provider is asked once per get() call, in this
 * order: session handler, analytics tracker, AppsFlyer, environment.
 */
public final class UserHandler_Factory implements a_2<UserHandler> {
  private final a_2<SessionHandler> sessionHandlerProvider;

  private final a_2<AnalyticsTracker> analyticsTrackerProvider;

  private final a_2<AppsFlyer> appsFlyerProvider;

  private final a_2<Environment> environmentProvider;

  public UserHandler_Factory(a_2<SessionHandler> sessionHandlerProvider,
      a_2<AnalyticsTracker> analyticsTrackerProvider, a_2<AppsFlyer> appsFlyerProvider,
      a_2<Environment> environmentProvider) {
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appsFlyerProvider = appsFlyerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public UserHandler get() {
    // All four parameters have distinct types, so reordering these arguments fails to compile
    // rather than silently swapping values.
    return newInstance(sessionHandlerProvider.get(), analyticsTrackerProvider.get(), appsFlyerProvider.get(), environmentProvider.get());
  }

  public static UserHandler_Factory create(a_2<SessionHandler> sessionHandlerProvider,
      a_2<AnalyticsTracker> analyticsTrackerProvider, a_2<AppsFlyer> appsFlyerProvider,
      a_2<Environment> environmentProvider) {
    return new UserHandler_Factory(sessionHandlerProvider, analyticsTrackerProvider, appsFlyerProvider, environmentProvider);
  }

  public static UserHandler newInstance(SessionHandler sessionHandler, AnalyticsTracker analyticsTracker,
      AppsFlyer appsFlyer, Environment environment) {
    return new UserHandler(sessionHandler, analyticsTracker, appsFlyer, environment);
  }
}
