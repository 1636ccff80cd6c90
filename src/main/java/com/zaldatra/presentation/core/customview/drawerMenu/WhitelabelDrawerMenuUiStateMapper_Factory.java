package com.zaldatra.presentation.core.customview.drawerMenu;

import com.zaldatra.domain.core.SessionHandler;
import com.zaldatra.domain.core.UserHandler;
import com.zaldatra.presentation.core.helper.SessionTimerHelper;

import e4.a_2;

/**
 * Builds WhitelabelDrawerMenuUiStateMapper from stored providers for the user handler, session
 * timer helper and session handler.
 */
public final class WhitelabelDrawerMenuUiStateMapper_Factory implements a_2<WhitelabelDrawerMenuUiStateMapper> {
  private final a_2<UserHandler> userHandlerProvider;

  private final a_2<SessionTimerHelper> sessionTimerHelperProvider;

  private final a_2<SessionHandler> sessionHandlerProvider;

  public WhitelabelDrawerMenuUiStateMapper_Factory(a_2<UserHandler> userHandlerProvider,
      a_2<SessionTimerHelper> sessionTimerHelperProvider,
      a_2<SessionHandler> sessionHandlerProvider) {
    // Only stores the providers; nothing is created until get() runs.
    this.userHandlerProvider = userHandlerProvider;
    this.sessionTimerHelperProvider = sessionTimerHelperProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public WhitelabelDrawerMenuUiStateMapper get() {
    // A new mapper is constructed on every call. The three arguments must stay in constructor
    // order: user handler, timer helper, session handler.
    return newInstance(userHandlerProvider.get(), sessionTimerHelperProvider.get(), sessionHandlerProvider.get());
  }

  public static WhitelabelDrawerMenuUiStateMapper_Factory create(
      a_2<UserHandler> userHandlerProvider, a_2<SessionTimerHelper> sessionTimerHelperProvider,
      a_2<SessionHandler> sessionHandlerProvider) {
    return new WhitelabelDrawerMenuUiStateMapper_Factory(userHandlerProvider, sessionTimerHelperProvider, sessionHandlerProvider);
  }

  public static WhitelabelDrawerMenuUiStateMapper newInstance(UserHandler userHandler,
      SessionTimerHelper sessionTimerHelper, SessionHandler sessionHandler) {
    return new WhitelabelDrawerMenuUiStateMapper(userHandler, sessionTimerHelper, sessionHandler);
  }
}
