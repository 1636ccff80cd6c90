/*
 * Pairs the given flag with the user's balance, using an empty string when the user or the balance
 * is null.
 */
package com.zaldatra.presentation.core

import com.zaldatra.domain.model.User

internal class BalancePairMapper : suspend (User?, Boolean) -> Pair<Boolean, String> {
    override suspend fun invoke(user: User?, value: Boolean) =
        Pair<Boolean, String>(value, user?.balance.orEmpty())
}
