package com.zaldatra.presentation.core.usecases;

import com.zaldatra.domain.model.AffiliateData;
import com.zaldatra.network.core.Environment;
import com.zaldatra.presentation.core.helper.ResourceProvider;

import e4.a_2;

public final class LoadMainMenuItemsUseCase_Factory implements a_2<LoadMainMenuItemsUseCase> {
  private final a_2<ResourceProvider> resourceProvider;

  private final a_2<AffiliateData> affiliateDataProvider;

  private final a_2<Environment> environmentProvider;

  public LoadMainMenuItemsUseCase_Factory(a_2<ResourceProvider> resourceProvider,
      a_2<AffiliateData> affiliateDataProvider, a_2<Environment> environmentProvider) {
    this.resourceProvider = resourceProvider;
    this.affiliateDataProvider = affiliateDataProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public LoadMainMenuItemsUseCase get() {
    return newInstance(resourceProvider.get(), affiliateDataProvider.get(), environmentProvider.get());
  }

  public static LoadMainMenuItemsUseCase_Factory create(a_2<ResourceProvider> resourceProvider,
      a_2<AffiliateData> affiliateDataProvider, a_2<Environment> environmentProvider) {
    return new LoadMainMenuItemsUseCase_Factory(resourceProvider, affiliateDataProvider, environmentProvider);
  }

  /**
   * Parameter order must match LoadMainMenuItemsUseCase's constructor, since get() and outside
   * callers both pass through here.
   */
  public static LoadMainMenuItemsUseCase newInstance(ResourceProvider resourceProvider,
      AffiliateData affiliateData, Environment environment) {
    return new LoadMainMenuItemsUseCase(resourceProvider, affiliateData, environment);
  }
}
