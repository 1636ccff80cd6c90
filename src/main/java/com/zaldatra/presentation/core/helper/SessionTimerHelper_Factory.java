package com.zaldatra.presentation.core.helper;

import com.zaldatra.domain.core.AppCoroutineDispatchers;
import com.zaldatra.domain.core.SessionHandler;
import com.zaldatra.domain.core.TimeFormatter;

import e4.a_2;

/**
 * Builds SessionTimerHelper from stored providers for the session handler, time formatter and
 * coroutine dispatchers.
 */
public final class SessionTimerHelper_Factory implements a_2<SessionTimerHelper> {
  private final a_2<SessionHandler> sessionHandlerProvider;

  private final a_2<TimeFormatter> timeFormatterProvider;

  private final a_2<AppCoroutineDispatchers> dispatchersProvider;

  public SessionTimerHelper_Factory(a_2<SessionHandler> sessionHandlerProvider,
      a_2<TimeFormatter> timeFormatterProvider,
      a_2<AppCoroutineDispatchers> dispatchersProvider) {
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SessionTimerHelper get() {
    // Every call resolves the three providers and constructs a new helper. The argument order must
    // match newInstance and the SessionTimerHelper constructor.
    return newInstance(sessionHandlerProvider.get(), timeFormatterProvider.get(), dispatchersProvider.get());
  }

  public static SessionTimerHelper_Factory create(a_2<SessionHandler> sessionHandlerProvider,
      a_2<TimeFormatter> timeFormatterProvider,
      a_2<AppCoroutineDispatchers> dispatchersProvider) {
    return new SessionTimerHelper_Factory(sessionHandlerProvider, timeFormatterProvider, dispatchersProvider);
  }

  public static SessionTimerHelper newInstance(SessionHandler sessionHandler,
      TimeFormatter timeFormatter, AppCoroutineDispatchers dispatchers) {
    return new SessionTimerHelper(sessionHandler, timeFormatter, dispatchers);
  }
}
