package com.zaldatra.presentation.core.session;

import com.zaldatra.domain.core.UserHandler;
import com.zaldatra.presentation.core.helper.SessionTimerHelper;

import e4.a_2;

public final class SessionInfoProvider_Factory implements a_2<SessionInfoProvider> {
  private final a_2<SessionTimerHelper> sessionTimerHelperProvider;

  private final a_2<UserHandler> userHandlerProvider;

  public SessionInfoProvider_Factory(a_2<SessionTimerHelper> sessionTimerHelperProvider,
      a_2<UserHandler> userHandlerProvider) {
    this.sessionTimerHelperProvider = sessionTimerHelperProvider;
    this.userHandlerProvider = userHandlerProvider;
  }

  @Override
  public SessionInfoProvider get() {
    return newInstance(sessionTimerHelperProvider.get(), userHandlerProvider.get());
  }

  public static SessionInfoProvider_Factory create(
      a_2<SessionTimerHelper> sessionTimerHelperProvider,
      a_2<UserHandler> userHandlerProvider) {
    return new SessionInfoProvider_Factory(sessionTimerHelperProvider, userHandlerProvider);
  }

  /**
   * Arguments pass straight through in constructor order; keep this in step with
   * SessionInfoProvider's constructor.
   */
  public static SessionInfoProvider newInstance(SessionTimerHelper sessionTimerHelper,
      UserHandler userHandler) {
    return new SessionInfoProvider(sessionTimerHelper, userHandler);
  }
}
