/*
 * Declares one method through which a component injects a WHGApplication instance.
 */
package com.zaldatra.presentation.core;

public interface WHGApplication_GeneratedInjector {
  void injectWHGApplication(WHGApplication whgApplication);
}
