/*
 * Supplies the WHGDrawerMenuViewModel key string through the Factory interface by delegating to
 * KeyModule.provide. The factory holds no state, so one shared instance kept in InstanceHolder is
 * what create() returns every time, and get() simply forwards to the static provide().
 */
package com.zaldatra.presentation.core.customview.drawerMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WHGDrawerMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WHGDrawerMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  /**
   * Each call, including get(), re-reads the key from KeyModule and passes it to Preconditions.checkNotNullFromProvides before
   * returning it.
   */
  public static String provide() {
    String key = WHGDrawerMenuViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder only on its first use, so this single instance is built
     * on the first create() call.
     */
    private static final WHGDrawerMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WHGDrawerMenuViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static WHGDrawerMenuViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
