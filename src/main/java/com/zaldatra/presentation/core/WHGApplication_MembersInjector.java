/*
 * Fills eight fields of a WHGApplication from eight Dagger factories. The factories are captured
 * at construction. Each injectMembers call invokes get on every factory and passes each result to
 * a static per-field setter, which assigns it directly to the matching field. The setters can also
 * be called alone to set one field, and because they write the fields directly, those fields must
 * be visible from this package.
 */
package com.zaldatra.presentation.core;

import app.config.AppsFlyerKey;

import com.zaldatra.domain.core.DataStoreManager;
import com.zaldatra.domain.model.AppsFlyer;
import com.zaldatra.network.core.Environment;
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler;
import com.zaldatra.presentation.core.usecases.ProcessLifecycleListener;
import com.zaldatra.presentation.useCases.UpdateBrazeUserIdBasedOnAuthChangesUseCase;

import repository.EnvironmentRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WHGApplication_MembersInjector implements MembersInjector<WHGApplication> {
  /**
   * Each field holds the factory for the WHGApplication field of the same name. All are final and
   * set only in the constructor.
   */
  private final Factory<Environment> environmentProvider;

  private final Factory<AppsFlyerKey> appsFlyerKeyProvider;

  private final Factory<AppsFlyer> appsFlyerProvider;

  private final Factory<DataStoreManager> dataStoreManagerProvider;

  private final Factory<DeeplinkHandler> deeplinkHandlerProvider;

  private final Factory<UpdateBrazeUserIdBasedOnAuthChangesUseCase> updateBrazeUserIdBasedOnAuthChangesUseCaseProvider;

  private final Factory<ProcessLifecycleListener> processLifecycleListenerProvider;

  private final Factory<EnvironmentRepository> environmentRepositoryProvider;

  public WHGApplication_MembersInjector(Factory<Environment> environmentProvider,
      Factory<AppsFlyerKey> appsFlyerKeyProvider, Factory<AppsFlyer> appsFlyerProvider,
      Factory<DataStoreManager> dataStoreManagerProvider,
      Factory<DeeplinkHandler> deeplinkHandlerProvider,
      Factory<UpdateBrazeUserIdBasedOnAuthChangesUseCase> updateBrazeUserIdBasedOnAuthChangesUseCaseProvider,
      Factory<ProcessLifecycleListener> processLifecycleListenerProvider,
      Factory<EnvironmentRepository> environmentRepositoryProvider) {
    // Only stores the factories and calls none of them, so no dependency is obtained until
    // injectMembers runs.
    this.environmentProvider = environmentProvider;
    this.appsFlyerKeyProvider = appsFlyerKeyProvider;
    this.appsFlyerProvider = appsFlyerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.updateBrazeUserIdBasedOnAuthChangesUseCaseProvider = updateBrazeUserIdBasedOnAuthChangesUseCaseProvider;
    this.processLifecycleListenerProvider = processLifecycleListenerProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  /**
   * Static route to the constructor. It returns the injector typed as MembersInjector, so callers
   * do not depend on the concrete class.
   */
  public static MembersInjector<WHGApplication> create(Factory<Environment> environmentProvider,
      Factory<AppsFlyerKey> appsFlyerKeyProvider, Factory<AppsFlyer> appsFlyerProvider,
      Factory<DataStoreManager> dataStoreManagerProvider,
      Factory<DeeplinkHandler> deeplinkHandlerProvider,
      Factory<UpdateBrazeUserIdBasedOnAuthChangesUseCase> updateBrazeUserIdBasedOnAuthChangesUseCaseProvider,
      Factory<ProcessLifecycleListener> processLifecycleListenerProvider,
      Factory<EnvironmentRepository> environmentRepositoryProvider) {
    return new WHGApplication_MembersInjector(environmentProvider, appsFlyerKeyProvider, appsFlyerProvider, dataStoreManagerProvider, deeplinkHandlerProvider, updateBrazeUserIdBasedOnAuthChangesUseCaseProvider, processLifecycleListenerProvider, environmentRepositoryProvider);
  }

  @Override
  public void injectMembers(WHGApplication instance) {
    // Fields are set in a fixed order, from environment first to environmentRepository last. If
    // any get throws, the sequence stops: earlier fields stay assigned and later ones keep their
    // prior values.
    WHGApplication_MembersInjector.injectEnvironment(instance, environmentProvider.get());
    WHGApplication_MembersInjector.injectAppsFlyerKey(instance, appsFlyerKeyProvider.get());
    WHGApplication_MembersInjector.injectAppsFlyer(instance, appsFlyerProvider.get());
    WHGApplication_MembersInjector.injectDataStoreManager(instance, dataStoreManagerProvider.get());
    WHGApplication_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    WHGApplication_MembersInjector.injectUpdateBrazeUserIdBasedOnAuthChangesUseCase(instance, updateBrazeUserIdBasedOnAuthChangesUseCaseProvider.get());
    WHGApplication_MembersInjector.injectProcessLifecycleListener(instance, processLifecycleListenerProvider.get());
    WHGApplication_MembersInjector.injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null. The setters
   * below work the same way.
   */
  public static void injectAppsFlyer(WHGApplication instance, AppsFlyer appsFlyer) {
    instance.appsFlyer = appsFlyer;
  }

  public static void injectAppsFlyerKey(WHGApplication instance, AppsFlyerKey appsFlyerKey) {
    instance.appsFlyerKey = appsFlyerKey;
  }

  public static void injectDataStoreManager(WHGApplication instance,
      DataStoreManager dataStoreManager) {
    instance.dataStoreManager = dataStoreManager;
  }

  public static void injectDeeplinkHandler(WHGApplication instance,
      DeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }

  public static void injectEnvironment(WHGApplication instance, Environment environment) {
    instance.environment = environment;
  }

  public static void injectEnvironmentRepository(WHGApplication instance,
      EnvironmentRepository environmentRepository) {
    instance.environmentRepository = environmentRepository;
  }

  public static void injectProcessLifecycleListener(WHGApplication instance,
      ProcessLifecycleListener processLifecycleListener) {
    instance.processLifecycleListener = processLifecycleListener;
  }

  public static void injectUpdateBrazeUserIdBasedOnAuthChangesUseCase(WHGApplication instance,
      UpdateBrazeUserIdBasedOnAuthChangesUseCase updateBrazeUserIdBasedOnAuthChangesUseCase) {
    instance.updateBrazeUserIdBasedOnAuthChangesUseCase = updateBrazeUserIdBasedOnAuthChangesUseCase;
  }
}
