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

import e4.a_2;

/**
 * Assembles MainScreenViewModel from twenty-one providers. Nothing is resolved when the factory is
 * built. Every dependency is requested when get() runs, so each call produces a separate view
 * model made from whatever each provider returns at that moment.
 */
public final class MainScreenViewModel_Factory implements a_2<MainScreenViewModel> {
  private final a_2<GetDestinationTypeByRouteUseCase> getDestinationTypeByRouteUseCaseProvider;

  private final a_2<UserHandler> userHandlerProvider;

  /**
   * The same type is also taken by UserHandler_Factory. Whether the view model and its UserHandler
   * end up sharing one SessionHandler depends on how the provider is scoped, not on this class.
   */
  private final a_2<SessionHandler> sessionHandlerProvider;

  private final a_2<AffiliateData> affiliateDataProvider;

  private final a_2<Environment> environmentProvider;

  private final a_2<SetInteractionAcknowledgedUseCase> setInteractionAcknowledgedUseCaseProvider;

  private final a_2<SetMessageAcknowledgedUseCase> setMessageAcknowledgedUseCaseProvider;

  private final a_2<MainScreenUiStateMapper> uiStateMapperProvider;

  private final a_2<VelveTecMonitor> velveTecMonitorProvider;

  /**
   * The field name omits the UseCase suffix. It feeds the constructor parameter
   * isAccessibilityReaderEnabled, the tenth argument.
   */
  private final a_2<IsAccessibilityReaderEnabledUseCase> isAccessibilityReaderEnabledProvider;

  private final a_2<DeeplinkHandler> deeplinkHandlerProvider;

  private final a_2<RequestAuthValidateUseCase> requestAuthValidateUseCaseProvider;

  private final a_2<FirstLaunchUseCase> firstLaunchUseCaseProvider;

  private final a_2<UpdateJurisdictionUseCase> updateJurisdictionUseCaseProvider;

  private final a_2<BaseViewModelStateHandler> baseViewModelStateHandlerProvider;

  private final a_2<GetRegulatoryInfoPerJurisdictionUseCase> getRegulatoryInfoPerJurisdictionUseCaseProvider;

  /**
   * Its type is UseCaseRegistry. It fills the seventeenth argument, loadHeaderContentUseCase.
   */
  private final a_2<UseCaseRegistry> loadHeaderContentUseCaseProvider;

  private final a_2<GetRealityCheckWinLossUseCase> getRealityCheckWinLossUseCaseProvider;

  private final a_2<LoadOnBoardingPagesUseCase> loadOnBoardingPagesUseCaseProvider;

  private final a_2<NetworkMonitorHandler> networkMonitorHandlerProvider;

  /**
   * NetworkMonitorHandler is itself built with an UpdateGeoStateUseCase. Whether that one matches
   * the instance passed here as the last argument depends on provider scoping.
   */
  private final a_2<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider;

  /**
   * The parameter order here, in create() and in newInstance() must match the MainScreenViewModel
   * constructor. All twenty-one types are distinct, so swapping two positions fails to compile
   * instead of wiring the wrong dependency.
   */
  public MainScreenViewModel_Factory(
      a_2<GetDestinationTypeByRouteUseCase> getDestinationTypeByRouteUseCaseProvider,
      a_2<UserHandler> userHandlerProvider, a_2<SessionHandler> sessionHandlerProvider,
      a_2<AffiliateData> affiliateDataProvider, a_2<Environment> environmentProvider,
      a_2<SetInteractionAcknowledgedUseCase> setInteractionAcknowledgedUseCaseProvider,
      a_2<SetMessageAcknowledgedUseCase> setMessageAcknowledgedUseCaseProvider,
      a_2<MainScreenUiStateMapper> uiStateMapperProvider,
      a_2<VelveTecMonitor> velveTecMonitorProvider,
      a_2<IsAccessibilityReaderEnabledUseCase> isAccessibilityReaderEnabledProvider,
      a_2<DeeplinkHandler> deeplinkHandlerProvider,
      a_2<RequestAuthValidateUseCase> requestAuthValidateUseCaseProvider,
      a_2<FirstLaunchUseCase> firstLaunchUseCaseProvider,
      a_2<UpdateJurisdictionUseCase> updateJurisdictionUseCaseProvider,
      a_2<BaseViewModelStateHandler> baseViewModelStateHandlerProvider,
      a_2<GetRegulatoryInfoPerJurisdictionUseCase> getRegulatoryInfoPerJurisdictionUseCaseProvider,
      a_2<UseCaseRegistry> loadHeaderContentUseCaseProvider,
      a_2<GetRealityCheckWinLossUseCase> getRealityCheckWinLossUseCaseProvider,
      a_2<LoadOnBoardingPagesUseCase> loadOnBoardingPagesUseCaseProvider,
      a_2<NetworkMonitorHandler> networkMonitorHandlerProvider,
      a_2<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider) {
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
    // Java evaluates these get() calls left to right in parameter order. If one throws, the later
    // providers are never asked and no view model is built.
    return newInstance(getDestinationTypeByRouteUseCaseProvider.get(), userHandlerProvider.get(), sessionHandlerProvider.get(), affiliateDataProvider.get(), environmentProvider.get(), setInteractionAcknowledgedUseCaseProvider.get(), setMessageAcknowledgedUseCaseProvider.get(), uiStateMapperProvider.get(), velveTecMonitorProvider.get(), isAccessibilityReaderEnabledProvider.get(), deeplinkHandlerProvider.get(), requestAuthValidateUseCaseProvider.get(), firstLaunchUseCaseProvider.get(), updateJurisdictionUseCaseProvider.get(), baseViewModelStateHandlerProvider.get(), getRegulatoryInfoPerJurisdictionUseCaseProvider.get(), loadHeaderContentUseCaseProvider.get(), getRealityCheckWinLossUseCaseProvider.get(), loadOnBoardingPagesUseCaseProvider.get(), networkMonitorHandlerProvider.get(), updateGeoStateUseCaseProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this returns a new factory on each call rather than a
   * shared instance.
   */
  public static MainScreenViewModel_Factory create(
      a_2<GetDestinationTypeByRouteUseCase> getDestinationTypeByRouteUseCaseProvider,
      a_2<UserHandler> userHandlerProvider, a_2<SessionHandler> sessionHandlerProvider,
      a_2<AffiliateData> affiliateDataProvider, a_2<Environment> environmentProvider,
      a_2<SetInteractionAcknowledgedUseCase> setInteractionAcknowledgedUseCaseProvider,
      a_2<SetMessageAcknowledgedUseCase> setMessageAcknowledgedUseCaseProvider,
      a_2<MainScreenUiStateMapper> uiStateMapperProvider,
      a_2<VelveTecMonitor> velveTecMonitorProvider,
      a_2<IsAccessibilityReaderEnabledUseCase> isAccessibilityReaderEnabledProvider,
      a_2<DeeplinkHandler> deeplinkHandlerProvider,
      a_2<RequestAuthValidateUseCase> requestAuthValidateUseCaseProvider,
      a_2<FirstLaunchUseCase> firstLaunchUseCaseProvider,
      a_2<UpdateJurisdictionUseCase> updateJurisdictionUseCaseProvider,
      a_2<BaseViewModelStateHandler> baseViewModelStateHandlerProvider,
      a_2<GetRegulatoryInfoPerJurisdictionUseCase> getRegulatoryInfoPerJurisdictionUseCaseProvider,
      a_2<UseCaseRegistry> loadHeaderContentUseCaseProvider,
      a_2<GetRealityCheckWinLossUseCase> getRealityCheckWinLossUseCaseProvider,
      a_2<LoadOnBoardingPagesUseCase> loadOnBoardingPagesUseCaseProvider,
      a_2<NetworkMonitorHandler> networkMonitorHandlerProvider,
      a_2<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider) {
    return new MainScreenViewModel_Factory(getDestinationTypeByRouteUseCaseProvider, userHandlerProvider, sessionHandlerProvider, affiliateDataProvider, environmentProvider, setInteractionAcknowledgedUseCaseProvider, setMessageAcknowledgedUseCaseProvider, uiStateMapperProvider, velveTecMonitorProvider, isAccessibilityReaderEnabledProvider, deeplinkHandlerProvider, requestAuthValidateUseCaseProvider, firstLaunchUseCaseProvider, updateJurisdictionUseCaseProvider, baseViewModelStateHandlerProvider, getRegulatoryInfoPerJurisdictionUseCaseProvider, loadHeaderContentUseCaseProvider, getRealityCheckWinLossUseCaseProvider, loadOnBoardingPagesUseCaseProvider, networkMonitorHandlerProvider, updateGeoStateUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers. Callers
   * supplying their own instances must keep the same positional order.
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
