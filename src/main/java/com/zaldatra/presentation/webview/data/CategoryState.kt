/*
 * Screen states for a category area: empty, loading, or showing a title with a deposit amount.
 */
package com.zaldatra.presentation.webview.data

sealed class CategoryState {
    object Empty : CategoryState()

    object Loading : CategoryState()

    data class CategoryMode(
        val title: String,
        val depositAmount: String,
    ) : CategoryState()
}
