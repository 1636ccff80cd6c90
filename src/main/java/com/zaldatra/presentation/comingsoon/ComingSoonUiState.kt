/*
 * Immutable snapshot of the coming-soon page: a loading flag plus four strings; blank image URLs
 * mean bundled fallbacks.
 */
package com.zaldatra.presentation.comingsoon

data class ComingSoonUiState(
    val isLoading: Boolean,
    val background: String,
    val logo: String,
    val heading: String,
    val text: String
)
