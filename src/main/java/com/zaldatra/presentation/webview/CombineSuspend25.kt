/*
 * Adapts an eight-argument suspend transform to take two Triples and a Pair. Their components are
 * flattened in order: three from t1, three from t2, then two from t3.
 */
package com.zaldatra.presentation.webview

internal fun combineSuspend25(
    transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
): suspend (
    Triple<Any?, Any?, Any?>,
    Triple<Any?, Any?, Any?>,
    Pair<Any?, Any?>,
) -> Any? = { t1, t2, t3 ->
    transform(
        t1.first,
        t1.second,
        t1.third,
        t2.first,
        t2.second,
        t2.third,
        t3.first,
        t3.second,
    )
}
