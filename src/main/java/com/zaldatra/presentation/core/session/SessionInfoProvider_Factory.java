/*
 * Builds SessionInfoProvider instances for Dagger by pulling a SessionTimerHelper and a
 * UserHandler from the two factories it was created with and passing them to the constructor. Each
 * get() call asks both factories again and returns a new object, so whether the dependencies are
 * shared depends on what those factories return.
 */
package com.zaldatra.presentation.core.session;

import com.zaldatra.domain.core.UserHandler;
import com.zaldatra.presentation.core.helper.SessionTimerHelper;

import dagger.internal.Factory;

public final class SessionInfoProvider_Factory implements Factory<SessionInfoProvider> {
  private final Factory<SessionTimerHelper> sessionTimerHelperProvider;

  private final Factory<UserHandler> userHandlerProvider;

  public SessionInfoProvider_Factory(Factory<SessionTimerHelper> sessionTimerHelperProvider,
      Factory<UserHandler> userHandlerProvider) {
    this.sessionTimerHelperProvider = sessionTimerHelperProvider;
    this.userHandlerProvider = userHandlerProvider;
  }

  @Override
  public SessionInfoProvider get() {
    // Dependencies are fetched in constructor order, the timer helper first and the user handler
    // second.
    return newInstance(sessionTimerHelperProvider.get(), userHandlerProvider.get());
  }

  public static SessionInfoProvider_Factory create(
      Factory<SessionTimerHelper> sessionTimerHelperProvider,
      Factory<UserHandler> userHandlerProvider) {
    return new SessionInfoProvider_Factory(sessionTimerHelperProvider, userHandlerProvider);
  }

  public static SessionInfoProvider newInstance(SessionTimerHelper sessionTimerHelper,
      UserHandler userHandler) {
    return new SessionInfoProvider(sessionTimerHelper, userHandler);
  }
}
