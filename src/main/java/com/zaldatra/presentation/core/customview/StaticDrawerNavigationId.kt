/*
 * Identifiers for the two fixed drawer entries, Environments and Support.
 */
package com.zaldatra.presentation.core.customview

enum class StaticDrawerNavigationId {
    Environments,
    Support,
}
