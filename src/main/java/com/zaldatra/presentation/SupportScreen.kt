/*
 * Renders the support link from the view model's affiliate data in a WebScreen on a purple
 * rectangle background.
 */
package com.zaldatra.presentation

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zaldatra.presentation.webview.WebUrlsViewModel
import com.zaldatra.presentation.webview.customviews.WebScreen
import com.zaldatra.presentation.webview.customviews.WebScreenActions
import com.zaldatra.ui.PurpleColors

/**
 * The model defaults to a Hilt-supplied instance, so callers may pass only onClose.
 */
@Composable
fun SupportScreen(model: WebUrlsViewModel = hiltViewModel(), onClose: () -> Unit) {
    // Inside with, supportLink is read from affiliateData.
    with(model.affiliateData) {
        // The second action given to WebScreenActions is an empty lambda.
        WebScreen(
            model, WebScreenActions(onClose, {}), Modifier.background(
                PurpleColors.purpleColor, RectangleShape
            ),
            supportLink,
            "whg-native", "bridge",
            true
        )
    }
}
