/*
 * Holds two nested module types for WHGDrawerMenuViewModel: BindsModule declares an abstract
 * binding exposing the view model as a ViewModel, and KeyModule returns its fully qualified class
 * name as a String key.
 */
package com.zaldatra.presentation.core.customview.drawerMenu;

import androidx.lifecycle.ViewModel;

public final class WHGDrawerMenuViewModel_HiltModules {
  private WHGDrawerMenuViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WHGDrawerMenuViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zaldatra.presentation.core.customview.drawerMenu.WHGDrawerMenuViewModel";
    }
  }
}
