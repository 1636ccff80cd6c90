/*
 * Builds WhitelabelBottomNavigationViewModel instances around a WHGBottomNavigationUiStateMapper.
 * The mapper's factory is held from construction. Each get call obtains a mapper from it and
 * passes it to newInstance, which calls the view model's constructor, so each call yields a new
 * view model. newInstance can be used directly when a mapper is already available.
 */
package com.zaldatra.presentation.core.customview.bottomNavigation;

import dagger.internal.Factory;

public final class WhitelabelBottomNavigationViewModel_Factory implements Factory<WhitelabelBottomNavigationViewModel> {
  private final Factory<WHGBottomNavigationUiStateMapper> uiStateMapperProvider;

  public WhitelabelBottomNavigationViewModel_Factory(
      Factory<WHGBottomNavigationUiStateMapper> uiStateMapperProvider) {
    this.uiStateMapperProvider = uiStateMapperProvider;
  }

  @Override
  public WhitelabelBottomNavigationViewModel get() {
    return newInstance(uiStateMapperProvider.get());
  }

  public static WhitelabelBottomNavigationViewModel_Factory create(
      Factory<WHGBottomNavigationUiStateMapper> uiStateMapperProvider) {
    return new WhitelabelBottomNavigationViewModel_Factory(uiStateMapperProvider);
  }

  public static WhitelabelBottomNavigationViewModel newInstance(WHGBottomNavigationUiStateMapper uiStateMapper) {
    return new WhitelabelBottomNavigationViewModel(uiStateMapper);
  }
}
