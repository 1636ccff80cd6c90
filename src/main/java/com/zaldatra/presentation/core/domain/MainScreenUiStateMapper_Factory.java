/*
 * Assembles a MainScreenUiStateMapper from five dependencies: user handler, session handler,
 * session info provider, main-menu-items use case and geo-state update use case. Each arrives as a
 * Factory stored at construction; get() calls every Factory once, in that order, and forwards the
 * results to newInstance, which invokes the mapper constructor. Because every get() runs the
 * constructor, callers receive a distinct mapper each time.
 */
package com.zaldatra.presentation.core.domain;

import com.zaldatra.domain.core.SessionHandler;
import com.zaldatra.domain.core.UserHandler;
import com.zaldatra.domain.usecases.UpdateGeoStateUseCase;
import com.zaldatra.presentation.core.session.SessionInfoProvider;
import com.zaldatra.presentation.core.usecases.LoadMainMenuItemsUseCase;

import dagger.internal.Factory;

public final class MainScreenUiStateMapper_Factory implements Factory<MainScreenUiStateMapper> {
  private final Factory<UserHandler> userHandlerProvider;

  private final Factory<SessionHandler> sessionHandlerProvider;

  private final Factory<SessionInfoProvider> sessionInfoProvider;

  /**
   * LoadMainMenuItemsUseCase is also fed to WHGDrawerMenuViewModel through its own factory; each
   * factory asks only the Factory it was given, so whether both receive one shared use case
   * depends entirely on the providers passed in.
   */
  private final Factory<LoadMainMenuItemsUseCase> loadMainMenuItemsUseCaseProvider;

  private final Factory<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider;

  public MainScreenUiStateMapper_Factory(Factory<UserHandler> userHandlerProvider,
      Factory<SessionHandler> sessionHandlerProvider,
      Factory<SessionInfoProvider> sessionInfoProvider,
      Factory<LoadMainMenuItemsUseCase> loadMainMenuItemsUseCaseProvider,
      Factory<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider) {
    this.userHandlerProvider = userHandlerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.loadMainMenuItemsUseCaseProvider = loadMainMenuItemsUseCaseProvider;
    this.updateGeoStateUseCaseProvider = updateGeoStateUseCaseProvider;
  }

  @Override
  public MainScreenUiStateMapper get() {
    return newInstance(userHandlerProvider.get(), sessionHandlerProvider.get(), sessionInfoProvider.get(), loadMainMenuItemsUseCaseProvider.get(), updateGeoStateUseCaseProvider.get());
  }

  public static MainScreenUiStateMapper_Factory create(Factory<UserHandler> userHandlerProvider,
      Factory<SessionHandler> sessionHandlerProvider,
      Factory<SessionInfoProvider> sessionInfoProvider,
      Factory<LoadMainMenuItemsUseCase> loadMainMenuItemsUseCaseProvider,
      Factory<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider) {
    return new MainScreenUiStateMapper_Factory(userHandlerProvider, sessionHandlerProvider, sessionInfoProvider, loadMainMenuItemsUseCaseProvider, updateGeoStateUseCaseProvider);
  }

  /**
   * Static entry point that skips the providers, for callers already holding all five
   * dependencies.
   */
  public static MainScreenUiStateMapper newInstance(UserHandler userHandler,
      SessionHandler sessionHandler, SessionInfoProvider sessionInfoProvider,
      LoadMainMenuItemsUseCase loadMainMenuItemsUseCase,
      UpdateGeoStateUseCase updateGeoStateUseCase) {
    return new MainScreenUiStateMapper(userHandler, sessionHandler, sessionInfoProvider, loadMainMenuItemsUseCase, updateGeoStateUseCase);
  }
}
