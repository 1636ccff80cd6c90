/*
 * Builds AppsFlyer model objects from one Android Context provider: get asks the provider for a
 * context and passes it to newInstance, which calls the constructor. create returns a new factory
 * on every call.
 */
package com.zaldatra.domain.model;

import android.content.Context;

import dagger.internal.Factory;

public final class AppsFlyer_Factory implements Factory<AppsFlyer> {
  private final Factory<Context> contextProvider;

  public AppsFlyer_Factory(Factory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyer get() {
    return newInstance(contextProvider.get());
  }

  public static AppsFlyer_Factory create(Factory<Context> contextProvider) {
    return new AppsFlyer_Factory(contextProvider);
  }

  public static AppsFlyer newInstance(Context context) {
    return new AppsFlyer(context);
  }
}
