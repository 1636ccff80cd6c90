/*
 * Base application class that owns the app-wide Dagger component. The component manager is created
 * together with the object, and its supplier builds the singleton component with an
 * ApplicationContextModule wrapping this application. onCreate injects the application before
 * calling super.onCreate, and a flag keeps that injection to one run.
 */
package com.zaldatra.presentation.core;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_WHGApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The manager calls this supplier to obtain the component, which receives this application as
   * its context through ApplicationContextModule.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return DaggerWHGApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(new ApplicationContextModule(Hilt_WHGApplication.this)).build();
      }
    });

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public ApplicationComponentManager componentManager() {
    return componentManagerInternal();
  }

  public final ApplicationComponentManager componentManagerInternal() {
    return componentManager;
  }

  @Override
  public void onCreate() {
    // Injection runs first, so injected fields are already set when a subclass's call to
    // super.onCreate returns.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    if (!injected) {
      // The cast below throws ClassCastException unless the running application is a
      // WHGApplication.
      injected = true;
      ((WHGApplication_GeneratedInjector) generatedComponent()).injectWHGApplication(((WHGApplication) this));
    }
  }
}
