/*
 * Builds IsAccessibilityReaderEnabledUseCase by passing it the Context taken from the injected
 * factory.
 */
package com.zaldatra.presentation.core.usecases;

import android.content.Context;

import dagger.internal.Factory;

public final class IsAccessibilityReaderEnabledUseCase_Factory implements Factory<IsAccessibilityReaderEnabledUseCase> {
  private final Factory<Context> contextProvider;

  public IsAccessibilityReaderEnabledUseCase_Factory(Factory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IsAccessibilityReaderEnabledUseCase get() {
    // The Context is requested anew on each call, and each call returns a separate use case rather
    // than a cached one.
    return newInstance(contextProvider.get());
  }

  public static IsAccessibilityReaderEnabledUseCase_Factory create(
      Factory<Context> contextProvider) {
    return new IsAccessibilityReaderEnabledUseCase_Factory(contextProvider);
  }

  public static IsAccessibilityReaderEnabledUseCase newInstance(Context context) {
    return new IsAccessibilityReaderEnabledUseCase(context);
  }
}
