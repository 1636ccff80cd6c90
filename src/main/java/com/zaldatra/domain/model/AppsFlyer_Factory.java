package com.zaldatra.domain.model;

import android.content.Context;

import e4.a_2;

/**
 * Each get() fetches a context from the provider and passes it to a new AppsFlyer. No instance is
 * cached here.
 */
public final class AppsFlyer_Factory implements a_2<AppsFlyer> {
  private final a_2<Context> contextProvider;

  public AppsFlyer_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppsFlyer get() {
    return newInstance(contextProvider.get());
  }

  public static AppsFlyer_Factory create(a_2<Context> contextProvider) {
    return new AppsFlyer_Factory(contextProvider);
  }

  public static AppsFlyer newInstance(Context context) {
    return new AppsFlyer(context);
  }
}
