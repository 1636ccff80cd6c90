/*
 * Provides helpers for the web screen. Two functions merge more flows than the typed five-flow
 * combine overload allows by nesting combine calls, and an extension opens a URL in another app.
 * As with combine itself, the merged flow emits nothing until every source flow has emitted at
 * least once. After that, it reruns the transform with the latest value of each flow whenever any
 * one of them emits. For example, if flow8 never emits, combineLoginUiState never emits either.
 */
package com.zaldatra.presentation.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.FileUriExposedException
import android.util.Log
import kotlinx.coroutines.flow.combine

// Combines eight flows by grouping them into triples and a pair, then unpacking them for the transform.
internal fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combineLoginUiState(
    data: LoginUiStateData<T1, T2, T3, T4, T5, T6, T7, T8>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R,
) = combine(
    combine(data.flow, data.flow2, data.flow3) { t,
      u,
      v ->
        Triple(t, u, v)
    },
    combine(data.flow4, data.flow5, data.flow6) { t,
      u,
      v ->
        Triple(t, u, v)
    },
    combine(
        data.flow7,
        data.flow8,
    ) { t, u ->
        Pair(t, u)
    },
) { t, u, v ->
    transform(t.first, t.second, t.third, u.first, u.second, u.third, v.first, v.second)
}


// Combines fifteen flows by grouping them into five triples, then unpacking them for the transform.
internal fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, R> combineWebScreenState(
    data: FlowBundle<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15) -> R,
) = combine(
    combine(data.flow, data.flow2, data.flow3) { t,
      u,
      v ->
        Triple(t, u, v)
    },
    combine(data.flow4, data.flow5, data.flow6) { t,
      u,
      v ->
        Triple(t, u, v)
    },
    combine(data.flow7, data.flow8, data.flow9) { t,
      u,
      v ->
        Triple(t, u, v)
    },
    combine(data.flow10, data.flow11, data.flow12) { t,
      u,
      v ->
        Triple(t, u, v)
    },
    combine(data.flow13, data.flow14, data.flow15) { t,
      u,
      v ->
        Triple(t, u, v)
    },
) { t, u, v, w, x ->
    transform(
        t.first, t.second, t.third,
        u.first, u.second, u.third,
        v.first, v.second, v.third,
        w.first, w.second, w.third,
        x.first, x.second, x.third,
    )
}

/**
 * Sends an ACTION_VIEW intent for the URL and catches the two expected failures, only logging
 * them, so the caller gets no signal either way; any other exception still propagates.
 */
fun Context.openUrl(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.e("WHG", " no activity that can handle intent")
        return
    } catch (e: FileUriExposedException) {
        // Raised when the parsed URI uses the file scheme and is exposed to another app, which the
        // platform's strict-mode policy rejects.
        Log.d("WHG", "FileUriExposedException")
        return
    }
}
