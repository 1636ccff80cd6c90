/*
 * Holds two module types for WhitelabelBottomNavigationViewModel. BindsModule declares it as a
 * ViewModel, and KeyModule returns its fully qualified class name as a string key. Neither can be
 * instantiated from outside.
 */
package com.zaldatra.presentation.core.customview.bottomNavigation;

import androidx.lifecycle.ViewModel;

public final class WhitelabelBottomNavigationViewModel_HiltModules {
  private WhitelabelBottomNavigationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WhitelabelBottomNavigationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zaldatra.presentation.core.customview.bottomNavigation.WhitelabelBottomNavigationViewModel";
    }
  }
}
