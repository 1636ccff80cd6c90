/*
 * Creates a new BaseViewModelStateHandler with its no-argument constructor on every get call.
 * create always returns one factory, held in InstanceHolder and built when that holder class is
 * first initialized.
 */
package com.zaldatra.presentation.core.base;

import dagger.internal.Factory;

public final class BaseViewModelStateHandler_Factory implements Factory<BaseViewModelStateHandler> {
  @Override
  public BaseViewModelStateHandler get() {
    return newInstance();
  }

  public static BaseViewModelStateHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseViewModelStateHandler newInstance() {
    return new BaseViewModelStateHandler();
  }

  public static final class InstanceHolder {
    private static final BaseViewModelStateHandler_Factory INSTANCE = new BaseViewModelStateHandler_Factory();

    private InstanceHolder() {
    }
  }
}
