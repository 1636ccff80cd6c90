/*
 * Four destination kinds as enum constants, in declaration order.
 */
package com.zaldatra.ui.components.toolbar

enum class DestinationType {
    MainDestination,
    SecondaryDestination,
    SecondaryMenuDestination,
    LoginDestination
}
