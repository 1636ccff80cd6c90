/*
 * Registers MainScreenViewModel with Hilt: BindsModule exposes it as a ViewModel, and KeyModule
 * supplies its fully qualified class name as the key.
 */
package com.zaldatra.presentation.core;

import androidx.lifecycle.ViewModel;

public final class MainScreenViewModel_HiltModules {
  private MainScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zaldatra.presentation.core.MainScreenViewModel";
    }
  }
}
