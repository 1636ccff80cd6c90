package com.zaldatra.presentation.core;

import app.config.AppsFlyerKey;

import com.zaldatra.domain.core.DataStoreManager;
import com.zaldatra.domain.model.AppsFlyer;
import com.zaldatra.network.core.Environment;
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler;
import com.zaldatra.presentation.core.usecases.ProcessLifecycleListener;
import com.zaldatra.presentation.useCases.UpdateBrazeUserIdBasedOnAuthChangesUseCase;

import repository.EnvironmentRepository;

import y2.a_2;

/**
 * Writes eight fields of WHGApplication straight from providers, so none of those fields can be
 * private.
 */
public final class WHGApplication_MembersInjector implements a_2<WHGApplication> {
  private final e4.a_2<Environment> environmentProvider;

  private final e4.a_2<AppsFlyerKey> appsFlyerKeyProvider;

  private final e4.a_2<AppsFlyer> appsFlyerProvider;

  private final e4.a_2<DataStoreManager> dataStoreManagerProvider;

  private final e4.a_2<DeeplinkHandler> deeplinkHandlerProvider;

  private final e4.a_2<UpdateBrazeUserIdBasedOnAuthChangesUseCase> updateBrazeUserIdBasedOnAuthChangesUseCaseProvider;

  private final e4.a_2<ProcessLifecycleListener> processLifecycleListenerProvider;

  private final e4.a_2<EnvironmentRepository> environmentRepositoryProvider;

  public WHGApplication_MembersInjector(e4.a_2<Environment> environmentProvider,
      e4.a_2<AppsFlyerKey> appsFlyerKeyProvider, e4.a_2<AppsFlyer> appsFlyerProvider,
      e4.a_2<DataStoreManager> dataStoreManagerProvider,
      e4.a_2<DeeplinkHandler> deeplinkHandlerProvider,
      e4.a_2<UpdateBrazeUserIdBasedOnAuthChangesUseCase> updateBrazeUserIdBasedOnAuthChangesUseCaseProvider,
      e4.a_2<ProcessLifecycleListener> processLifecycleListenerProvider,
      e4.a_2<EnvironmentRepository> environmentRepositoryProvider) {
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
   * Each call builds a new injector, because create does no caching.
   */
  public static a_2<WHGApplication> create(e4.a_2<Environment> environmentProvider,
      e4.a_2<AppsFlyerKey> appsFlyerKeyProvider, e4.a_2<AppsFlyer> appsFlyerProvider,
      e4.a_2<DataStoreManager> dataStoreManagerProvider,
      e4.a_2<DeeplinkHandler> deeplinkHandlerProvider,
      e4.a_2<UpdateBrazeUserIdBasedOnAuthChangesUseCase> updateBrazeUserIdBasedOnAuthChangesUseCaseProvider,
      e4.a_2<ProcessLifecycleListener> processLifecycleListenerProvider,
      e4.a_2<EnvironmentRepository> environmentRepositoryProvider) {
    return new WHGApplication_MembersInjector(environmentProvider, appsFlyerKeyProvider, appsFlyerProvider, dataStoreManagerProvider, deeplinkHandlerProvider, updateBrazeUserIdBasedOnAuthChangesUseCaseProvider, processLifecycleListenerProvider, environmentRepositoryProvider);
  }

  /**
   * Every provider's get runs once per call, so whether an object is fresh or shared is up to each
   * provider.
   */
  @Override
  public void injectMembers(WHGApplication instance) {
    // Providers run in this order. If one get throws, earlier fields stay assigned and later ones
    // are never set.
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
   * Each static setter overwrites one field, null included, without needing a whole injector.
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
