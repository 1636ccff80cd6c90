/*
 * Exposes WhitelabelBottomNavigationViewModel's key string as a Dagger Factory<String>. get
 * delegates to the static provide, and create returns the instance held in InstanceHolder, so
 * callers may use either the factory object or provide directly.
 */
package com.zaldatra.presentation.core.customview.bottomNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhitelabelBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WhitelabelBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the class-name key from KeyModule after passing it to Preconditions.checkNotNullFromProvides; one shared factory
   * instance serves every create call.
   */
  public static String provide() {
    String key = WhitelabelBottomNavigationViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is built when the JVM initializes this nested class, which first happens when create
   * reads the field, not when the outer class loads.
   */
  public static final class InstanceHolder {
    private static final WhitelabelBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhitelabelBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
