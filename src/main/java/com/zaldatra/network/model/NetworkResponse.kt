/*
 * Sealed base for the response models, so its subclasses are fixed at compile time and each
 * exposes an integer code.
 */
package com.zaldatra.network.model

sealed class NetworkResponse {
    abstract val code: Int
}
