/*
 * Turns a CMS header response into the screen's header state, or into null when the response or
 * its logo is missing, and pushes the result to the view model's UI state mapper.
 */
package com.zaldatra.presentation.core

import com.zaldatra.network.model.GetCmsHeaderContentResponse
import com.zaldatra.presentation.core.domain.MainScreenUiState

internal class HeaderContentMapper(
    private val viewModel: MainScreenViewModel,
) : suspend (GetCmsHeaderContentResponse?) -> Unit {
    override suspend fun invoke(response: GetCmsHeaderContentResponse?) {
        // A header is only shown when the CMS response carries a logo
        val logo = response?.logo
        val header = if (response != null && logo != null) {
            MainScreenUiState.Header(
                logo.path,
                response.icons?.map { icon ->
                    MainScreenUiState.Header.Icon(icon.path, icon.url, icon.isExternal)
                } ?: emptyList(),
            )
        } else {
            null
        }
        viewModel.uiStateMapper.updateHeader(header)
    }
}
