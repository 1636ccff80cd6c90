/*
 * Builds the Compose login screen as a full-screen Box that stacks three layers: a cropped
 * background image, a vertically scrollable column, and an overlay of error dialogs. The column
 * holds the header, an optional password-saved toast, the login form, the bottom links and the
 * gambling-warning text. LoginScreen reads uiState, regulatoryInfo and biometricsEnabled from
 * LoginViewModel as Compose state. It passes view-model method references down through
 * LoginInputFormActions to the stateless form composables, and sends every navigation request out
 * through LoginScreenActions. Side effects run in LaunchedEffect blocks keyed on the login-success
 * flow and on the current login outcome; after handling an outcome, the screen writes IdleState
 * and LoginOutcome.Idle back through viewModel.uiStateMapper.
 */
package com.zaldatra.presentation.login.customViews

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.password
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jackpocket.casino.R
import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.domain.core.hasBiometricCapability
import com.zaldatra.presentation.login.LoginViewModel
import com.zaldatra.presentation.login.customViews.dialogs.LoginErrorDialogs
import com.zaldatra.presentation.login.customViews.dialogs.LoginErrorDialogsActions
import com.zaldatra.presentation.login.customViews.inputFields.InputFieldStyles
import com.zaldatra.presentation.login.customViews.inputFields.LoginPasswordTextField
import com.zaldatra.presentation.login.customViews.inputFields.UserNameTextField
import com.zaldatra.presentation.login.domain.LoginOutcome
import com.zaldatra.presentation.login.domain.LoginUiState
import com.zaldatra.ui.components.ReportGamingProblemTextView
import com.zaldatra.ui.components.toolbar.DynamicHeaderImage
import com.zaldatra.ui.core.greenBEDDBF
import com.zaldatra.ui.core.semiBoldFont
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Shows the biometrics-expired notice as a read-only, multi-line TextField with a transparent
 * background and a rounded, placeholder-coloured border. This gives it the same shape as the input
 * fields while it accepts no input, which is why onValueChange is an empty lambda. It has 20dp
 * above it and fills the available width.
 */
@Composable
fun BiometricsExpiredMessageView() {
    TextField(
        value = stringResource(R.string.Login_BiometricsTokenExpiredMessageText),
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .border(
                1.dp,
                InputFieldStyles.placeholderColor,
                InputFieldStyles.roundedShape,
            ),
        readOnly = true,
        textStyle = semiBoldFont.copy(
            color = InputFieldStyles.placeholderColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        ),
        singleLine = false,
        shape = InputFieldStyles.roundedShape,
        colors = TextFieldDefaults.textFieldColors(
            textColor = InputFieldStyles.placeholderColor,
            backgroundColor = Color.Transparent,
        ),
    )
}

/**
 * Composable responsible for displaying the company logo within the login flow.
 *
 * @param logo Optional logo passed to the header image.
 *             If null or blank, the default application logo is shown.
 */
@Composable
fun LoginLogoView(logo: String? = null) {
    // Width and height come from InputFieldStyles, so the logo takes the same box as an input
    // field, with 24dp above it. Both branches below use this one modifier.
    val modifier = Modifier
        .padding(top = 24.dp)
        .size(width = InputFieldStyles.fieldWidth, height = InputFieldStyles.fieldHeight)
    // isNullOrBlank sends null, "" and whitespace-only values such as "  " to the bundled
    // ic_app_logo. Only a string with visible characters reaches DynamicHeaderImage.
    if (!logo.isNullOrBlank()) {
        // ContentScale.Fit keeps the whole image inside the field-sized box instead of cropping
        // it.
        DynamicHeaderImage(
            logo,
            modifier,
            null,
            ContentScale.Fit
        )
    } else {
        Image(
            painter = painterResource(R.drawable.ic_app_logo),
            contentDescription = null,
            modifier = modifier
        )
    }
}

/**
 * The caller's modifier is applied before clickable, so any padding it carries lies outside the
 * touch area.
 */
@Composable
fun ForgotPasswordButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Text(
        text = stringResource(R.string.Login_Main_Button_ForgottenPassword),
        modifier = modifier
            .clickable(onClick = onClick),
        style = InputFieldStyles.labelStyle
    )
}

/**
 * Stateless form body: it renders only from state and reports every edit or toggle through the
 * callbacks. onFieldFocus lets the parent react when either text field gains focus.
 */
@Composable
fun LoginInputFormFields(
    state: LoginUiState,
    modifier: Modifier = Modifier,
    onFieldFocus: () -> Unit,
    onUsernameUpdate: (String) -> Unit,
    onPasswordUpdate: (String) -> Unit,
    onToggleRememberUsername: (Boolean) -> Unit,
    onToggleBiometrics: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onFocusEvent fires on every focus change, including losing focus; the isFocused check
        // limits the callback to gaining focus.
        UserNameTextField(
            Modifier.onFocusEvent { focusState -> if (focusState.isFocused) onFieldFocus() },
            state.username,
            onUsernameUpdate,
        )

        // semantics { password() } marks the field as a password for accessibility services. The
        // 11dp top padding separates it from the username field.
        LoginPasswordTextField(
            Modifier
                .padding(top = 11.dp)
                .onFocusEvent { focusState -> if (focusState.isFocused) onFieldFocus() }
                .semantics { password() },
            state.password,
            onPasswordUpdate
        )

        // The expiry notice appears between the password field and the toggles only while
        // state.biometricsExpired is true.
        if (state.biometricsExpired)
            BiometricsExpiredMessageView()

        // onToggleRememberUsername is given both to the row's toggleable modifier and to
        // onSelectionChange, so either path reports the new Boolean. Role.Switch describes the row
        // to accessibility services.
        RememberInfoToggle(
            Modifier
                .padding(start = InputFieldStyles.iconSpacing, top = 36.dp, end = InputFieldStyles.iconSpacing)
                .toggleable(
                    value = state.rememberUsername,
                    role = Role.Switch,
                    onValueChange = onToggleRememberUsername
                ),
            text = stringResource(R.string.Login_RememberUsernameToggleText),
            isSelected = state.rememberUsername,
            onSelectionChange = onToggleRememberUsername,
        )

        // The biometrics toggle is only offered on devices that support biometrics
        if (LocalContext.current.hasBiometricCapability())
            // Unlike the remember-username toggle, this row has no top padding, so it sits
            // directly beneath it.
            RememberInfoToggle(
                Modifier
                    .padding(start = InputFieldStyles.iconSpacing, end = InputFieldStyles.iconSpacing)
                    .toggleable(
                        value = state.biometricsToggle,
                        role = Role.Switch,
                        onValueChange = onToggleBiometrics
                    ),
                text = stringResource(R.string.Login_BiometricToggleText),
                isSelected = state.biometricsToggle,
                onSelectionChange = onToggleBiometrics,
            )
    }
}

/**
 * Provides the login form to be placed wherever it is needed.
 *
 * @param state The authorization form state
 * @param loginInputFormActions Signal delegates for the login form actions
 * @param modifier The styling modifiers
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoginInputFormView(
    state: LoginUiState,
    loginInputFormActions: LoginInputFormActions,
    modifier: Modifier = Modifier,
) {
    // The requester is attached to the whole column, so a request scrolls the entire form, fields
    // and login button together, into view rather than only the focused field.
    val bringIntoViewRequester = BringIntoViewRequester()
    // bringIntoView is a suspend function, but the focus callback is not, so the request is
    // launched in this composition-bound scope.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // The requester modifier is placed before the caller's modifier through then(), so the request
    // measures the column including any padding the caller adds.
    Column(
        Modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When a field gains focus, the enclosing verticalScroll in LoginScreen is asked to bring
        // this column into view.
        LoginInputFormFields(
            state,
            Modifier.padding(horizontal = 24.dp),
            { scope.launch { bringIntoViewRequester.bringIntoView() } },
            loginInputFormActions.onUsernameUpdate,
            loginInputFormActions.onPasswordUpdate,
            loginInputFormActions.onToggleRememberUsername,
            loginInputFormActions.onToggleBiometrics
        )
        // The enabled and loading flags are taken straight from state; the view model decides
        // both.
        loginButton(
            InputFieldStyles.fieldPadding.padding(top = 35.dp),
            state.loginEnabled,
            state.loading
        ) {
            // onLoginClicked runs before clearFocus, so the click is reported even if dropping
            // focus causes a recomposition.
            loginInputFormActions.onLoginClicked()
            focusManager.clearFocus()
        }
    }
}

/**
 * @param viewModel The Login Screen [LoginViewModel].
 * @param locationHandler [LocationHandler] providing functionalities related to the geolocation lifecycle.
 * @param loginScreenActions [LoginScreenActions] by which are provided the actions to which the model
 * is delegating the lifecycle to, and listening to for changing state.
 * @param showResetPasswordToast If `true`, displays a toast message that is dismissed after three seconds. Defaults to `false`.
 */
@Composable
fun LoginScreen(
    viewModel: LoginViewModel = hiltViewModel(),
    locationHandler: LocationHandler,
    loginScreenActions: LoginScreenActions,
    showResetPasswordToast: Boolean = false,
) {
    // Set up the effect that collects from the StateFlow in the ViewModel
    LaunchedEffect(viewModel.loginSuccessful) {
        // Only true emissions close the screen; false is ignored. Collection lasts while
        // LoginScreen stays in composition, and restarts only if the flow instance changes.
        viewModel.loginSuccessful.collect {
            if (it) loginScreenActions.onClose()
        }
    }

    handleLocation(
        locationHandler,
        { loginScreenActions.onProminentDisclosure() },
        loginScreenActions.getLocationPermissionState
    )

    // When biometricsEnabled turns true, startBiometric is called during composition. Its first
    // callback runs onBiometricLogin, and its second callback is empty.
    val biometricsAllowed by viewModel.biometricsEnabled.collectAsState()
    if (biometricsAllowed) {
        loginScreenActions.startBiometric(
            {
                viewModel.onBiometricLogin()
            },
            {
            },
        )
        // Writing false back means the next recomposition reads false and does not start the
        // biometric prompt a second time.
        viewModel.biometricsEnabled.value = false
    }

    // regulatoryInfo is a pair: first is the contact number and second is the gambling-warning
    // text, as used below.
    val uiState by viewModel.uiState.collectAsState()
    val regulatoryInfo by viewModel.regulatoryInfo.collectAsState()

    // Password saved toast
    var showResetPasswordSuccessToast by remember { mutableStateOf(showResetPasswordToast) }

    // Listen for login outcome changes for specific event outcomes (e.g. OTP required or Rejection state)
    LaunchedEffect(uiState.outcome) {
        // Approved calls onKyc(true), Rejected calls onKyc(false), and OtpRequired passes its
        // login token, OTP channel and user to onShowOtp. Any other outcome, Idle included, does
        // nothing. Each handled branch resets loginState and outcome to idle.
        when (val outcome = uiState.outcome) {
            LoginOutcome.Approved -> {
                loginScreenActions.onKyc(true)
                viewModel.uiStateMapper.loginState = LoginViewModel.LoginState.IdleState
                viewModel.uiStateMapper.outcome = LoginOutcome.Idle
            }
            is LoginOutcome.OtpRequired -> {
                loginScreenActions.onShowOtp(outcome.loginToken, outcome.otpChannel, outcome.user)
                viewModel.uiStateMapper.loginState = LoginViewModel.LoginState.IdleState
                viewModel.uiStateMapper.outcome = LoginOutcome.Idle
            }
            LoginOutcome.Rejected -> {
                loginScreenActions.onKyc(false)
                viewModel.uiStateMapper.loginState = LoginViewModel.LoginState.IdleState
                viewModel.uiStateMapper.outcome = LoginOutcome.Idle
            }
            else -> Unit
        }
    }

    // Box draws its children in order, so the error dialogs declared last sit above both the
    // background and the scrolling column.
    Box(modifier = Modifier.fillMaxSize()) {
        // Background
        Image(
            painter = painterResource(R.drawable.ic_launcher_background), // background graphic
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Foreground: scrollable column
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header
            LoginHeaderView(
                header = uiState.header,
                onClose = loginScreenActions.onClose
            )

            // The update password success toast
            AnimatedVisibility(
                visible = showResetPasswordSuccessToast,
                enter = slideInVertically(initialOffsetY = { fullHeight -> -fullHeight }),
                exit = slideOutVertically(targetOffsetY = { fullHeight -> -fullHeight }),
            ) {
                // The toast slides in from one full height above and slides back up on exit. Its
                // onDismiss clears the remembered flag, and that change starts the exit animation.
                SavedPasswordSuccess(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    onDismiss = { showResetPasswordSuccessToast = false },
                )
            }

            // Form
            LoginInputFormView(
                state = uiState,
                loginInputFormActions = LoginInputFormActions(
                    onUsernameUpdate = viewModel::onUpdateUsername,
                    onPasswordUpdate = viewModel::onUserChangedPassword,
                    onToggleRememberUsername = viewModel::onToggleRememberUsername,
                    onToggleBiometrics = viewModel::onToggleBiometrics,
                    onLoginClicked = viewModel::onLogin,
                )
            )

            // Bottom buttons: forgot password and sign up, followed by the regulatory info.
            loginBottomView(
                loginScreenActions.openForgottenPassword,
                loginScreenActions.onGoSignUp,
            )
            // The padding keeps the warning text 48dp from each side and 20dp above the bottom of
            // the scroll content.
            ReportGamingProblemTextView(
                modifier = Modifier.padding(start = 48.dp, end = 48.dp, bottom = 20.dp),
                gamblingWarningText = regulatoryInfo.second,
                contactNumber = regulatoryInfo.first
            )
        }

        // Overlay for error dialogs
        val errorType = uiState.errorType
        // The jurisdiction falls back to "" when the header has no title. onDismiss,
        // onContactUsClicked, onCloseLogin and onUnlockAccount all reset loginState to IdleState.
        // onForgottenPassword only opens the forgotten-password flow, and the expired-token action
        // only sets biometricsExpired to true.
        LoginErrorDialogs(
            visibleError = errorType,
            jurisdiction = uiState.header.title ?: "",
            LoginErrorDialogsActions(
                onDismiss = { viewModel.uiStateMapper.loginState = LoginViewModel.LoginState.IdleState },
                onContactUsClicked = {
                    viewModel.uiStateMapper.loginState = LoginViewModel.LoginState.IdleState
                    loginScreenActions.onContactUs()
                },
                onCloseLogin = {
                    viewModel.uiStateMapper.loginState = LoginViewModel.LoginState.IdleState
                    loginScreenActions.onClose()
                },
                onForgottenPassword = loginScreenActions.openForgottenPassword,
                onUnlockAccount = { viewModel.uiStateMapper.loginState = LoginViewModel.LoginState.IdleState },
                onBiometricsTokenExpired = { viewModel.uiStateMapper.biometricsExpired.value = true },
            )
        )
    }
}

/**
 * LaunchedEffect(Unit) starts once each time this toast enters composition. If the toast leaves
 * composition within the three seconds, the coroutine is cancelled and onDismiss is not called.
 */
@Composable
fun SavedPasswordSuccess(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    LaunchedEffect(Unit) {
        // TimeUnit converts 3 seconds to 3000 milliseconds for delay.
        delay(TimeUnit.SECONDS.toMillis(3))
        onDismiss()
    }

    // The Surface gives the message the input fields' rounded shape, the green background and an
    // 8dp elevation. The saved-password string resource is passed to AutoSizingHtmlText as HTML
    // with centred 11sp semi-bold text.
    Surface(
        modifier = modifier,
        shape = InputFieldStyles.roundedShape,
        color = greenBEDDBF,
        elevation = 8.dp,
        content = {
            AutoSizingHtmlText(
                htmlText = stringResource(R.string.Login_PasswordSavedText),
                textAlign = Alignment.CenterHorizontally,
                textStyle = semiBoldFont.copy(
                    fontSize = 11.sp,
                    lineHeight = 13.sp,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.12.sp
                )
            )
        }
    )
}
