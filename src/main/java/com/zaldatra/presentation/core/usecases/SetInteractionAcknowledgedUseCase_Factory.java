/*
 * Builds SetInteractionAcknowledgedUseCase for Dagger, wiring it with the interactions API, the
 * account administration API, the use case that checks for session interactions, and the session
 * handler. The four factories are stored at construction, and each is resolved only when get()
 * runs, in that fixed order, with the results passed straight to newInstance. No instance is kept
 * between calls, so each get() yields a separate use case, and whether its four dependencies are
 * shared depends entirely on the factories supplied.
 */
package com.zaldatra.presentation.core.usecases;

import api.AccountAdministrationApi;
import api.InteractionsApi;

import com.zaldatra.domain.core.SessionHandler;
import com.zaldatra.domain.usecases.CheckForSessionInteractionsUseCase;

import dagger.internal.Factory;

public final class SetInteractionAcknowledgedUseCase_Factory implements Factory<SetInteractionAcknowledgedUseCase> {
  private final Factory<InteractionsApi> interactionsApiProvider;

  private final Factory<AccountAdministrationApi> accountAdministrationApiProvider;

  private final Factory<CheckForSessionInteractionsUseCase> checkForSessionInteractionsUseCaseProvider;

  private final Factory<SessionHandler> sessionHandlerProvider;

  public SetInteractionAcknowledgedUseCase_Factory(Factory<InteractionsApi> interactionsApiProvider,
      Factory<AccountAdministrationApi> accountAdministrationApiProvider,
      Factory<CheckForSessionInteractionsUseCase> checkForSessionInteractionsUseCaseProvider,
      Factory<SessionHandler> sessionHandlerProvider) {
    this.interactionsApiProvider = interactionsApiProvider;
    this.accountAdministrationApiProvider = accountAdministrationApiProvider;
    this.checkForSessionInteractionsUseCaseProvider = checkForSessionInteractionsUseCaseProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public SetInteractionAcknowledgedUseCase get() {
    // If any factory throws, no use case is built, and the call order here decides which
    // dependencies had already been obtained before the failure.
    return newInstance(interactionsApiProvider.get(), accountAdministrationApiProvider.get(), checkForSessionInteractionsUseCaseProvider.get(), sessionHandlerProvider.get());
  }

  public static SetInteractionAcknowledgedUseCase_Factory create(
      Factory<InteractionsApi> interactionsApiProvider,
      Factory<AccountAdministrationApi> accountAdministrationApiProvider,
      Factory<CheckForSessionInteractionsUseCase> checkForSessionInteractionsUseCaseProvider,
      Factory<SessionHandler> sessionHandlerProvider) {
    return new SetInteractionAcknowledgedUseCase_Factory(interactionsApiProvider, accountAdministrationApiProvider, checkForSessionInteractionsUseCaseProvider, sessionHandlerProvider);
  }

  /**
   * Used by get() and also directly by callers that resolve the four dependencies themselves.
   */
  public static SetInteractionAcknowledgedUseCase newInstance(InteractionsApi interactionsApi,
      AccountAdministrationApi accountAdministrationApi,
      CheckForSessionInteractionsUseCase checkForSessionInteractionsUseCase,
      SessionHandler sessionHandler) {
    return new SetInteractionAcknowledgedUseCase(interactionsApi, accountAdministrationApi, checkForSessionInteractionsUseCase, sessionHandler);
  }
}
