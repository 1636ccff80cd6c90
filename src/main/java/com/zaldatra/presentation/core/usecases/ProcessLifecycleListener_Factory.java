/*
 * Builds ProcessLifecycleListener around a VelveTecMonitor obtained from the injected factory.
 * get() resolves the monitor at call time and wraps it in a new listener, while newInstance lets
 * callers that already hold a monitor skip the factory altogether.
 */
package com.zaldatra.presentation.core.usecases;

import com.zaldatra.velvetec.VelveTecMonitor;

import dagger.internal.Factory;

public final class ProcessLifecycleListener_Factory implements Factory<ProcessLifecycleListener> {
  private final Factory<VelveTecMonitor> velveTecMonitorProvider;

  public ProcessLifecycleListener_Factory(Factory<VelveTecMonitor> velveTecMonitorProvider) {
    this.velveTecMonitorProvider = velveTecMonitorProvider;
  }

  @Override
  public ProcessLifecycleListener get() {
    return newInstance(velveTecMonitorProvider.get());
  }

  public static ProcessLifecycleListener_Factory create(
      Factory<VelveTecMonitor> velveTecMonitorProvider) {
    return new ProcessLifecycleListener_Factory(velveTecMonitorProvider);
  }

  public static ProcessLifecycleListener newInstance(VelveTecMonitor velveTecMonitor) {
    return new ProcessLifecycleListener(velveTecMonitor);
  }
}
