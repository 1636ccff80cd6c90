/*
 * Groups four coroutine contexts so each kind of work can be given its own context.
 */
package com.zaldatra.domain.core

import kotlin.coroutines.CoroutineContext

data class AppCoroutineDispatchers(
    val io: CoroutineContext,
    val cpu: CoroutineContext,
    val network: CoroutineContext,
    val ui: CoroutineContext,
)
