package com.zaldatra.presentation.core

import app.config.BrandInfo
import com.zaldatra.AppGraph
import com.zaldatra.domain.core.NetworkMonitorHandler
import com.zaldatra.domain.core.TimeFormatter
import com.zaldatra.domain.model.AffiliateData
import com.zaldatra.presentation.core.base.BaseViewModelStateHandler
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler
import com.zaldatra.presentation.core.deeplinks.DeeplinkMapper
import com.zaldatra.presentation.core.domain.MainScreenUiStateMapper
import com.zaldatra.presentation.core.helper.ResourceProviderImpl
import com.zaldatra.presentation.core.helper.SessionTimerHelper
import com.zaldatra.presentation.core.session.SessionInfoProvider
import com.zaldatra.presentation.core.usecases.GetDestinationTypeByRouteUseCase
import com.zaldatra.presentation.core.usecases.IsAccessibilityReaderEnabledUseCase
import com.zaldatra.presentation.core.usecases.LoadMainMenuItemsUseCase
import com.zaldatra.presentation.core.usecases.SetInteractionAcknowledgedUseCase
import com.zaldatra.presentation.core.usecases.SetMessageAcknowledgedUseCase
import com.zaldatra.presentation.useCases.AdvertisingIdFetcher
import com.zaldatra.presentation.useCases.FirstLaunchUseCase
import com.zaldatra.presentation.useCases.LoadOnBoardingPagesUseCase
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase
import com.zaldatra.presentation.useCases.UseCaseRegistry
import retrofit2.create

/** MainScreenViewModel joined by hand over the graph's classes, as the program joins it (no DI yet). */
fun AppGraph.mainScreenViewModel(pages: LoadOnBoardingPagesUseCase = LoadOnBoardingPagesUseCase(cms, dispatchers)): MainScreenViewModel {
    val web = environment.webUrl
    val links = AffiliateData(web, web, web, web, web, web, web, web, web, web, web, web, web, web, web, web, web, web, web, web, web, web)
    val sessionInfo = SessionInfoProvider(SessionTimerHelper(sessionHandler, TimeFormatter(), dispatchers), userHandler)
    return MainScreenViewModel(
        GetDestinationTypeByRouteUseCase(), userHandler, sessionHandler, links, environment,
        SetInteractionAcknowledgedUseCase(platform.create(), platform.create(), checkInteractions, sessionHandler),
        SetMessageAcknowledgedUseCase(platform.create(), sessionHandler),
        MainScreenUiStateMapper(userHandler, sessionHandler, sessionInfo, LoadMainMenuItemsUseCase(ResourceProviderImpl(context), links, environment), updateGeoState),
        monitor, IsAccessibilityReaderEnabledUseCase(context), DeeplinkHandler(DeeplinkMapper()), requestAuthValidate,
        FirstLaunchUseCase(dataStoreManager, AdvertisingIdFetcher(context)),
        UpdateJurisdictionUseCase(BrandInfo(environment.brandId), authValidateRepository, regulatoryInfo, userHandler, sessionHandler),
        BaseViewModelStateHandler(), regulatoryInfo, UseCaseRegistry(), realityCheckWinLoss, pages,
        NetworkMonitorHandler(context, updateGeoState), updateGeoState
    )
}
