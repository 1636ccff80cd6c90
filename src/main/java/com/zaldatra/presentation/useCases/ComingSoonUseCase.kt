/*
 * Fetches the coming-soon page from the CMS API for a jurisdiction and user type, returning
 * execute's Either of a failure or the response.
 */
package com.zaldatra.presentation.useCases

import api.CmsApi
import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.ComingSoonPageResponse

class ComingSoonUseCase(
    private val cmsApi: CmsApi,
) {
    suspend operator fun invoke(
        jurisdiction: String,
        userType: String,
    ): Either<FailureType, ComingSoonPageResponse> = execute {
        // Only jurisdiction and user type vary per call; device and content type are fixed.
        cmsApi.getComingSoonPage(
            device = "android",
            userType = userType,
            jurisdiction = jurisdiction,
            contentType = "markdown"
        )
    }
}
