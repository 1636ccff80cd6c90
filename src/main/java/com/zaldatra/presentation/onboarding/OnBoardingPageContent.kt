/*
 * Text, image and link for one onboarding page.
 */
package com.zaldatra.presentation.onboarding

data class OnBoardingPageContent(
  val imageSrc: String,
  val title: String,
  val description: String,
  val ctaText: String,
  val ctaUrl: String,
  val imageDescription: String = ""
)
