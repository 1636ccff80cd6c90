/*
 * Suspend function object that returns its three arguments, nulls included, as a Triple in order.
 */
package com.zaldatra.presentation.webview

internal object CombineTriple10 : suspend (Any?, Any?, Any?) -> Triple<Any?, Any?, Any?> {
    override suspend operator fun invoke(
        t1: Any?,
        t2: Any?,
        t3: Any?
    ): Triple<Any?, Any?, Any?> {
        return Triple(t1, t2, t3)
    }
}
