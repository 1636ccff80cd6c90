/*
 * Builds MainScreenViewModel and the bottom navigation view model by hand from one AppGraph, so
 * tests can drive the main screen and read the handlers it writes to. The graph's user handler,
 * session handler, dispatchers and environment go into every use case, so a log-in or an
 * acknowledged interaction made through the graph is what the view model sees. Each network
 * service is made from graph.platform where it is needed, and the public fields expose the pieces
 * that tests assert on.
 */
package com.zaldatra.presentation.core

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import api.StandIn
import app.config.BrandInfo
import com.zaldatra.AppGraph
import com.zaldatra.domain.core.NetworkMonitorHandler
import com.zaldatra.domain.core.TimeFormatter
import com.zaldatra.domain.data.AuthValidateRepository
import com.zaldatra.domain.model.AffiliateData
import com.zaldatra.presentation.core.base.BaseViewModelStateHandler
import com.zaldatra.presentation.core.customview.bottomNavigation.WHGBottomNavigationUiStateMapper
import com.zaldatra.presentation.core.customview.bottomNavigation.WhitelabelBottomNavigationViewModel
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
import com.zaldatra.presentation.easterEgg.data.EasterEggDataStore
import com.zaldatra.presentation.useCases.AdvertisingIdFetcher
import com.zaldatra.presentation.useCases.FirstLaunchUseCase
import com.zaldatra.presentation.useCases.LoadOnBoardingPagesUseCase
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase
import com.zaldatra.presentation.useCases.UseCaseRegistry
import com.zaldatra.ui.WhiteLabelBottomNavigationItemsUseCase
import retrofit2.create

/**
 * The main screen's view models joined by hand over [AppGraph] (no dependency injection yet), on a
 * backend stand-in of their own, since acknowledging interactions and messages uses them up.
 */
class MainScreenGraph(
    val graph: AppGraph = AppGraph(StandIn.backend { it }),
    pages: LoadOnBoardingPagesUseCase = LoadOnBoardingPagesUseCase(graph.cms, graph.dispatchers)
) {
    private val platform = graph.platform
    private val web = graph.environment.webUrl
    // Every affiliate link is the web URL, so any link built from AffiliateData points at the same
    // web host.
    private val affiliateData = AffiliateData(web, web, web, web, web, web, web, web, web, web, web, web, web, web,
        web, web, web, web, web, web, web, web)
    // A new handler per graph, so a deep link from one test never carries over to the next.
    val deeplinkHandler = DeeplinkHandler(DeeplinkMapper())
    // Public so tests can read the dialogs posted to it, such as the forced logout.
    val stateHandler = BaseViewModelStateHandler()
    // Shared with the session info provider below, so the timer the screen shows runs on the
    // graph's session handler.
    val sessionTimerHelper = SessionTimerHelper(graph.sessionHandler, TimeFormatter(), graph.dispatchers)
    val mainMenuItems = LoadMainMenuItemsUseCase(ResourceProviderImpl(graph.context), affiliateData, graph.environment)

    // Arguments are positional, in the constructor's order. graph.regulatoryInfo goes in both
    // directly and through UpdateJurisdictionUseCase, and graph.updateGeoState reaches the mapper,
    // NetworkMonitorHandler and the view model, so a jurisdiction change or a network change lands
    // in the state the screen reads.
    val viewModel = MainScreenViewModel(
        GetDestinationTypeByRouteUseCase(), graph.userHandler, graph.sessionHandler, affiliateData, graph.environment,
        SetInteractionAcknowledgedUseCase(platform.create(), platform.create(), graph.checkInteractions, graph.sessionHandler),
        SetMessageAcknowledgedUseCase(platform.create(), graph.sessionHandler),
        MainScreenUiStateMapper(graph.userHandler, graph.sessionHandler, SessionInfoProvider(sessionTimerHelper, graph.userHandler),
            mainMenuItems, graph.updateGeoState),
        graph.monitor, IsAccessibilityReaderEnabledUseCase(graph.context), deeplinkHandler, graph.requestAuthValidate,
        FirstLaunchUseCase(graph.dataStoreManager, AdvertisingIdFetcher(graph.context)),
        UpdateJurisdictionUseCase(BrandInfo(graph.environment.brandId), AuthValidateRepository(platform.create()),
            graph.regulatoryInfo, graph.userHandler, graph.sessionHandler),
        stateHandler, graph.regulatoryInfo, UseCaseRegistry(), graph.realityCheckWinLoss,
        pages,
        NetworkMonitorHandler(graph.context, graph.updateGeoState), graph.updateGeoState
    )

    // Each call gets its own preferences file, named with System.nanoTime, since DataStore allows
    // only one active instance per file.
    fun bottomNavigationViewModel() = WhitelabelBottomNavigationViewModel(
        WHGBottomNavigationUiStateMapper(
            EasterEggDataStore(PreferenceDataStoreFactory.create { graph.context.preferencesDataStoreFile("egg${System.nanoTime()}") }),
            graph.userHandler, WhiteLabelBottomNavigationItemsUseCase(ResourceProviderImpl(graph.context))
        )
    )
}

/** The main screen's view model over [this] graph, with its onboarding pages use case. */
fun AppGraph.mainScreenViewModel(pages: LoadOnBoardingPagesUseCase = LoadOnBoardingPagesUseCase(cms, dispatchers)) =
    MainScreenGraph(this, pages).viewModel
