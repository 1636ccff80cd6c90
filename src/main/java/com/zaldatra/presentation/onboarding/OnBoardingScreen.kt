/*
 * Shows onboarding as a horizontal pager of pages taken from the view model, with a close button
 * above and a row of dots below marking the current page. Each page's button opens that page's
 * link and moves on. onClose is called from three places: when the page list is empty, when the
 * close button is tapped, and when the last page's button is pressed.
 */
package com.zaldatra.presentation.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.zaldatra.ui.TextStyles
import com.zaldatra.ui.components.button.WhitelabelOutlineButtonType
import com.zaldatra.ui.components.buttons.PrimaryButtonAttributes
import com.zaldatra.ui.components.buttons.WhitelabelPrimaryButton
import com.zaldatra.ui.components.buttons.showCloseButton
import com.zaldatra.ui.core.primaryColor
import kotlinx.coroutines.launch

@Composable
fun OnBoardingScreen(
  onBoardingViewModel: OnBoardingViewModel = hiltViewModel(),
  onCtaClicked: (url: String) -> Unit,
  onClose: () -> Unit,
) {
  // Collected as state, so the screen recomposes whenever the page list changes.
  val pages by onBoardingViewModel.pages.collectAsState()
  // With no pages there is nothing to show, so onboarding ends at once.
  if (pages.isEmpty()) {
    // Keyed on Unit, so onClose runs once while this branch stays shown, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) { onClose() }
    // Returning here skips the pager, whose page count must not be zero to be useful.
    return
  }
  // The count is read through the lambda, so the pager follows the current list size.
  val pagerState = rememberPagerState { pages.size }
  // Page turns are suspend animations, and click handlers are not suspend functions, so they run
  // in this composition-bound scope.
  val scope = rememberCoroutineScope()
  Column(Modifier.fillMaxSize().background(primaryColor).padding(TextStyles.cornerPadding)) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
      showCloseButton(color = Color.White, onClick = onClose)
    }
    // weight(1f) gives the pager all the height left over after the close button and the dots.
    HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { index ->
      // A page's button opens its link, if it has one, then turns to the next page; on the last
      // page it ends onboarding.
      OnBoardingPage(pages[index]) {
        // A blank link, whether empty or only spaces, skips the callback but still advances.
        if (pages[index].ctaUrl.isNotBlank()) onCtaClicked(pages[index].ctaUrl)
        // With 3 pages, index 2 (lastIndex) closes, while index 0 animates to page 1.
        if (index == pages.lastIndex) onClose() else scope.launch { pagerState.animateScrollToPage(index + 1) }
      }
    }
    Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.Center) {
      pages.indices.forEach {
        // Current page's dot is solid white; the others are white at 40% alpha.
        val color = if (it == pagerState.currentPage) Color.White else Color.White.copy(alpha = 0.4f)
        Box(Modifier.padding(4.dp).size(8.dp).background(color, CircleShape))
      }
    }
  }
}

/**
 * Lays out one page: the image fills the leftover height, then the centred title, the description
 * and a full-width button that calls onCta.
 */
@Composable
private fun OnBoardingPage(page: OnBoardingPageContent, onCta: () -> Unit) {
  Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
    AsyncImage(
      model = page.imageSrc,
      contentDescription = page.imageDescription.ifBlank { null },
      modifier = Modifier.fillMaxWidth().weight(1f)
    )
    Text(page.title, style = TextStyles.boldTextStyle, textAlign = TextAlign.Center)
    Text(
      page.description,
      modifier = Modifier.padding(vertical = TextStyles.cornerPadding),
      style = TextStyles.normalTextStyle,
      textAlign = TextAlign.Center
    )
    WhitelabelPrimaryButton(
      PrimaryButtonAttributes(page.ctaText, true, WhitelabelOutlineButtonType.Type1, isEnabled = true),
      Modifier.fillMaxWidth().height(TextStyles.buttonHeight),
      onClick = onCta
    )
  }
}
