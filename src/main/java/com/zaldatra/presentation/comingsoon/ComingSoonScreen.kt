/*
 * Renders the coming-soon page as a full-screen background image, with a logo, heading and body
 * text stacked on top, all filled from the view model's state. ComingSoonScreen collects the state
 * flow. While isLoading is true it draws only the background, and once loading ends it adds
 * ComingSoonPageContent. Both the background and the logo go through ComingSoonImage. That
 * function picks a remote SVG request when the URL has content and a bundled drawable when it is
 * blank.
 */
package com.zaldatra.presentation.comingsoon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.jackpocket.casino.R
import com.zaldatra.ui.TextStyles

@Composable
fun ComingSoonScreen( viewModel: ComingSoonViewModel = hiltViewModel()) {
    // Recomposes whenever the view model publishes a new ComingSoonUiState.
    val state by viewModel.uiStateFlow.collectAsState()

    val headerHeight = TextStyles.headerHeight

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Drawn first so the page content stacks above it in the Box; a blank background URL shows
        // maintenance_page_image cropped to fill the screen.
        ComingSoonImage(
            url = state.background,
            fallbackDrawable = R.drawable.maintenance_page_image,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // While the initial state has isLoading true, only the background is shown, so the default
        // title and empty body text do not appear before a load result arrives.
        if(state.isLoading.not()){
            ComingSoonPageContent(state)
        }

    }
}

/**
 * Loads a remote image (SVG) for coming soon screen elements.
 * Falls back to the local drawable if the URL is blank.
 */
@Composable
fun ComingSoonImage(
    url: String,
    fallbackDrawable: Int,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    val context = LocalContext.current

    // isNotBlank treats whitespace-only URLs such as " " as missing, so they also use the fallback
    // drawable.
    val model: Any = if (url.isNotBlank()) {
        ImageRequest.Builder(context)
            .data(url)
            .decoderFactory(SvgDecoder.Factory()) // SVG support
            .build()
    } else {
        // A drawable resource id is accepted directly as a Coil model, so both branches share the
        // same painter call below.
        fallbackDrawable
    }

    // contentDescription is null, so accessibility services treat the image as decorative.
    Image(
        painter = rememberAsyncImagePainter(model),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}

/**
 * Lays out logo, heading and body in a top-aligned column with 16 dp side padding; the inner
 * column limits text to 280 dp wide so long copy wraps and stays centred.
 */
@Composable
fun ComingSoonPageContent(state: ComingSoonUiState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ComingSoonImage(
            url = state.logo,
            fallbackDrawable = R.drawable.ic_app_logo,
            modifier = Modifier.size(height = TextStyles.buttonHeight, width = TextStyles.headerHeight)
        )
        Spacer(modifier = Modifier.height(TextStyles.fieldSpacing))
        Column(
            modifier = Modifier.width(280.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.heading.ifBlank {
                    stringResource(R.string.Coming_Soon_Default_Title)
                },
                style = TextStyles.boldTextStyle,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(TextStyles.cornerPadding))

            // Body text has no fallback, so a blank value renders as an empty Text.
            Text(
                text = state.text,
                style = TextStyles.normalTextStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun ComingSoonPreview() {
    ComingSoonScreen()
}
