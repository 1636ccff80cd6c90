/*
 * Loads onboarding pages from the CMS on the IO dispatcher and maps each page to
 * OnBoardingPageContent. It publishes the list through the pages state flow and returns whether
 * any page is available.
 */
package com.zaldatra.presentation.useCases

import api.CmsApi
import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.network.core.execute
import com.zaldatra.presentation.onboarding.OnBoardingPageContent
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class LoadOnBoardingPagesUseCase(
    private val cmsApi: CmsApi,
    private val dispatchers: AppCoroutineDispatchers,
) {

    val pages = MutableStateFlow<List<OnBoardingPageContent>>(emptyList())

    suspend fun loadData(jurisdiction: String): Boolean = withContext(dispatchers.io) {
        val response = execute {
            // The user type is fixed to loggedin_user whatever the caller's state.
            cmsApi.getCmsOnBoardingContent(
                device = "android",
                userType = "loggedin_user",
                contentType = "markdown",
                jurisdiction = jurisdiction
            )
        }

        if (response.isSuccess) {
            val data = response.success
            val pagesData = data.onBoardingPages.map {
                OnBoardingPageContent(
                    imageSrc = it.imagePath,
                    title = it.headingText,
                    description = it.bodyText,
                    ctaText = it.buttonText,
                    ctaUrl = it.buttonUrl
                )
            }
            // Pages are replaced even when the list is empty, clearing any earlier list. On
            // failure, pages keeps its old value and the result is false.
            pages.value = pagesData
            pagesData.isNotEmpty()
        } else {
            false
        }
    }
}
