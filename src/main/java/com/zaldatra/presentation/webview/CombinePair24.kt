/*
 * Suspend function object that packs its two arguments, nulls included, into a Pair in order.
 */
package com.zaldatra.presentation.webview

internal object CombinePair24 : suspend (Any?, Any?) -> Pair<Any?, Any?> {
    override suspend operator fun invoke(
        t1: Any?,
        t2: Any?,
    ): Pair<Any?, Any?> {
        return Pair(t1, t2)
    }
}
