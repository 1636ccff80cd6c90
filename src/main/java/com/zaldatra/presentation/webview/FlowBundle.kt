/*
 * Groups fifteen flows, each with its own element type, into a single value that can be passed or
 * destructured as one object. Each type parameter keeps its flow's type separate.
 */
package com.zaldatra.presentation.webview

import kotlinx.coroutines.flow.Flow

data class FlowBundle<T1,T2,T3,T4,T5,T6,T7,T8,T9,T10,T11,T12,T13,T14,T15>(
    val flow: Flow<T1>,
    val flow2: Flow<T2>,
    val flow3: Flow<T3>,
    val flow4: Flow<T4>,
    val flow5: Flow<T5>,
    val flow6: Flow<T6>,
    val flow7: Flow<T7>,
    val flow8: Flow<T8>,
    val flow9: Flow<T9>,
    val flow10: Flow<T10>,
    val flow11: Flow<T11>,
    val flow12: Flow<T12>,
    val flow13: Flow<T13>,
    val flow14: Flow<T14>,
    val flow15: Flow<T15>
) {
    /**
     * The string starts with the fixed label "MainScreenUiStateData", then lists each flow's own
     * string form in declaration order.
     */
    override fun toString(): String =
        "MainScreenUiStateData(flow=" + flow + ", flow2=" + flow2 + ", flow3=" + flow3 + ", flow4=" + flow4 +
            ", flow5=" + flow5 + ", flow6=" + flow6 + ", flow7=" + flow7 + ", flow8=" + flow8 +
            ", flow9=" + flow9 + ", flow10=" + flow10 + ", flow11=" + flow11 + ", flow12=" + flow12 +
            ", flow13=" + flow13 + ", flow14=" + flow14 + ", flow15=" + flow15 + ")"
}
