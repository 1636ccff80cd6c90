/*
 * Fetches five pieces of CMS content for one jurisdiction, session and user type and publishes
 * each through a read-only StateFlow backed by a private MutableStateFlow. Calling invoke runs the
 * loaders one after another in the calling coroutine. Each loader writes its state only when the
 * response reports success, so a failed call leaves the previous value in place. The gambling
 * warning text is split into a phone link and display text.
 */
package com.zaldatra.domain.usecases

import api.CmsApi
import com.zaldatra.domain.core.removeAll
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.CmsTaxableWinningsResponse
import com.zaldatra.network.model.GetCmsContentResponse
import com.zaldatra.network.model.GetCmsHeaderContentResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GetRegulatoryInfoPerJurisdictionUseCase(
    private val cmsApi: CmsApi
) {

    /**
     * Holds the phone link first and the display text second; both start as empty strings.
     */
    private val gamblingPairState = MutableStateFlow(Pair("", ""))
    val gamblingPair: StateFlow<Pair<String, String>> = gamblingPairState.asStateFlow()

    private val mainMenuItemsState = MutableStateFlow<GetCmsContentResponse?>(null)
    val mainMenuItems: StateFlow<GetCmsContentResponse?> = mainMenuItemsState.asStateFlow()


    private val headerContentState = MutableStateFlow<GetCmsHeaderContentResponse?>(null)
    val headerContent: StateFlow<GetCmsHeaderContentResponse?> = headerContentState.asStateFlow()

    private val dgeVideoState = MutableStateFlow<String?>(null)
    val dgeVideo: StateFlow<String?> = dgeVideoState.asStateFlow()

    private val taxableWinningsState = MutableStateFlow<CmsTaxableWinningsResponse?>(null)
    val taxableWinnings: StateFlow<CmsTaxableWinningsResponse?> = taxableWinningsState.asStateFlow()

    /**
     * The loads run one after another, so a slow call delays every later one; the dgeVideo request
     * takes only userType.
     */
    suspend operator fun invoke(jurisdiction: String, sessionId: String, userType: String ) {
        loadGamblingPair(jurisdiction, sessionId, userType)
        loadMainMenuItems(jurisdiction, sessionId, userType)
        loadHeaderContent(jurisdiction, sessionId, userType)
        loadDgeVideo(userType)
        loadTaxableWinningsInfo(jurisdiction, sessionId, userType)
    }

    private suspend fun loadDgeVideo(userType: String) {
        val response = execute {
            cmsApi.dgeVideo(userType)
        }
        if (response.isSuccess) {
            // A success with null media is ignored, which keeps any earlier value instead of
            // clearing it.
            response.success.media?.let {
                dgeVideoState.value = it
            }
        }
    }

    private suspend fun loadGamblingPair(jurisdiction: String, sessionId: String, userType: String) {
        val response = execute {
            cmsApi.gamblingWarning("android", userType, jurisdiction, sessionId)
        }
        if (response.isSuccess) {
            // Null content yields a pair of two empty strings.
            gamblingPairState.value = response.success.content?.let { text ->

                // Pull the number out of a "(tel:...)" link and strip the link from the text
                var number = ""
                // Example: for "Call (tel:1800) now" the index is 5, the text after the prefix is
                // "1800) now", and number becomes "1800", giving phone "tel:1800". Without a tel
                // link, number stays empty and phone is just "tel:".
                if (text.contains("(tel:") && text.contains(")")) {
                    number = text.indexOf("(tel:").takeIf { it != -1 }?.let {
                        text.substring(it + "(tel:".length).substringBefore(")")
                    } ?: text.substringBefore(")")
                }

                val phone =
                    "tel:$number"

                var address = text.removeAll(setOf(phone))
                val uri = "tel:"

                // Comparing with the bare "tel:" skips the trim when no number was found; the trim
                // removes exactly two characters starting at the first "(" in the remaining text.
                if (uri != phone && address.contains("(")) {
                    // Drop the parentheses left empty once the link is removed
                    val startIndex = address.indexOf("(")
                    val endIndex = startIndex + 2
                    address = address.removeRange(startIndex, endIndex)
                }

                phone to address
            } ?: "" to ""
        }
    }

    private suspend fun loadMainMenuItems(jurisdiction: String, sessionId: String, userType: String) {
        val response = execute {
            cmsApi.mainMenuItems("android", userType, jurisdiction, sessionId)
        }
        if (response.isSuccess) {
            // The whole response is stored as returned, with no filtering.
            mainMenuItemsState.value = response.success
        }
    }

    private suspend fun loadHeaderContent(jurisdiction: String, sessionId: String, userType: String) {
        val response = execute {
            cmsApi.headerContent("android", userType, jurisdiction, sessionId)
        }
        if (response.isSuccess) {
            headerContentState.value = response.success
        }
    }

    private suspend fun loadTaxableWinningsInfo(jurisdiction: String, sessionId: String, userType: String) {
        val response = execute {
            cmsApi.taxableWinnings("android", userType, jurisdiction, sessionId)
        }
        if (response.isSuccess) {
            taxableWinningsState.value = response.success
        }
    }
}
