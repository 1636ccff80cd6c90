/*
 * Adapts a ten-argument suspend transform to take three Triples plus one plain value. The nine
 * Triple components are passed first, in order, and t4 is passed unchanged as the tenth argument.
 */
package com.zaldatra.presentation.webview

internal fun combineSuspend18(
    transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
): suspend (
    Triple<Any?, Any?, Any?>,
    Triple<Any?, Any?, Any?>,
    Triple<Any?, Any?, Any?>,
    Any?,
) -> Any? = { t1, t2, t3, t4 ->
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
        t4,
    )
}
