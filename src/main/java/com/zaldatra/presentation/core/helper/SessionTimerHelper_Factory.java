/*
 * Builds a SessionTimerHelper from a session handler, a time formatter and a set of coroutine
 * dispatchers, each taken from its own Factory held in a final field. On each get() the three
 * factories are queried in that order and the results go to newInstance, which calls the helper
 * constructor, giving a separate helper per call. create() and the public constructor are
 * equivalent ways to obtain the factory.
 */
package com.zaldatra.presentation.core.helper;

import com.zaldatra.domain.core.AppCoroutineDispatchers;
import com.zaldatra.domain.core.SessionHandler;
import com.zaldatra.domain.core.TimeFormatter;

import dagger.internal.Factory;

public final class SessionTimerHelper_Factory implements Factory<SessionTimerHelper> {
  private final Factory<SessionHandler> sessionHandlerProvider;

  private final Factory<TimeFormatter> timeFormatterProvider;

  /**
   * Supplies the helper's AppCoroutineDispatchers; this factory only passes the value through and
   * never reads it itself.
   */
  private final Factory<AppCoroutineDispatchers> dispatchersProvider;

  public SessionTimerHelper_Factory(Factory<SessionHandler> sessionHandlerProvider,
      Factory<TimeFormatter> timeFormatterProvider,
      Factory<AppCoroutineDispatchers> dispatchersProvider) {
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SessionTimerHelper get() {
    return newInstance(sessionHandlerProvider.get(), timeFormatterProvider.get(), dispatchersProvider.get());
  }

  public static SessionTimerHelper_Factory create(Factory<SessionHandler> sessionHandlerProvider,
      Factory<TimeFormatter> timeFormatterProvider,
      Factory<AppCoroutineDispatchers> dispatchersProvider) {
    return new SessionTimerHelper_Factory(sessionHandlerProvider, timeFormatterProvider, dispatchersProvider);
  }

  public static SessionTimerHelper newInstance(SessionHandler sessionHandler,
      TimeFormatter timeFormatter, AppCoroutineDispatchers dispatchers) {
    return new SessionTimerHelper(sessionHandler, timeFormatter, dispatchers);
  }
}
