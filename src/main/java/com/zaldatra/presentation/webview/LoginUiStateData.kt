/*
 * Holds eight flows of any types in one value so that combineLoginUiState can take them as a
 * single argument.
 */
package com.zaldatra.presentation.webview

import kotlinx.coroutines.flow.Flow

data class LoginUiStateData<T1, T2, T3, T4, T5, T6, T7, T8>(
    val flow: Flow<T1>,
    val flow2: Flow<T2>,
    val flow3: Flow<T3>,
    val flow4: Flow<T4>,
    val flow5: Flow<T5>,
    val flow6: Flow<T6>,
    val flow7: Flow<T7>,
    val flow8: Flow<T8>,
)
