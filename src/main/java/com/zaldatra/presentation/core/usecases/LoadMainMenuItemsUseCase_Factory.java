/*
 * Builds LoadMainMenuItemsUseCase for Dagger from three dependencies: resource access, affiliate
 * data and the network environment. The constructor only stores the three factories, and nothing
 * is resolved until get() runs. get() reads each factory once and hands the results to
 * newInstance. create() and the constructor are two equal ways to obtain a factory.
 */
package com.zaldatra.presentation.core.usecases;

import com.zaldatra.domain.model.AffiliateData;
import com.zaldatra.network.core.Environment;
import com.zaldatra.presentation.core.helper.ResourceProvider;

import dagger.internal.Factory;

public final class LoadMainMenuItemsUseCase_Factory implements Factory<LoadMainMenuItemsUseCase> {
  private final Factory<ResourceProvider> resourceProvider;

  private final Factory<AffiliateData> affiliateDataProvider;

  private final Factory<Environment> environmentProvider;

  public LoadMainMenuItemsUseCase_Factory(Factory<ResourceProvider> resourceProvider,
      Factory<AffiliateData> affiliateDataProvider, Factory<Environment> environmentProvider) {
    this.resourceProvider = resourceProvider;
    this.affiliateDataProvider = affiliateDataProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public LoadMainMenuItemsUseCase get() {
    // Argument order must match the use case constructor: resources, then affiliate data, then
    // environment.
    return newInstance(resourceProvider.get(), affiliateDataProvider.get(), environmentProvider.get());
  }

  public static LoadMainMenuItemsUseCase_Factory create(Factory<ResourceProvider> resourceProvider,
      Factory<AffiliateData> affiliateDataProvider, Factory<Environment> environmentProvider) {
    return new LoadMainMenuItemsUseCase_Factory(resourceProvider, affiliateDataProvider, environmentProvider);
  }

  public static LoadMainMenuItemsUseCase newInstance(ResourceProvider resourceProvider,
      AffiliateData affiliateData, Environment environment) {
    return new LoadMainMenuItemsUseCase(resourceProvider, affiliateData, environment);
  }
}
