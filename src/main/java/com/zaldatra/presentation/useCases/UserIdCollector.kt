/*
 * Forwards each non-null user ID from the user flow to Braze's changeUser; a null user or a null
 * ID changes nothing.
 */
package com.zaldatra.presentation.useCases

import com.braze.Braze
import com.zaldatra.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdCollector(private val useCase: UpdateBrazeUserIdBasedOnAuthChangesUseCase) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        value?.userId?.let { userId ->
            Braze.getInstance(useCase.context).changeUser(userId, null)
        }
    }
}
