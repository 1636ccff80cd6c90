package com.zaldatra.presentation.core.usecases;

import android.content.Context;

import e4.a_2;

public final class IsAccessibilityReaderEnabledUseCase_Factory implements a_2<IsAccessibilityReaderEnabledUseCase> {
  private final a_2<Context> contextProvider;

  public IsAccessibilityReaderEnabledUseCase_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IsAccessibilityReaderEnabledUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static IsAccessibilityReaderEnabledUseCase_Factory create(
      a_2<Context> contextProvider) {
    return new IsAccessibilityReaderEnabledUseCase_Factory(contextProvider);
  }

  public static IsAccessibilityReaderEnabledUseCase newInstance(Context context) {
    return new IsAccessibilityReaderEnabledUseCase(context);
  }
}
