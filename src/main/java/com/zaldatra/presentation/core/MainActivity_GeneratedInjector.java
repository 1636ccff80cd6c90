/*
 * Lets Hilt_MainActivity inject a MainActivity through its component.
 */
package com.zaldatra.presentation.core;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
