/*
 * Adapts a fifteen-argument suspend transform so it takes five Triples instead. Each Triple is
 * spread as first, second, third, so transform receives t1.first through t5.third in order. The
 * returned suspend lambda adds no checks and returns whatever transform returns.
 */
package com.zaldatra.presentation.webview

internal fun combineSuspend11(
    transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
): suspend (
    Triple<Any?, Any?, Any?>,
    Triple<Any?, Any?, Any?>,
    Triple<Any?, Any?, Any?>,
    Triple<Any?, Any?, Any?>,
    Triple<Any?, Any?, Any?>,
) -> Any? = { t1, t2, t3, t4, t5 ->
    transform(
        t1.first,
        t1.second,
        t1.third,
        t2.first,
        t2.second,
        t2.third,
        t3.first,
        t3.second,
        t3.third,
        t4.first,
        t4.second,
        t4.third,
        t5.first,
        t5.second,
        t5.third,
    )
}
