/*
 * Creates WHGBottomNavigationUiStateMapper instances from three dependencies: an
 * EasterEggDataStore, a UserHandler and a WhiteLabelBottomNavigationItemsUseCase. Factories for
 * them are kept from the constructor or create. Each get call pulls one value from each factory
 * and passes the values to newInstance, which calls the mapper's constructor with them in that
 * same order. newInstance can also be called directly when all three values are already at hand.
 */
package com.zaldatra.presentation.core.customview.bottomNavigation;

import com.zaldatra.domain.core.UserHandler;
import com.zaldatra.presentation.easterEgg.data.EasterEggDataStore;
import com.zaldatra.ui.WhiteLabelBottomNavigationItemsUseCase;

import dagger.internal.Factory;

public final class WHGBottomNavigationUiStateMapper_Factory implements Factory<WHGBottomNavigationUiStateMapper> {
  private final Factory<EasterEggDataStore> easterEggDataStoreProvider;

  private final Factory<UserHandler> userHandlerProvider;

  /**
   * Named after the constructor parameter it feeds, createBottomNavigationListItemsUseCase, not
   * after its type.
   */
  private final Factory<WhiteLabelBottomNavigationItemsUseCase> createBottomNavigationListItemsProvider;

  public WHGBottomNavigationUiStateMapper_Factory(
      Factory<EasterEggDataStore> easterEggDataStoreProvider,
      Factory<UserHandler> userHandlerProvider,
      Factory<WhiteLabelBottomNavigationItemsUseCase> createBottomNavigationListItemsProvider) {
    this.easterEggDataStoreProvider = easterEggDataStoreProvider;
    this.userHandlerProvider = userHandlerProvider;
    this.createBottomNavigationListItemsProvider = createBottomNavigationListItemsProvider;
  }

  @Override
  public WHGBottomNavigationUiStateMapper get() {
    // Each call queries the three factories in field order and builds a separate mapper. No mapper
    // is cached in this class.
    return newInstance(easterEggDataStoreProvider.get(), userHandlerProvider.get(), createBottomNavigationListItemsProvider.get());
  }

  public static WHGBottomNavigationUiStateMapper_Factory create(
      Factory<EasterEggDataStore> easterEggDataStoreProvider,
      Factory<UserHandler> userHandlerProvider,
      Factory<WhiteLabelBottomNavigationItemsUseCase> createBottomNavigationListItemsProvider) {
    return new WHGBottomNavigationUiStateMapper_Factory(easterEggDataStoreProvider, userHandlerProvider, createBottomNavigationListItemsProvider);
  }

  public static WHGBottomNavigationUiStateMapper newInstance(
      EasterEggDataStore easterEggDataStore, UserHandler userHandler,
      WhiteLabelBottomNavigationItemsUseCase createBottomNavigationListItemsUseCase) {
    return new WHGBottomNavigationUiStateMapper(easterEggDataStore, userHandler, createBottomNavigationListItemsUseCase);
  }
}
