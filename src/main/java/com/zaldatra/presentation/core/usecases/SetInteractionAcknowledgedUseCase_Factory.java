package com.zaldatra.presentation.core.usecases;

import api.AccountAdministrationApi;
import api.InteractionsApi;

import com.zaldatra.domain.core.SessionHandler;
import com.zaldatra.domain.usecases.CheckForSessionInteractionsUseCase;

import e4.a_2;

/**
 * Holds four providers and resolves none of them until get() is called.
 */
public final class SetInteractionAcknowledgedUseCase_Factory implements a_2<SetInteractionAcknowledgedUseCase> {
  private final a_2<InteractionsApi> interactionsApiProvider;

  private final a_2<AccountAdministrationApi> accountAdministrationApiProvider;

  private final a_2<CheckForSessionInteractionsUseCase> checkForSessionInteractionsUseCaseProvider;

  private final a_2<SessionHandler> sessionHandlerProvider;

  public SetInteractionAcknowledgedUseCase_Factory(a_2<InteractionsApi> interactionsApiProvider,
      a_2<AccountAdministrationApi> accountAdministrationApiProvider,
      a_2<CheckForSessionInteractionsUseCase> checkForSessionInteractionsUseCaseProvider,
      a_2<SessionHandler> sessionHandlerProvider) {
    this.interactionsApiProvider = interactionsApiProvider;
    this.accountAdministrationApiProvider = accountAdministrationApiProvider;
    this.checkForSessionInteractionsUseCaseProvider = checkForSessionInteractionsUseCaseProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public SetInteractionAcknowledgedUseCase get() {
    return newInstance(interactionsApiProvider.get(), accountAdministrationApiProvider.get(), checkForSessionInteractionsUseCaseProvider.get(), sessionHandlerProvider.get());
  }

  /**
   * Equivalent to the constructor and gives callers a static entry point.
   */
  public static SetInteractionAcknowledgedUseCase_Factory create(
      a_2<InteractionsApi> interactionsApiProvider,
      a_2<AccountAdministrationApi> accountAdministrationApiProvider,
      a_2<CheckForSessionInteractionsUseCase> checkForSessionInteractionsUseCaseProvider,
      a_2<SessionHandler> sessionHandlerProvider) {
    return new SetInteractionAcknowledgedUseCase_Factory(interactionsApiProvider, accountAdministrationApiProvider, checkForSessionInteractionsUseCaseProvider, sessionHandlerProvider);
  }

  /**
   * Argument order mirrors SetInteractionAcknowledgedUseCase's constructor; the four types differ,
   * so a reordering fails to compile.
   */
  public static SetInteractionAcknowledgedUseCase newInstance(InteractionsApi interactionsApi,
      AccountAdministrationApi accountAdministrationApi,
      CheckForSessionInteractionsUseCase checkForSessionInteractionsUseCase,
      SessionHandler sessionHandler) {
    return new SetInteractionAcknowledgedUseCase(interactionsApi, accountAdministrationApi, checkForSessionInteractionsUseCase, sessionHandler);
  }
}
