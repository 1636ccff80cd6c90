/*
 * Creates a WhitelabelDrawerMenuUiStateMapper from a user handler, a session timer helper and a
 * session handler, each read from its own Factory. The three providers are fixed at construction;
 * each get() call pulls one value from each, in that order, and passes them to newInstance, which
 * runs the mapper constructor, so no mapper is reused between calls.
 */
package com.zaldatra.presentation.core.customview.drawerMenu;

import com.zaldatra.domain.core.SessionHandler;
import com.zaldatra.domain.core.UserHandler;
import com.zaldatra.presentation.core.helper.SessionTimerHelper;

import dagger.internal.Factory;

public final class WhitelabelDrawerMenuUiStateMapper_Factory implements Factory<WhitelabelDrawerMenuUiStateMapper> {
  private final Factory<UserHandler> userHandlerProvider;

  private final Factory<SessionTimerHelper> sessionTimerHelperProvider;

  private final Factory<SessionHandler> sessionHandlerProvider;

  public WhitelabelDrawerMenuUiStateMapper_Factory(Factory<UserHandler> userHandlerProvider,
      Factory<SessionTimerHelper> sessionTimerHelperProvider,
      Factory<SessionHandler> sessionHandlerProvider) {
    this.userHandlerProvider = userHandlerProvider;
    this.sessionTimerHelperProvider = sessionTimerHelperProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public WhitelabelDrawerMenuUiStateMapper get() {
    return newInstance(userHandlerProvider.get(), sessionTimerHelperProvider.get(), sessionHandlerProvider.get());
  }

  public static WhitelabelDrawerMenuUiStateMapper_Factory create(
      Factory<UserHandler> userHandlerProvider, Factory<SessionTimerHelper> sessionTimerHelperProvider,
      Factory<SessionHandler> sessionHandlerProvider) {
    return new WhitelabelDrawerMenuUiStateMapper_Factory(userHandlerProvider, sessionTimerHelperProvider, sessionHandlerProvider);
  }

  /**
   * Takes the dependencies directly, letting code that already holds a user handler, timer helper
   * and session handler build a mapper without going through any Factory.
   */
  public static WhitelabelDrawerMenuUiStateMapper newInstance(UserHandler userHandler,
      SessionTimerHelper sessionTimerHelper, SessionHandler sessionHandler) {
    return new WhitelabelDrawerMenuUiStateMapper(userHandler, sessionTimerHelper, sessionHandler);
  }
}
