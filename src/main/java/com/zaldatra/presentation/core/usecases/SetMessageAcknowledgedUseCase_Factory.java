/*
 * Builds SetMessageAcknowledgedUseCase from a MessagesApi and a SessionHandler supplied by two
 * factories. get() resolves both on each call, the messages API first, and constructs a new use
 * case, while create() wraps the constructor so callers need not use new.
 */
package com.zaldatra.presentation.core.usecases;

import api.MessagesApi;

import com.zaldatra.domain.core.SessionHandler;

import dagger.internal.Factory;

public final class SetMessageAcknowledgedUseCase_Factory implements Factory<SetMessageAcknowledgedUseCase> {
  private final Factory<MessagesApi> messagesApiProvider;

  private final Factory<SessionHandler> sessionHandlerProvider;

  public SetMessageAcknowledgedUseCase_Factory(Factory<MessagesApi> messagesApiProvider,
      Factory<SessionHandler> sessionHandlerProvider) {
    this.messagesApiProvider = messagesApiProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public SetMessageAcknowledgedUseCase get() {
    return newInstance(messagesApiProvider.get(), sessionHandlerProvider.get());
  }

  public static SetMessageAcknowledgedUseCase_Factory create(
      Factory<MessagesApi> messagesApiProvider, Factory<SessionHandler> sessionHandlerProvider) {
    return new SetMessageAcknowledgedUseCase_Factory(messagesApiProvider, sessionHandlerProvider);
  }

  /**
   * Bypasses the factories entirely, so the caller must already hold both dependencies.
   */
  public static SetMessageAcknowledgedUseCase newInstance(MessagesApi messagesApi,
      SessionHandler sessionHandler) {
    return new SetMessageAcknowledgedUseCase(messagesApi, sessionHandler);
  }
}
