/*
 * Builds a WHGDrawerMenuViewModel from three dependencies, each fetched from its own Factory. The
 * constructor or create() stores the three providers in final fields. Each get() pulls one value
 * from each provider, in the order regulatory-info use case, menu-items use case, UI state mapper,
 * and hands them to newInstance, which runs the view model constructor with the same order.
 * Nothing is cached here, so every get() call produces a new view model and queries every provider
 * once.
 */
package com.zaldatra.presentation.core.customview.drawerMenu;

import com.zaldatra.domain.usecases.GetRegulatoryInfoPerJurisdictionUseCase;
import com.zaldatra.presentation.core.usecases.LoadMainMenuItemsUseCase;

import dagger.internal.Factory;

public final class WHGDrawerMenuViewModel_Factory implements Factory<WHGDrawerMenuViewModel> {
  private final Factory<GetRegulatoryInfoPerJurisdictionUseCase> getRegulatoryInfoPerJurisdictionUseCaseProvider;

  private final Factory<LoadMainMenuItemsUseCase> loadMainMenuItemsUseCaseProvider;

  private final Factory<WhitelabelDrawerMenuUiStateMapper> uiStateMapperProvider;

  public WHGDrawerMenuViewModel_Factory(
      Factory<GetRegulatoryInfoPerJurisdictionUseCase> getRegulatoryInfoPerJurisdictionUseCaseProvider,
      Factory<LoadMainMenuItemsUseCase> loadMainMenuItemsUseCaseProvider,
      Factory<WhitelabelDrawerMenuUiStateMapper> uiStateMapperProvider) {
    this.getRegulatoryInfoPerJurisdictionUseCaseProvider = getRegulatoryInfoPerJurisdictionUseCaseProvider;
    this.loadMainMenuItemsUseCaseProvider = loadMainMenuItemsUseCaseProvider;
    this.uiStateMapperProvider = uiStateMapperProvider;
  }

  @Override
  public WHGDrawerMenuViewModel get() {
    return newInstance(getRegulatoryInfoPerJurisdictionUseCaseProvider.get(), loadMainMenuItemsUseCaseProvider.get(), uiStateMapperProvider.get());
  }

  public static WHGDrawerMenuViewModel_Factory create(
      Factory<GetRegulatoryInfoPerJurisdictionUseCase> getRegulatoryInfoPerJurisdictionUseCaseProvider,
      Factory<LoadMainMenuItemsUseCase> loadMainMenuItemsUseCaseProvider,
      Factory<WhitelabelDrawerMenuUiStateMapper> uiStateMapperProvider) {
    return new WHGDrawerMenuViewModel_Factory(getRegulatoryInfoPerJurisdictionUseCaseProvider, loadMainMenuItemsUseCaseProvider, uiStateMapperProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without a
   * factory instance or any providers.
   */
  public static WHGDrawerMenuViewModel newInstance(
      GetRegulatoryInfoPerJurisdictionUseCase getRegulatoryInfoPerJurisdictionUseCase,
      LoadMainMenuItemsUseCase loadMainMenuItemsUseCase,
      WhitelabelDrawerMenuUiStateMapper uiStateMapper) {
    return new WHGDrawerMenuViewModel(getRegulatoryInfoPerJurisdictionUseCase, loadMainMenuItemsUseCase, uiStateMapper);
  }
}
