/*
 * Holds win, loss and elapsed minutes as strings, plus a show-dialog flag.
 */
package com.zaldatra.domain.model

data class RealityCheckData(
    val win: String,
    val loss: String,
    val timeInMinutes: String,
    val shouldShowDialog: Boolean,
)
