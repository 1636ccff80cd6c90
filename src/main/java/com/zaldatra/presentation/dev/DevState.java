/*
 * Holds mutable state for a developer screen as three observable flows: an enabled switch starting
 * false, a list of environments starting empty, and a text input starting blank.
 */
package com.zaldatra.presentation.dev;

import com.zaldatra.network.core.Environment;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DevState {

    public final MutableStateFlow<Boolean> enabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<List<Environment>> items = StateFlowKt.MutableStateFlow(Collections.emptyList());
    public final MutableStateFlow<String> input = StateFlowKt.MutableStateFlow("");

}
