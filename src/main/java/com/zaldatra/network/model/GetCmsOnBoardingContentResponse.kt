/*
 * Gson target for onboarding CMS JSON: ordered pages, each with an image path, heading text, body
 * text, and a button label and url.
 */
package com.zaldatra.network.model

import com.google.gson.annotations.SerializedName

data class GetCmsOnBoardingContentResponse(
    @SerializedName("onboardingSteps")
    val onBoardingPages: List<OnBoardingPage> = emptyList()
) {
    data class OnBoardingPage(
        @SerializedName("imagePath")
        val imagePath: String,
        @SerializedName("headingText")
        val headingText: String,
        @SerializedName("bodyText")
        val bodyText: String,
        @SerializedName("buttonText")
        val buttonText: String,
        @SerializedName("buttonUrl")
        val buttonUrl: String
    )
}
