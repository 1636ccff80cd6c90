package com.zaldatra.presentation.core

import androidx.navigation.NavOptionsBuilder

import kotlin.jvm.internal.Lambda

/**
 * Passed as a navigate() options block, so reopening this destination does not stack a second copy
 * on top.
 */
private object InteractionsAndMessagesContainerNavigate :
    Lambda<Unit>(1),
    (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
