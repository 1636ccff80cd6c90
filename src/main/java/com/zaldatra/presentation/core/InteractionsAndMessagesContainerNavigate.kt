/*
 * A navigation options block that sets launchSingleTop, so a destination already on top is not
 * duplicated.
 */
package com.zaldatra.presentation.core

import androidx.navigation.NavOptionsBuilder

private object InteractionsAndMessagesContainerNavigate :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
