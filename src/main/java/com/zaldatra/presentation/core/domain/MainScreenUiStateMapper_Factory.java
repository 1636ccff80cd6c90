package com.zaldatra.presentation.core.domain;

import com.zaldatra.domain.core.SessionHandler;
import com.zaldatra.domain.core.UserHandler;
import com.zaldatra.domain.usecases.UpdateGeoStateUseCase;
import com.zaldatra.presentation.core.session.SessionInfoProvider;
import com.zaldatra.presentation.core.usecases.LoadMainMenuItemsUseCase;

import e4.a_2;

/**
 * Builds MainScreenUiStateMapper from five stored providers covering user, session, session info,
 * menu loading and geo state.
 */
public final class MainScreenUiStateMapper_Factory implements a_2<MainScreenUiStateMapper> {
  private final a_2<UserHandler> userHandlerProvider;

  private final a_2<SessionHandler> sessionHandlerProvider;

  private final a_2<SessionInfoProvider> sessionInfoProvider;

  private final a_2<LoadMainMenuItemsUseCase> loadMainMenuItemsUseCaseProvider;

  private final a_2<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider;

  public MainScreenUiStateMapper_Factory(a_2<UserHandler> userHandlerProvider,
      a_2<SessionHandler> sessionHandlerProvider,
      a_2<SessionInfoProvider> sessionInfoProvider,
      a_2<LoadMainMenuItemsUseCase> loadMainMenuItemsUseCaseProvider,
      a_2<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider) {
    // Only stores the providers, so constructing the factory resolves none of them.
    this.userHandlerProvider = userHandlerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.loadMainMenuItemsUseCaseProvider = loadMainMenuItemsUseCaseProvider;
    this.updateGeoStateUseCaseProvider = updateGeoStateUseCaseProvider;
  }

  @Override
  public MainScreenUiStateMapper get() {
    // Each call resolves all five providers and constructs a new mapper. The order of all five
    // arguments must match newInstance and the mapper's constructor exactly.
    return newInstance(userHandlerProvider.get(), sessionHandlerProvider.get(), sessionInfoProvider.get(), loadMainMenuItemsUseCaseProvider.get(), updateGeoStateUseCaseProvider.get());
  }

  public static MainScreenUiStateMapper_Factory create(a_2<UserHandler> userHandlerProvider,
      a_2<SessionHandler> sessionHandlerProvider,
      a_2<SessionInfoProvider> sessionInfoProvider,
      a_2<LoadMainMenuItemsUseCase> loadMainMenuItemsUseCaseProvider,
      a_2<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider) {
    return new MainScreenUiStateMapper_Factory(userHandlerProvider, sessionHandlerProvider, sessionInfoProvider, loadMainMenuItemsUseCaseProvider, updateGeoStateUseCaseProvider);
  }

  public static MainScreenUiStateMapper newInstance(UserHandler userHandler,
      SessionHandler sessionHandler, SessionInfoProvider sessionInfoProvider,
      LoadMainMenuItemsUseCase loadMainMenuItemsUseCase,
      UpdateGeoStateUseCase updateGeoStateUseCase) {
    return new MainScreenUiStateMapper(userHandler, sessionHandler, sessionInfoProvider, loadMainMenuItemsUseCase, updateGeoStateUseCase);
  }
}
