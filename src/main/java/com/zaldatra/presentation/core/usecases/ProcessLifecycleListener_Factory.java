package com.zaldatra.presentation.core.usecases;

import com.zaldatra.velvetec.VelveTecMonitor;

import e4.a_2;

public final class ProcessLifecycleListener_Factory implements a_2<ProcessLifecycleListener> {
  private final a_2<VelveTecMonitor> velveTecMonitorProvider;

  public ProcessLifecycleListener_Factory(a_2<VelveTecMonitor> velveTecMonitorProvider) {
    this.velveTecMonitorProvider = velveTecMonitorProvider;
  }

  @Override
  public ProcessLifecycleListener get() {
    return newInstance(velveTecMonitorProvider.get());
  }

  public static ProcessLifecycleListener_Factory create(
      a_2<VelveTecMonitor> velveTecMonitorProvider) {
    return new ProcessLifecycleListener_Factory(velveTecMonitorProvider);
  }

  public static ProcessLifecycleListener newInstance(VelveTecMonitor velveTecMonitor) {
    return new ProcessLifecycleListener(velveTecMonitor);
  }
}
