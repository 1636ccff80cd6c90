package com.zaldatra.presentation.core.customview.bottomNavigation;

import dagger.internal.b_2;

import e4.a_2;

public final class WhitelabelBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WhitelabelBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the class-name key from KeyModule after passing it to b_2.b; one shared factory
   * instance serves every create call.
   */
  public static String provide() {
    String key = WhitelabelBottomNavigationViewModel_HiltModules.KeyModule.provide();
    b_2.b(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final WhitelabelBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhitelabelBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
