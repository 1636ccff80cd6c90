/*
 * Builds the app's root screen: it collects MainScreenViewModel state, wires that state and the
 * view-model callbacks into a set of launched effects, and hosts a Scaffold with toolbar, bottom
 * navigation, drawer, floating alerts and the NavHost. A single NavHostController is created in
 * MainScreen and passed down to the content, the effects and the interaction and message dialogs,
 * so each of them moves through one back stack. The troubleshooter error list is held as Compose
 * state in MainScreen; both the geo error callback and the navigation graph's setGeoErrors write
 * it. Required interactions and messages are shown after the content, and only once onboarding is
 * finished and KYC/KBA is approved. The file also provides helpers for the network and geo alerts,
 * the reality check popup, keyboard visibility and bottom-bar navigation.
 */
package com.zaldatra.presentation.core

import android.net.Uri
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FabPosition
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.velvetec.R as VelveTecR
import com.jackpocket.casino.R
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.domain.model.Message
import com.zaldatra.domain.model.RealityCheckData
import com.zaldatra.network.model.Interaction
import com.zaldatra.network.model.InteractionType
import com.zaldatra.presentation.core.customview.CheckGeoErrorState
import com.zaldatra.presentation.core.customview.WHGToolBarActions
import com.zaldatra.presentation.core.customview.WhiteLabelToolBar
import com.zaldatra.presentation.core.customview.bottomNavigation.WhitelabelBottomNavigationView
import com.zaldatra.presentation.core.customview.drawerMenu.WhitelabellDrawerMenu
import com.zaldatra.presentation.core.domain.FloatingAlertState
import com.zaldatra.presentation.core.domain.MainScreenUiState
import com.zaldatra.presentation.core.mainscreen.CurrentDestinationLaunchedEffect
import com.zaldatra.presentation.core.mainscreen.DeepLinkLaunchedEffect
import com.zaldatra.presentation.core.mainscreen.EnableScreenRotationLaunchedEffect
import com.zaldatra.presentation.core.mainscreen.IsDrawerAnimationRunningLaunchedEffect
import com.zaldatra.presentation.core.mainscreen.IsDrawerOpenLaunchedEffect
import com.zaldatra.presentation.core.mainscreen.IsFirstLaunchLaunchedEffect
import com.zaldatra.presentation.core.mainscreen.IsKeyboardOpenLaunchedEffect
import com.zaldatra.presentation.core.mainscreen.IsMaintenanceLaunchedEffect
import com.zaldatra.presentation.core.mainscreen.LifecycleOwnerDisposableEffect
import com.zaldatra.presentation.core.mainscreen.RequiredInteractionsLaunchedEffect
import com.zaldatra.presentation.core.mainscreen.ShouldNavigateToKbaLaunchedEffect
import com.zaldatra.presentation.core.mainscreen.ShouldShowRealityCheckDialog
import com.zaldatra.presentation.core.mainscreen.ShowNewStateDialog
import com.zaldatra.presentation.core.navigation.NavigationRoutes
import com.zaldatra.presentation.interactions.InteractionDgeVideoView
import com.zaldatra.presentation.interactions.InteractionMaLimitReminder
import com.zaldatra.presentation.interactions.InteractionNJDepositThreshold
import com.zaldatra.presentation.interactions.InteractionNJDepositThresholdReminder
import com.zaldatra.presentation.interactions.InteractionNYDepositThreshold
import com.zaldatra.presentation.interactions.InteractionNYDepositThresholdReminder
import com.zaldatra.presentation.interactions.InteractionTaxableWinnings
import com.zaldatra.presentation.interactions.InteractionWVLifetimeDepositLimit
import com.zaldatra.presentation.interactions.InteractionWVLifetimeDepositReminder
import com.zaldatra.ui.AccentColors
import com.zaldatra.ui.ColorPalette
import com.zaldatra.ui.components.dialogs.AlertDialogStyles
import com.zaldatra.ui.components.dialogs.DialogButtonsAttributes
import com.zaldatra.ui.components.dialogs.MessageDialog
import com.zaldatra.ui.components.dialogs.AlertPopup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds during which MainScreenViewContent hides the whole Scaffold from accessibility
 * services, when accessibility was enabled at first composition.
 */
private const val initialFocusDelay = 5000L // 5 sec

/**
 * Chooses the dialog composable for one pending interaction by its type; every known type gets the
 * interaction id and the shared view model, so the dialog reports its outcome back through that
 * model.
 */
@Composable
fun CheckRequiredInteractionsAndShowDialog(
    interaction: Interaction,
    viewModel: MainScreenViewModel
) {
    when (interaction.interactionType) {
        InteractionType.LIFETIME_DEPOSIT_LIMIT -> {
            InteractionWVLifetimeDepositLimit(
                interaction.id,
                viewModel
            )
        }

        InteractionType.LIFETIME_DEPOSIT_REMINDER -> {
            InteractionWVLifetimeDepositReminder(
                interaction.id,
                viewModel
            )
        }
        InteractionType.TAXABLE_WINNINGS -> {
            InteractionTaxableWinnings(
                interaction.id,
                viewModel
            )
        }
        InteractionType.DGE_SE_VIDEO -> {
            InteractionDgeVideoView(
                interaction.id,
                viewModel
            )
        }
        InteractionType.NY_DEPOSIT_THRESHOLD -> {
            InteractionNYDepositThreshold(
                interaction.id,
                viewModel
            )
        }
        InteractionType.NY_DEPOSIT_THRESHOLD_REMINDER -> {
            InteractionNYDepositThresholdReminder(
                interaction.id,
                viewModel
            )
        }
        InteractionType.NJ_DEPOSIT_THRESHOLD -> {
            InteractionNJDepositThreshold(
                interaction.id,
                viewModel
            )
        }
        InteractionType.NJ_DEPOSIT_THRESHOLD_REMINDER -> {
            InteractionNJDepositThresholdReminder(
                interaction.id,
                viewModel
            )
        }
        InteractionType.MA_LIMIT_REMINDER -> {
            InteractionMaLimitReminder(
                interaction.id,
                viewModel
            )
        }
        // An UNDEFINED interaction draws nothing, so the caller shows no dialog for it.
        InteractionType.UNDEFINED -> {
        }
    }
}

/**
 * Shows a required message as a full-size dialog. Accept hands the same Message back for
 * acknowledgement, and decline calls onLogout, so the only way out is to acknowledge or log out.
 */
@Composable
fun CheckRequiredMessagesAndShowDialog(
    message: Message,
    onLinkClicked: (String) -> Unit,
    onMessageAcknowledged: (Message) -> Unit,
    onLogout: () -> Unit
) {
    MessageDialog(
        title = message.title,
        message = message.content,
        modifier = Modifier
            .fillMaxSize(),
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = stringResource(R.string.accept_text),
            secondButton = stringResource(R.string.decline_text),
            onFirstButtonClicked = { onMessageAcknowledged.invoke(message) },
            onSecondButtonClicked = onLogout
        ),
        onLinkClicked = onLinkClicked,
        properties = DialogProperties(dismissOnBackPress = false),
        style = AlertDialogStyles.messageDialogStyling
    )
}

/**
 * Decides whether a required interaction or a required message dialog is shown on top of the
 * current screen; at most one of the two is shown per composition.
 */
@Composable
private fun InteractionsAndMessagesContainer(
    model: MainScreenViewModel,
    state: MainScreenUiState,
    controller: NavController,
    destination: NavDestination?
) {
    // Dialogs only appear for an approved user who is past onboarding and not on the Maintenance
    // route; otherwise nothing here is composed.
    if (!state.shouldNavigateToOnBoarding && state.isUserKycAndKbaApproved && destination?.route != NavigationRoutes.Maintenance.routeName) {
        // Pending interactions win over messages: the first message is used only when
        // requiredInteractions is null. The return inside run leaves this composable, since run is
        // inline, so an empty message list shows nothing.
        val requiredInteractionsAndMessages = (state.requiredInteractions ?: run {
            val message = state.requiredMessages.getOrNull(0)
            if (message != null) {
                message
            } else {
                return
            }
        })

        // An interaction dialog is shown only while the view model's show flag is set; when it is
        // cleared the interaction stays in state but no dialog is drawn.
        if (requiredInteractionsAndMessages is Interaction && model.mutableShowPendingInteractionDialog) {
            CheckRequiredInteractionsAndShowDialog(requiredInteractionsAndMessages, model)
        }
        else if (requiredInteractionsAndMessages is Message) {
            // The game mode flow is collected only in the message branch, because it is needed
            // only for the acknowledgement callback below.
            val isGameMode by model.isGameModeOn.collectAsState()

            // Matches by substring because the web route carries query arguments. For example, a
            // link click navigates to an openWeb route, the dialog is hidden while that page
            // shows, and it returns when the user leaves it. Login and troubleshooter screens are
            // also left uncovered.
            val isOpenWebCurrentDestination = destination?.route?.contains("openWeb?") == true
            if (!isOpenWebCurrentDestination &&
                destination?.route != NavigationRoutes.Login.routeName &&
                destination?.route != NavigationRoutes.Troubleshooter.routeName
            ) {
                CheckRequiredMessagesAndShowDialog(
                    message = requiredInteractionsAndMessages,
                    onLinkClicked = { url ->
                        controller.navigate("openWeb?webUrl=${Uri.encode(url)}&title=")
                    },
                    onMessageAcknowledged = { message ->
                        model.onMessageAcknowledged(message)
                        if (!isGameMode) destination?.route?.let {
                            // Outside game mode the current route is navigated to again after
                            // acknowledging; launchSingleTop keeps a second copy of it from being
                            // stacked when it is already on top.
                            controller.navigate(it) {
                                launchSingleTop = true
                            }
                        }
                    },
                    onLogout = {
                        val cookieManager = CookieManager.getInstance()
                        model.handleLogoutRequest(cookieManager, true)

                        controller.popBackStack(controller.graph.startDestinationId, true)
                        controller.graph.clear()
                    })
            }
        }
    }
}

/**
 * Root composable: gathers state, runs every screen-level effect, builds the action container and
 * draws the content followed by the dialog layer.
 */
@ExperimentalPagerApi
@Composable
fun MainScreen(
    model: MainScreenViewModel = hiltViewModel(),
    locationHandler: LocationHandler,
    mainScreenViewActions: MainScreenViewActions,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // Recomposes MainScreen whenever the view model emits a new MainScreenUiState; most effects
    // below are driven by fields of this value.
    val state by model.state.collectAsState()
    val context = LocalContext.current
    val navController = rememberNavController()
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // Null until the NavHost has its first back stack entry; the effects and the dialog container
    // receive it as nullable.
    val destination = currentBackStackEntry?.destination
    val isFirstLaunch by model.isFirstLaunch().collectAsState()
    // The troubleshooter errors are kept here because both the geo error retry and the navigation
    // graph callbacks write them. The same list is then passed into MainScreenNavHostBuilder.
    var troubleShooterErrors by remember { mutableStateOf(emptyList<String>()) }

    // Feeds the keyboard visibility from keyboardAsState, together with the game mode flow, into
    // the effect that receives updateBottomNavVisibility.
    IsKeyboardOpenLaunchedEffect(keyboardAsState().value, model.isGameModeOn, model::updateBottomNavVisibility)

    // The location permission check and the navigation are passed as lambdas, so they run against
    // the current context and navController only when the effect invokes them.
    DeepLinkLaunchedEffect(
        deeplinkRoute = model.deeplink.collectAsState().value,
        getDeeplink = model.currentDeeplink(),
        resetDeeplink = model::resetDeeplink,
        checkLocationPermission = {
            locationHandler.checkLocationPermission(
                context,
                mainScreenViewActions.getLocationPermissionState()
            )
        },
        navigate = { route ->
            navController.navigate(route)
        }
    )

    CurrentDestinationLaunchedEffect(
        currentDestination = destination,
        navController = navController,
        shouldNavigateToOnBoarding = state.shouldNavigateToOnBoarding,
        isUserKycAndKbaApproved = state.isUserKycAndKbaApproved,
        onScreenRouteChanged = { route ->
            model.onScreenRouteChanged(route)
        }
    )

    IsFirstLaunchLaunchedEffect(
        isFirstLaunchBoolean = isFirstLaunch,
        navigate = { route -> navController.navigate(route) },
        getSignUpArgsWithPromoCode = model.getSignUpArgsWithPromoCode()
    )

    // Each lifecycle change reported by the effect is forwarded as a resumed and background pair
    // to the view model's auth validation.
    LifecycleOwnerDisposableEffect(lifecycleOwner) { resumed, isInBackground ->
        model.requestAuthValidate(resumed, isInBackground)
    }

    IsMaintenanceLaunchedEffect(
        isMaintenance = state.isMaintenance,
        currentDestination = destination,
        navController = navController
    )

    // Opening the troubleshooter stores the error codes first, then closes the geo error and
    // navigates, so the NavHost builder already receives the new list on the recomposition that
    // shows that screen.
    CheckGeoErrorState(
        error = state.velveTecError,
        onCloseErrorMessage = { model.onCloseGeoErrorMessage() },
        onShowTroubleShooter = { errorCodes ->
            troubleShooterErrors = errorCodes
            model.onCloseGeoErrorMessage()
            navController.navigate(NavigationRoutes.Troubleshooter.routeName) {
                // Repeated taps while the troubleshooter is already on top do not stack more
                // copies.
                launchSingleTop = true
            }
        },
    )

    RequiredInteractionsLaunchedEffect(
        requiredInteractions = state.requiredInteractions,
        resetInteractionDialog = { model.resetInteractionDialog() },
    )

    ShouldShowRealityCheckDialog(
        onCloseRealityCheckDialog = { model.onCloseRealityCheckDialog() },
        realityCheckData = state.realityCheckData,
    )

    ShouldNavigateToKbaLaunchedEffect(
        shouldNavigateToKba = state.shouldNavigateToKba,
        navigate = { route -> navController.navigate(route) },
    )

    ShowNewStateDialog(
        resetAppAfterNewState = { model.resetAppAfterNewState() },
        geoLocationStateName = state.geoLocationStateName,
    )

    EnableScreenRotationLaunchedEffect(
        enableScreenRotation = state.enableScreenRotation,
        onChangeEnabledScreenRotation = mainScreenViewActions.onChangeEnabledScreenRotation,
    )

    // The start route read here is what the NavHost is built with; it is changed through
    // setStartGraphNavigationValue in the container below.
    val startGraphNavigation by model.startGraphNavigation.collectAsState()
    // Bundles activity-level actions with view-model calls into one object that the toolbar,
    // bottom bar and navigation graph use; it is rebuilt on each recomposition, and the lambdas
    // call the model when they are invoked.
    val container =  MainScreenViewContentActions(
        startBiometric = mainScreenViewActions.startBiometric,
        changeEnvironmentRestart = mainScreenViewActions.changeEnvironmentRestart,
        getLocationPermissionState = mainScreenViewActions.getLocationPermissionState,
        onProminentDisclosure = mainScreenViewActions.onProminentDisclosure,
        onCloseApp = mainScreenViewActions.onCloseApp,
        setGeoErrors = { troubleShooterErrors = it },
        setStartGraphNavigationValue = { model.setStartGraphNavigationValue(it) },
        onExitFullscreenMode = { model.onExitFullscreenMode() },
        onEnableFullscreenMode = { model.onEnableFullscreenMode() },
        updateBottomNavVisibility = { model.updateBottomNavVisibility(it) },
        getNavigationDirectionForBack = { model.getNavigationDirectionForBack(it) },
        retryGeo = { model.retryGeo() },
        resetDeepLink = { model.resetDeeplink() },
        isUserLoggedIn = { model.isUserLoggedIn() },
        isAccessibilityEnabled = { model.isAccessibilityEnabled() },
        setGameMode = { model.setGameMode(it) },
        updateJurisdiction = { model.updateJurisdiction() }
    )

    // The main content is composed first and the dialog container after it, both from the same
    // state and navController.
    MainScreenViewContent(
        state = state,
        model = model,
        navController = navController,
        currentBackStackEntry = currentBackStackEntry,
        startDestination = startGraphNavigation.routeName,
        locationHandler = locationHandler,
        troubleShooterErrors = troubleShooterErrors,
        container = container
    )

    InteractionsAndMessagesContainer(
        model,
        state,
        navController,
        destination
    )
}

/**
 * Draws the Scaffold and its parts; the drawer state lives in scaffoldState, and every toolbar and
 * drawer action receives that same state and coroutine scope.
 */
@OptIn(ExperimentalComposeUiApi::class)
@ExperimentalPagerApi
@Composable
private fun MainScreenViewContent(
    state: MainScreenUiState,
    model: MainScreenViewModel,
    navController: NavHostController,
    currentBackStackEntry: NavBackStackEntry?,
    startDestination: String,
    locationHandler: LocationHandler,
    troubleShooterErrors: List<String>,
    container: MainScreenViewContentActions
) {
    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    // Drawer width in dp, also converted to pixels for the drawer shape, so the menu content and
    // its outline agree; for example 247dp is 741px at density 3.
    val widthDrawer = 247.dp
    val widthDrawerPx = with(LocalDensity.current) { widthDrawer.toPx() }
    // Read once, because remember keeps the first value; later changes to the accessibility
    // setting do not turn the delay back on.
    var disableFocus by remember { mutableStateOf(container.isAccessibilityEnabled()) }
    // Keyed on the flag: when it is set, the effect waits initialFocusDelay and clears it.
    // Clearing it restarts the effect, which then does nothing.
    LaunchedEffect(disableFocus) {
        if (disableFocus) {
            delay(initialFocusDelay)
            disableFocus = false
        }
    }

    val drawerState = scaffoldState.drawerState

    IsDrawerAnimationRunningLaunchedEffect(model, drawerState)


    IsDrawerOpenLaunchedEffect(model, drawerState)


    Scaffold(
        modifier = if (disableFocus) {
            // The empty block removes all semantics of the Scaffold and its children, so screen
            // readers see nothing until the delay ends.
            Modifier.clearAndSetSemantics {  }
        }
        else {
            // Any touch on the screen hides the internet connection alert. Returning false leaves
            // the event unconsumed, so children still receive it; this filter is not installed
            // while focus is disabled.
            Modifier.pointerInteropFilter {
                model.hideInternetConnectionAlert()
                return@pointerInteropFilter false
            }
        },
        scaffoldState = scaffoldState,
        topBar = {
            WhiteLabelToolBar(
                isVisible = state.topNavigationState.isVisible,
                isUserLoggedIn = state.isUserLoggedIn,
                depositAmount = state.topNavigationState.depositAmount,
                isLogoFocused = container.isAccessibilityEnabled(),
                title = state.toolbarTitle,
                header = state.topNavigationState.header,
                sessionInfo = state.topNavigationState.sessionInfo,
                lastLoginInfo = state.topNavigationState.lastLoginInfo,
                whiteLabelling = AccentColors,
                whgToolBarActions = WHGToolBarActions(
                    onOpenDrawerMenu = OpenDrawerAction(scope, scaffoldState),
                    onLogin = LoginLocationCheck(locationHandler, context, container, navController),
                    onSignUp = SignUpLocationCheck(locationHandler, context, container, navController),
                    onMyAccount = MyAccountNavigation(navController),
                    onOpenQuickDeposit = CashierNavigation(navController),
                    onLogoClicked = AccessibilityCheck(container, navController, model),
                    onRgIconClicked = OpenWebAction(navController, state),
                ),
                onJustLoggedInMessageShown = JustLoggedInMessageAction(model)
            )
        },
        bottomBar = {
            WhitelabelBottomNavigationView(
                isVisible = state.isBottomNavigationVisible,
                backStackEntry = currentBackStackEntry,
                onNavigateTo = BottomNavigationSelected(container, navController),
                onChangeStartScreen = { it?.let(StartGraphNavigation(container)) },
                whiteLabelling = ColorPalette
            )
        },
        floatingActionButton = {
            val networkState = state.geoLocationState
            if ((networkState == FloatingAlertState.BufferingZone ||
                networkState == FloatingAlertState.NotGeoLocated) && state.isBottomNavigationVisible
            ) {

                // Shown only for BufferingZone or NotGeoLocated while the bottom bar is visible;
                // NetworkConnectionAlert below covers the two network states. Since networkState
                // holds one value, at most one of the two buttons appears.
                ExtendedFloatingActionButton(
                    text = { FloatingAlertIcon(networkState) },
                    onClick = FloatingAlertDismiss,
                    icon = { Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null) },
                    backgroundColor = networkState.alertColor
                )
            }
            NetworkConnectionAlert(networkState)
        },
        floatingActionButtonPosition = FabPosition.Center,
        drawerContent = {
            WhitelabellDrawerMenu(
                widthDrawer = widthDrawer,
                onClose = CloseDrawerAction(scope, scaffoldState),
                navController = navController
            )
        },
        drawerGesturesEnabled = scaffoldState.drawerState.isOpen,
        drawerShape = createDrawerShape(widthDrawerPx),
        content = { innerPadding ->
            NavHost(
                navController = navController,
                startDestination = startDestination,
                modifier = Modifier.padding(innerPadding)
            ) {
                // MainScreenNavHostBuilder returns a builder function that is applied to this
                // NavGraphBuilder, and it receives the shared error list and current state on each
                // recomposition.
                MainScreenNavHostBuilder(navController, container, locationHandler, context, troubleShooterErrors, state, model)(this)
            }
        }
    )
}

/**
 * Full-width alert shown only for the NetworkConnected and NetworkUnavailable states; in any other
 * state it composes nothing. Its click does nothing, so the alert is hidden by other means, such
 * as the touch filter in MainScreenViewContent.
 */
@Composable
fun NetworkConnectionAlert(floatingAlertState: FloatingAlertState) {
    if (floatingAlertState == FloatingAlertState.NetworkConnected ||
        floatingAlertState == FloatingAlertState.NetworkUnavailable
    ) {
        ExtendedFloatingActionButton(
            text = { NetworkSpannableText(floatingAlertState) },
            onClick = {  },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            backgroundColor = floatingAlertState.alertColor
        )
    }
}

@Composable
fun NetworkSpannableText(floatingAlertState: FloatingAlertState) {
    // The app name is formatted into the state's text string, so that resource is expected to hold
    // a format placeholder.
    val appName = stringResource(id = VelveTecR.string.app_name)
    // Builds two spans in one text: a bold 14sp title followed by a 9sp body, both white so they
    // show on the state's alert color.
    val message = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = Color.White, fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        ) {
            append(stringResource(id = floatingAlertState.titleId))
        }

        withStyle(
            SpanStyle(
                color = Color.White, fontSize = 9.sp,
                fontWeight = FontWeight.Normal
            )
        ) {
            append(stringResource(id = floatingAlertState.textId).format(appName))
        }
    }

    Text(
        text = message,
        textAlign = TextAlign.Center
    )
}

/**
 * Reality check popup with a single OK button that calls onCloseHandler; the default
 * DialogProperties leave back press and outside clicks able to dismiss it.
 */
@Composable
fun RealityCheckDialog(
    realityCheckData: RealityCheckData,
    onCloseHandler: () -> Unit
) {
    AlertPopup(
        dialogButtonsAttributes = DialogButtonsAttributes(
            firstButton = stringResource(R.string.ok_text),
            onFirstButtonClicked = onCloseHandler,
        ),
        title = stringResource(R.string.Reality_Check_Title).uppercase(),
        message = stringResource(R.string.Reality_Check_Description).format(
            realityCheckData.timeInMinutes,
            realityCheckData.loss
        ),
        style = AlertDialogStyles.alertPopupStyling,
        properties = DialogProperties()
    )
}

// Drawer outline spanning the given width (px) and the full available height
private fun createDrawerShape(width: Float) = object: Shape {
    // Ignores the width Compose passes in and keeps only its height, so the drawer outline is
    // exactly the given pixel width, starting at the zero offset.
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Rectangle(Rect(Offset.Zero, Size(width, size.height)))
    }

}

/**
 * Reports whether the soft keyboard is visible, as State that a caller can read so it recomposes
 * on changes.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver
    DisposableEffect(viewTreeObserver) {
        // Runs on every global layout pass and reads IME visibility from the root window insets;
        // when no insets are available the keyboard is treated as open.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(view)
            keyboardState.value = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The listener is removed when the observer changes or the composable leaves, so no
        // listener keeps the view alive.
        onDispose { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    return keyboardState
}

/**
 * Navigates to a bottom-bar route after trimming the back stack. For example, with a stack of
 * start, A and B on B: the condition pops B inclusively and returns true, the next line pops A,
 * and navigating to X with popUpTo start leaves start and X.
 */
internal fun navigateBottomViewDestination(
    navRoutes: String,
    navController: NavHostController
) {
    val currentBackStackDestination = navController.currentDestination
    // The first popBackStack runs while this condition is evaluated, removing the current
    // destination inclusively and without saving its state; the value records whether that pop
    // happened.
    val needsPopBackStackBeforeNavigation =
        currentBackStackDestination != null &&
                navController.popBackStack(currentBackStackDestination.id, true, false)

    // Only after that first pop succeeded is one more entry removed; a null current destination
    // skips both pops.
    if (needsPopBackStackBeforeNavigation) navController.popBackStack()
    navController.navigate(navRoutes) {
        // Pop up to the start destination of the graph to
        // avoid building up a large stack of destinations
        // on the back stack as users select items
        popUpTo(navController.graph.findStartDestination().id) {
            // Entries above the start destination are saved when popped, so restoreState can bring
            // them back when the item is chosen again; entries removed by the earlier pops were
            // not saved.
            saveState = true
        }
        // Avoid multiple copies of the same destination when
        // re-selecting the same item
        launchSingleTop = true
        // Restore state when re-selecting a previously selected item
        restoreState = true
    }
}
