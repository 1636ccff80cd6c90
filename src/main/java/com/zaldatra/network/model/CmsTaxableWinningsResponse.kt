/*
 * Carries content fields for a screen: title, media, body text and two buttons. Every field is
 * nullable, so any of them may be absent.
 */
package com.zaldatra.network.model

data class CmsTaxableWinningsResponse(
    val title: String?,
    val image: String?,
    val video: String?,
    val subtitle: String?,
    val text: String?,
    val buttonText: String?,
    val secondaryButtonText: String?,
    val secondaryButtonUrl: String?,
)
