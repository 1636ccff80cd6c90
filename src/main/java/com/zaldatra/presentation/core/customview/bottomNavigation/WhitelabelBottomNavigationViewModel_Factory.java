package com.zaldatra.presentation.core.customview.bottomNavigation;

import e4.a_2;

public final class WhitelabelBottomNavigationViewModel_Factory implements a_2<WhitelabelBottomNavigationViewModel> {
  private final a_2<WHGBottomNavigationUiStateMapper> uiStateMapperProvider;

  public WhitelabelBottomNavigationViewModel_Factory(
      a_2<WHGBottomNavigationUiStateMapper> uiStateMapperProvider) {
    this.uiStateMapperProvider = uiStateMapperProvider;
  }

  @Override
  public WhitelabelBottomNavigationViewModel get() {
    // Each call resolves the mapper and builds a new view model; the mapper is its only
    // dependency.
    return newInstance(uiStateMapperProvider.get());
  }

  public static WhitelabelBottomNavigationViewModel_Factory create(
      a_2<WHGBottomNavigationUiStateMapper> uiStateMapperProvider) {
    return new WhitelabelBottomNavigationViewModel_Factory(uiStateMapperProvider);
  }

  public static WhitelabelBottomNavigationViewModel newInstance(WHGBottomNavigationUiStateMapper uiStateMapper) {
    return new WhitelabelBottomNavigationViewModel(uiStateMapper);
  }
}
