/*
 * Builds DataStoreManager objects from two stored providers. get asks the preferences data-store
 * provider first and the default-environment provider second, then passes both values to
 * newInstance, which calls the DataStoreManager constructor. create is a plain wrapper around the
 * constructor, so each call returns a separate factory.
 */
package com.zaldatra.domain.core;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.config.EnvironmentName;

import dagger.internal.Factory;

public final class DataStoreManager_Factory implements Factory<DataStoreManager> {
  private final Factory<DataStore<Preferences>> dataStoreProvider;

  private final Factory<EnvironmentName> defaultEnvironmentProvider;

  public DataStoreManager_Factory(Factory<DataStore<Preferences>> dataStoreProvider,
      Factory<EnvironmentName> defaultEnvironmentProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.defaultEnvironmentProvider = defaultEnvironmentProvider;
  }

  @Override
  public DataStoreManager get() {
    // Both providers are asked again on every call, so two managers share a store or environment
    // only if the providers return the same object.
    return newInstance(dataStoreProvider.get(), defaultEnvironmentProvider.get());
  }

  public static DataStoreManager_Factory create(Factory<DataStore<Preferences>> dataStoreProvider,
      Factory<EnvironmentName> defaultEnvironmentProvider) {
    return new DataStoreManager_Factory(dataStoreProvider, defaultEnvironmentProvider);
  }

  public static DataStoreManager newInstance(DataStore<Preferences> dataStore,
      EnvironmentName defaultEnvironment) {
    return new DataStoreManager(dataStore, defaultEnvironment);
  }
}
