package com.zaldatra.presentation.dev;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.g0_2;

public final class DevState {

    /**
     * All three flows start off or blank: false, no items, an empty string.
     */
    public final StateFlowImpl enabled = g0_2.a(Boolean.FALSE);
    public final StateFlowImpl items = g0_2.a(EmptyList.INSTANCE);
    public final StateFlowImpl input = g0_2.a("");

}
