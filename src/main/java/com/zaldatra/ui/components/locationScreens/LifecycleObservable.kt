/*
 * Turns a Lifecycle's event stream into Compose State holding the latest event, so composables can
 * key effects on it. The value stays ON_ANY until the first event arrives.
 */
package com.zaldatra.ui.components.locationScreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle

@Composable
fun Lifecycle.observeAsState(): State<Lifecycle.Event?> {
    val state = remember {
        mutableStateOf<Lifecycle.Event>(Lifecycle.Event.ON_ANY)
    }

    // Keyed on the lifecycle, so a different lifecycle swaps the observer. onDispose removes it,
    // so events stop updating state after the caller leaves composition.
    DisposableEffect(this) {
        val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
            state.value = event
        }

        this@observeAsState.addObserver(observer)

        onDispose {
            this@observeAsState.removeObserver(observer)
        }
    }

    return state
}
