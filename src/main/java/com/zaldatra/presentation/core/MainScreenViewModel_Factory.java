/*
 * Builds MainScreenViewModel objects from 21 dependencies. The constructor only stores one
 * provider per dependency. get resolves each provider in turn and passes the values to
 * newInstance, which calls the view model constructor in the same order. Nothing is cached, so
 * every get builds a new view model from freshly requested dependencies, and create returns a new
 * factory each time.
 */
package com.zaldatra.presentation.core;

import com.zaldatra.domain.core.NetworkMonitorHandler;
import com.zaldatra.domain.core.SessionHandler;
import com.zaldatra.domain.core.UserHandler;
import com.zaldatra.domain.model.AffiliateData;
import com.zaldatra.domain.usecases.GetRealityCheckWinLossUseCase;
import com.zaldatra.domain.usecases.GetRegulatoryInfoPerJurisdictionUseCase;
import com.zaldatra.domain.usecases.RequestAuthValidateUseCase;
import com.zaldatra.domain.usecases.UpdateGeoStateUseCase;
import com.zaldatra.velvetec.VelveTecMonitor;
import com.zaldatra.network.core.Environment;
import com.zaldatra.presentation.core.base.BaseViewModelStateHandler;
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler;
import com.zaldatra.presentation.core.domain.MainScreenUiStateMapper;
import com.zaldatra.presentation.core.usecases.GetDestinationTypeByRouteUseCase;
import com.zaldatra.presentation.core.usecases.IsAccessibilityReaderEnabledUseCase;
import com.zaldatra.presentation.core.usecases.SetInteractionAcknowledgedUseCase;
import com.zaldatra.presentation.core.usecases.SetMessageAcknowledgedUseCase;
import com.zaldatra.presentation.useCases.FirstLaunchUseCase;
import com.zaldatra.presentation.useCases.LoadOnBoardingPagesUseCase;
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase;
import com.zaldatra.presentation.useCases.UseCaseRegistry;

import dagger.internal.Factory;

public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  /**
   * Feeds the first constructor argument, so it is the first provider asked on each get.
   */
  private final Factory<GetDestinationTypeByRouteUseCase> getDestinationTypeByRouteUseCaseProvider;

  /**
   * Feeds the second argument. UserHandler_Factory builds its UserHandler from its own session,
   * analytics, AppsFlyer and environment providers.
   */
  private final Factory<UserHandler> userHandlerProvider;

  /**
   * Feeds the third argument. When this provider is a bare SessionHandler_Factory, every get
   * builds a new SessionHandler, so the view model and its UserHandler hold different ones unless
   * a scoped provider wraps it.
   */
  private final Factory<SessionHandler> sessionHandlerProvider;

  /**
   * Feeds the fourth argument, AffiliateData.
   */
  private final Factory<AffiliateData> affiliateDataProvider;

  /**
   * Feeds the fifth argument. UserHandler_Factory also asks for an Environment, so the view model
   * shares one with its UserHandler only if the bindings return the same object.
   */
  private final Factory<Environment> environmentProvider;

  /**
   * Feeds the sixth argument, the use case for acknowledging interactions.
   */
  private final Factory<SetInteractionAcknowledgedUseCase> setInteractionAcknowledgedUseCaseProvider;

  /**
   * Feeds the seventh argument, the use case for acknowledging messages.
   */
  private final Factory<SetMessageAcknowledgedUseCase> setMessageAcknowledgedUseCaseProvider;

  /**
   * Feeds the eighth argument. It is passed as uiStateMapper.
   */
  private final Factory<MainScreenUiStateMapper> uiStateMapperProvider;

  /**
   * Feeds the ninth argument, the VelveTecMonitor.
   */
  private final Factory<VelveTecMonitor> velveTecMonitorProvider;

  /**
   * Feeds the tenth argument. Its value is passed as isAccessibilityReaderEnabled, a use case
   * rather than a flag.
   */
  private final Factory<IsAccessibilityReaderEnabledUseCase> isAccessibilityReaderEnabledProvider;

  /**
   * Feeds the eleventh argument, the DeeplinkHandler.
   */
  private final Factory<DeeplinkHandler> deeplinkHandlerProvider;

  /**
   * Feeds the twelfth argument, RequestAuthValidateUseCase.
   */
  private final Factory<RequestAuthValidateUseCase> requestAuthValidateUseCaseProvider;

  /**
   * Feeds the thirteenth argument, FirstLaunchUseCase.
   */
  private final Factory<FirstLaunchUseCase> firstLaunchUseCaseProvider;

  /**
   * Feeds the fourteenth argument, UpdateJurisdictionUseCase.
   */
  private final Factory<UpdateJurisdictionUseCase> updateJurisdictionUseCaseProvider;

  /**
   * Feeds the fifteenth argument, the BaseViewModelStateHandler.
   */
  private final Factory<BaseViewModelStateHandler> baseViewModelStateHandlerProvider;

  /**
   * Feeds the sixteenth argument, GetRegulatoryInfoPerJurisdictionUseCase.
   */
  private final Factory<GetRegulatoryInfoPerJurisdictionUseCase> getRegulatoryInfoPerJurisdictionUseCaseProvider;

  /**
   * Feeds the seventeenth argument. The provider yields a UseCaseRegistry, which newInstance
   * receives under the name loadHeaderContentUseCase.
   */
  private final Factory<UseCaseRegistry> loadHeaderContentUseCaseProvider;

  /**
   * Feeds the eighteenth argument, GetRealityCheckWinLossUseCase.
   */
  private final Factory<GetRealityCheckWinLossUseCase> getRealityCheckWinLossUseCaseProvider;

  /**
   * Feeds the nineteenth argument, LoadOnBoardingPagesUseCase.
   */
  private final Factory<LoadOnBoardingPagesUseCase> loadOnBoardingPagesUseCaseProvider;

  /**
   * Feeds the twentieth argument. NetworkMonitorHandler_Factory builds each handler with its own
   * UpdateGeoStateUseCase.
   */
  private final Factory<NetworkMonitorHandler> networkMonitorHandlerProvider;

  /**
   * Feeds the last argument. The view model receives an UpdateGeoStateUseCase directly as well as
   * the one inside its NetworkMonitorHandler, and whether these are one object depends on the
   * bindings.
   */
  private final Factory<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider;

  /**
   * Takes the 21 providers in the same order as the view model's constructor parameters and only
   * stores them; nothing is resolved until get.
   */
  public MainScreenViewModel_Factory(
      Factory<GetDestinationTypeByRouteUseCase> getDestinationTypeByRouteUseCaseProvider,
      Factory<UserHandler> userHandlerProvider, Factory<SessionHandler> sessionHandlerProvider,
      Factory<AffiliateData> affiliateDataProvider, Factory<Environment> environmentProvider,
      Factory<SetInteractionAcknowledgedUseCase> setInteractionAcknowledgedUseCaseProvider,
      Factory<SetMessageAcknowledgedUseCase> setMessageAcknowledgedUseCaseProvider,
      Factory<MainScreenUiStateMapper> uiStateMapperProvider,
      Factory<VelveTecMonitor> velveTecMonitorProvider,
      Factory<IsAccessibilityReaderEnabledUseCase> isAccessibilityReaderEnabledProvider,
      Factory<DeeplinkHandler> deeplinkHandlerProvider,
      Factory<RequestAuthValidateUseCase> requestAuthValidateUseCaseProvider,
      Factory<FirstLaunchUseCase> firstLaunchUseCaseProvider,
      Factory<UpdateJurisdictionUseCase> updateJurisdictionUseCaseProvider,
      Factory<BaseViewModelStateHandler> baseViewModelStateHandlerProvider,
      Factory<GetRegulatoryInfoPerJurisdictionUseCase> getRegulatoryInfoPerJurisdictionUseCaseProvider,
      Factory<UseCaseRegistry> loadHeaderContentUseCaseProvider,
      Factory<GetRealityCheckWinLossUseCase> getRealityCheckWinLossUseCaseProvider,
      Factory<LoadOnBoardingPagesUseCase> loadOnBoardingPagesUseCaseProvider,
      Factory<NetworkMonitorHandler> networkMonitorHandlerProvider,
      Factory<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider) {
    this.getDestinationTypeByRouteUseCaseProvider = getDestinationTypeByRouteUseCaseProvider;
    this.userHandlerProvider = userHandlerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.affiliateDataProvider = affiliateDataProvider;
    this.environmentProvider = environmentProvider;
    this.setInteractionAcknowledgedUseCaseProvider = setInteractionAcknowledgedUseCaseProvider;
    this.setMessageAcknowledgedUseCaseProvider = setMessageAcknowledgedUseCaseProvider;
    this.uiStateMapperProvider = uiStateMapperProvider;
    this.velveTecMonitorProvider = velveTecMonitorProvider;
    this.isAccessibilityReaderEnabledProvider = isAccessibilityReaderEnabledProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.requestAuthValidateUseCaseProvider = requestAuthValidateUseCaseProvider;
    this.firstLaunchUseCaseProvider = firstLaunchUseCaseProvider;
    this.updateJurisdictionUseCaseProvider = updateJurisdictionUseCaseProvider;
    this.baseViewModelStateHandlerProvider = baseViewModelStateHandlerProvider;
    this.getRegulatoryInfoPerJurisdictionUseCaseProvider = getRegulatoryInfoPerJurisdictionUseCaseProvider;
    this.loadHeaderContentUseCaseProvider = loadHeaderContentUseCaseProvider;
    this.getRealityCheckWinLossUseCaseProvider = getRealityCheckWinLossUseCaseProvider;
    this.loadOnBoardingPagesUseCaseProvider = loadOnBoardingPagesUseCaseProvider;
    this.networkMonitorHandlerProvider = networkMonitorHandlerProvider;
    this.updateGeoStateUseCaseProvider = updateGeoStateUseCaseProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Resolves all 21 providers on every call, left to right in Java argument order. If one
    // provider throws, the build stops and later providers are never asked.
    return newInstance(getDestinationTypeByRouteUseCaseProvider.get(), userHandlerProvider.get(), sessionHandlerProvider.get(), affiliateDataProvider.get(), environmentProvider.get(), setInteractionAcknowledgedUseCaseProvider.get(), setMessageAcknowledgedUseCaseProvider.get(), uiStateMapperProvider.get(), velveTecMonitorProvider.get(), isAccessibilityReaderEnabledProvider.get(), deeplinkHandlerProvider.get(), requestAuthValidateUseCaseProvider.get(), firstLaunchUseCaseProvider.get(), updateJurisdictionUseCaseProvider.get(), baseViewModelStateHandlerProvider.get(), getRegulatoryInfoPerJurisdictionUseCaseProvider.get(), loadHeaderContentUseCaseProvider.get(), getRealityCheckWinLossUseCaseProvider.get(), loadOnBoardingPagesUseCaseProvider.get(), networkMonitorHandlerProvider.get(), updateGeoStateUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor. Unlike the parameterless factories that share one object
   * through InstanceHolder, each call here returns a separate factory.
   */
  public static MainScreenViewModel_Factory create(
      Factory<GetDestinationTypeByRouteUseCase> getDestinationTypeByRouteUseCaseProvider,
      Factory<UserHandler> userHandlerProvider, Factory<SessionHandler> sessionHandlerProvider,
      Factory<AffiliateData> affiliateDataProvider, Factory<Environment> environmentProvider,
      Factory<SetInteractionAcknowledgedUseCase> setInteractionAcknowledgedUseCaseProvider,
      Factory<SetMessageAcknowledgedUseCase> setMessageAcknowledgedUseCaseProvider,
      Factory<MainScreenUiStateMapper> uiStateMapperProvider,
      Factory<VelveTecMonitor> velveTecMonitorProvider,
      Factory<IsAccessibilityReaderEnabledUseCase> isAccessibilityReaderEnabledProvider,
      Factory<DeeplinkHandler> deeplinkHandlerProvider,
      Factory<RequestAuthValidateUseCase> requestAuthValidateUseCaseProvider,
      Factory<FirstLaunchUseCase> firstLaunchUseCaseProvider,
      Factory<UpdateJurisdictionUseCase> updateJurisdictionUseCaseProvider,
      Factory<BaseViewModelStateHandler> baseViewModelStateHandlerProvider,
      Factory<GetRegulatoryInfoPerJurisdictionUseCase> getRegulatoryInfoPerJurisdictionUseCaseProvider,
      Factory<UseCaseRegistry> loadHeaderContentUseCaseProvider,
      Factory<GetRealityCheckWinLossUseCase> getRealityCheckWinLossUseCaseProvider,
      Factory<LoadOnBoardingPagesUseCase> loadOnBoardingPagesUseCaseProvider,
      Factory<NetworkMonitorHandler> networkMonitorHandlerProvider,
      Factory<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider) {
    return new MainScreenViewModel_Factory(getDestinationTypeByRouteUseCaseProvider, userHandlerProvider, sessionHandlerProvider, affiliateDataProvider, environmentProvider, setInteractionAcknowledgedUseCaseProvider, setMessageAcknowledgedUseCaseProvider, uiStateMapperProvider, velveTecMonitorProvider, isAccessibilityReaderEnabledProvider, deeplinkHandlerProvider, requestAuthValidateUseCaseProvider, firstLaunchUseCaseProvider, updateJurisdictionUseCaseProvider, baseViewModelStateHandlerProvider, getRegulatoryInfoPerJurisdictionUseCaseProvider, loadHeaderContentUseCaseProvider, getRealityCheckWinLossUseCaseProvider, loadOnBoardingPagesUseCaseProvider, networkMonitorHandlerProvider, updateGeoStateUseCaseProvider);
  }

  /**
   * Code that already holds the resolved values, such as get, calls this to reach the 21-argument
   * constructor, so the argument order is kept in one place.
   */
  public static MainScreenViewModel newInstance(
      GetDestinationTypeByRouteUseCase getDestinationTypeByRouteUseCase, UserHandler userHandler,
      SessionHandler sessionHandler, AffiliateData affiliateData, Environment environment,
      SetInteractionAcknowledgedUseCase setInteractionAcknowledgedUseCase,
      SetMessageAcknowledgedUseCase setMessageAcknowledgedUseCase,
      MainScreenUiStateMapper uiStateMapper, VelveTecMonitor velveTecMonitor,
      IsAccessibilityReaderEnabledUseCase isAccessibilityReaderEnabled,
      DeeplinkHandler deeplinkHandler, RequestAuthValidateUseCase requestAuthValidateUseCase,
      FirstLaunchUseCase firstLaunchUseCase, UpdateJurisdictionUseCase updateJurisdictionUseCase,
      BaseViewModelStateHandler baseViewModelStateHandler,
      GetRegulatoryInfoPerJurisdictionUseCase getRegulatoryInfoPerJurisdictionUseCase,
      UseCaseRegistry loadHeaderContentUseCase,
      GetRealityCheckWinLossUseCase getRealityCheckWinLossUseCase,
      LoadOnBoardingPagesUseCase loadOnBoardingPagesUseCase,
      NetworkMonitorHandler networkMonitorHandler, UpdateGeoStateUseCase updateGeoStateUseCase) {
    return new MainScreenViewModel(getDestinationTypeByRouteUseCase, userHandler, sessionHandler, affiliateData, environment, setInteractionAcknowledgedUseCase, setMessageAcknowledgedUseCase, uiStateMapper, velveTecMonitor, isAccessibilityReaderEnabled, deeplinkHandler, requestAuthValidateUseCase, firstLaunchUseCase, updateJurisdictionUseCase, baseViewModelStateHandler, getRegulatoryInfoPerJurisdictionUseCase, loadHeaderContentUseCase, getRealityCheckWinLossUseCase, loadOnBoardingPagesUseCase, networkMonitorHandler, updateGeoStateUseCase);
  }
}
