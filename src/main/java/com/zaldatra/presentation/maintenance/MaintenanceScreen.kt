/*
 * Draws the maintenance screen from the view model's state: a full-size background image with a
 * logo, heading and body text over it. MaintenanceImage loads a URL through Coil with an SVG
 * decoder, or uses a bundled drawable when the URL is blank. MaintenanceScreen collects the state
 * and shows the text content only after loading has finished. A triple tap opens the environment
 * menu, and back presses go to exitApp.
 */
package com.zaldatra.presentation.maintenance

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.jackpocket.casino.R
import com.zaldatra.presentation.login.customViews.inputFields.InputFieldStyles
import com.zaldatra.ui.HeadingStyles
import com.zaldatra.ui.components.extensions.addTripleTap

@Composable
fun MaintenanceImage(
    url: String,
    @DrawableRes fallbackDrawable: Int,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // A blank URL, including one made only of spaces, selects the drawable resource id. Otherwise
    // an SVG-decoding ImageRequest is built, so the painter takes either type as its data.
    val imageData: Any = if (url.isNotBlank()) {
        ImageRequest.Builder(LocalContext.current)
            .decoderFactory(SvgDecoder.Factory())
            .data(url)
            .build()
    } else {
        fallbackDrawable
    }

    Image(
        painter = rememberAsyncImagePainter(imageData),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}

@Composable
fun MaintenancePageContent(state: MaintenanceUiState) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        MaintenanceImage(
            url = state.logo,
            fallbackDrawable = R.drawable.ic_app_logo,
            modifier =
                Modifier
                    .padding(top = 110.dp)
                    .size(InputFieldStyles.fieldWidth, InputFieldStyles.fieldHeight),
        )
        // An empty or whitespace-only heading from state is replaced by the default title string
        // resource.
        Text(
            text = state.heading.takeIf {
                it.isNotBlank()
            } ?: stringResource(R.string.Maintenance_Default_title),
            modifier = Modifier
                .padding(top = 110.dp)
                .padding(horizontal = 35.dp),
            style = HeadingStyles.heavyHeadingStyle,
            textAlign = TextAlign.Center
        )
        Text(
            text = state.text.takeIf {
                it.isNotBlank()
            } ?: stringResource(R.string.Maintenance_Default_Text),
            modifier = Modifier
                .padding(top = 45.dp)
                .padding(horizontal = 35.dp),
            style = HeadingStyles.bodyStyle,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun MaintenanceScreen(
    viewModel: MaintenanceViewModel = hiltViewModel(),
    openEnvironmentMenu: () -> Unit,
    exitApp: () -> Unit
) {
    val state by viewModel.state.collectAsState()

    // The triple-tap modifier is attached to the full-screen box, which covers the whole page
    // area.
    Box(
        modifier = Modifier.fillMaxSize().addTripleTap(openEnvironmentMenu),
        contentAlignment = Alignment.Center
    ) {
        MaintenanceImage(
            url = state.background,
            fallbackDrawable = R.drawable.maintenance_page_image,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        // While loading, only the background is drawn; the logo and texts appear once isLoading is
        // false.
        if (!state.isLoading) {
            MaintenancePageContent(state)
        }
    }
    // Enabled at all times, so a back press from this screen calls exitApp rather than using the
    // default back handling.
    BackHandler(enabled = true, onBack = { exitApp() })
}
