/*
 * Builds the top bar as a primary-colored, shadowed box whose main row holds a hamburger button,
 * then either the logo view or a title, then the caller's actions at the end. When session info
 * exists, a session strip sits above that row and the box grows taller. The hamburger ignores taps
 * for 7 seconds each time shouldFocusOnLogo turns true. An optional last-login toast overlays the
 * bar, reports itself shown after four seconds, and slides out when hidden.
 */
package com.zaldatra.ui.components.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.jackpocket.casino.R
import com.zaldatra.presentation.core.domain.MainScreenUiState.Header
import com.zaldatra.presentation.core.domain.MainScreenUiState.LastLoginInfo
import com.zaldatra.presentation.core.session.SessionInfo
import com.zaldatra.ui.AccentColors
import com.zaldatra.ui.compose.toolbar.LogoMainToolbarView
import com.zaldatra.ui.core.primaryColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Composable
fun DynamicHeaderImage(
    path: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.None,
) {
    // Coil loads the path with an SVG decoder factory added, and the default ContentScale.None
    // draws the image at its intrinsic size.
    AsyncImage(
        modifier = modifier,
        model = ImageRequest.Builder(LocalContext.current).data(path).decoderFactory(SvgDecoder.Factory()).build(),
        contentDescription = contentDescription,
        contentScale = contentScale
    )
}

@Composable
private fun HamburgerButton(
    shouldFocusOnLogo: Boolean,
    onClick: () -> Unit,
    whiteLabelling: AccentColors,
) {
    // Starts false, so the button ignores taps on first composition until the effect runs; with
    // shouldFocusOnLogo false that happens at once.
    var isClickable by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // While the logo takes focus, the menu button stays disabled for 7 seconds
    LaunchedEffect(key1 = shouldFocusOnLogo) {
        if (shouldFocusOnLogo) {
            isClickable = false
            scope.launch {
                delay(7000)
                isClickable = true
            }
        } else isClickable = true
    }
    // The click handler and label are added only while isClickable, so a disabled button ignores
    // taps and gives accessibility services no description.
    Icon(
        modifier = Modifier
            .size(24.dp, 18.dp)
            .then(if (isClickable) Modifier.clickable(onClick = onClick) else Modifier),
        painter = painterResource(R.drawable.ic_hamburger),
        contentDescription = if (isClickable) stringResource(R.string.open_navigation_menu) else null,
        tint = Color.White,
    )
}

@Composable
private fun LastLoginToast(
    info: LastLoginInfo,
    onJustLoggedInMessageShown: () -> Unit,
    whiteLabelling: AccentColors,
) {
    // Only the exit is animated: when isVisible turns false, the toast moves up by its own full
    // height (-it) and leaves through the top edge.
    AnimatedVisibility(
        visible = info.isVisible,
        exit = slideOutVertically(
            targetOffsetY = { -it }
        )
    ) {
        // The outer box paints greenColor and the inner box, inset 5dp at the start, paints
        // accentColor, which leaves a 5dp green strip on the leading edge.
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 2.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(whiteLabelling.greenColor)
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(whiteLabelling.accentColor),
                contentAlignment = Alignment.TopEnd,
            ) {
                Column {
                    Text(
                        stringResource(R.string.last_login),
                        Modifier.padding(start = 5.dp),
                        color = whiteLabelling.greenColor
                    )
                    Text(info.lastLogin, Modifier.padding(start = 5.dp), color = whiteLabelling.greenColor)
                }
            }
        }
    }
    // Keyed on Unit, so it runs once while the toast stays composed and calls the callback after 4
    // seconds whatever isVisible is.
    LaunchedEffect(Unit) {
        delay(4.seconds)
        onJustLoggedInMessageShown()
    }
}

@Composable
fun ToolBar(
    title: String = "",
    sessionInfo: SessionInfo?,
    shouldFocusOnLogo: Boolean,
    onOpenDrawerMenu: () -> Unit,
    actions: @Composable (RowScope.() -> Unit),
    onLogoClicked: () -> Unit,
    onRGIconClicked: () -> Unit,
    header: Header?,
    whiteLabelling: AccentColors,
    lastLoginInfo: LastLoginInfo?,
    onJustLoggedInMessageShown: () -> Unit,
) {
    // The bar is 76dp tall with a session and 69dp without, giving the session strip 7dp; the
    // shadow comes before the background so it draws behind the filled box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (sessionInfo != null) 76.dp else 69.dp)
            .shadow(12.dp)
            .background(primaryColor)
    ) {
        Column {
            if (sessionInfo != null) SessionInfoTopBar(sessionInfo)
            Box {
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(Modifier.width(16.dp))
                    HamburgerButton(shouldFocusOnLogo, onOpenDrawerMenu, whiteLabelling)
                    // An empty title, which is the default, picks the logo view; any other text
                    // shows TitledMainToolbarView instead.
                    if (title.isEmpty()) {
                        LogoMainToolbarView(onLogoClicked, onRGIconClicked, whiteLabelling, header)
                    } else {
                        TitledMainToolbarView(title)
                    }
                    // The spacer has weight with fill set to true, so it takes all leftover width
                    // and pushes the actions against the 16dp end spacer.
                    Spacer(Modifier.weight(1f, true))
                    actions()
                    Spacer(Modifier.width(16.dp))
                }
            }
        }
        // Drawn after the Column in the same Box, so the toast overlays the toolbar instead of
        // pushing it down; null draws nothing and starts no timer.
        lastLoginInfo?.let {
            LastLoginToast(it, onJustLoggedInMessageShown, whiteLabelling)
        }
    }
}
