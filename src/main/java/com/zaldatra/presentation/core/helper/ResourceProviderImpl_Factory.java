package com.zaldatra.presentation.core.helper;

import android.content.Context;

import e4.a_2;

public final class ResourceProviderImpl_Factory implements a_2<ResourceProviderImpl> {
  private final a_2<Context> contextProvider;

  public ResourceProviderImpl_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProviderImpl get() {
    // The Context is fetched from its provider on each call, and each call builds a new
    // ResourceProviderImpl around it.
    return newInstance(contextProvider.get());
  }

  public static ResourceProviderImpl_Factory create(a_2<Context> contextProvider) {
    return new ResourceProviderImpl_Factory(contextProvider);
  }

  public static ResourceProviderImpl newInstance(Context context) {
    return new ResourceProviderImpl(context);
  }
}
