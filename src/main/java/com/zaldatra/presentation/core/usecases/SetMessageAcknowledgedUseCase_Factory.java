package com.zaldatra.presentation.core.usecases;

import api.MessagesApi;

import com.zaldatra.domain.core.SessionHandler;

import e4.a_2;

public final class SetMessageAcknowledgedUseCase_Factory implements a_2<SetMessageAcknowledgedUseCase> {
  private final a_2<MessagesApi> messagesApiProvider;

  private final a_2<SessionHandler> sessionHandlerProvider;

  public SetMessageAcknowledgedUseCase_Factory(a_2<MessagesApi> messagesApiProvider,
      a_2<SessionHandler> sessionHandlerProvider) {
    this.messagesApiProvider = messagesApiProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public SetMessageAcknowledgedUseCase get() {
    return newInstance(messagesApiProvider.get(), sessionHandlerProvider.get());
  }

  public static SetMessageAcknowledgedUseCase_Factory create(
      a_2<MessagesApi> messagesApiProvider, a_2<SessionHandler> sessionHandlerProvider) {
    return new SetMessageAcknowledgedUseCase_Factory(messagesApiProvider, sessionHandlerProvider);
  }

  /**
   * Also the path get() takes; parameters follow the use case's constructor order.
   */
  public static SetMessageAcknowledgedUseCase newInstance(MessagesApi messagesApi,
      SessionHandler sessionHandler) {
    return new SetMessageAcknowledgedUseCase(messagesApi, sessionHandler);
  }
}
