/*
 * Produces a ResourceProviderImpl bound to an Android Context: get() reads a Context from the
 * stored Factory on every call and passes it to newInstance, which constructs a new
 * ResourceProviderImpl.
 */
package com.zaldatra.presentation.core.helper;

import android.content.Context;

import dagger.internal.Factory;

public final class ResourceProviderImpl_Factory implements Factory<ResourceProviderImpl> {
  private final Factory<Context> contextProvider;

  public ResourceProviderImpl_Factory(Factory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceProviderImpl_Factory create(Factory<Context> contextProvider) {
    return new ResourceProviderImpl_Factory(contextProvider);
  }

  public static ResourceProviderImpl newInstance(Context context) {
    return new ResourceProviderImpl(context);
  }
}
