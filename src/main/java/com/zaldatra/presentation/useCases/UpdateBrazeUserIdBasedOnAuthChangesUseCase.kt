/*
 * Keeps the Braze user in step with the app user by collecting the user flow on an IO-dispatched
 * scope and handing each emission to UserIdCollector.
 */
package com.zaldatra.presentation.useCases

import android.content.Context
import com.zaldatra.domain.core.UserHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateBrazeUserIdBasedOnAuthChangesUseCase(
    val context: Context,
    private val userHandler: UserHandler
) {


    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Each call launches another collector on the same scope.
     */
    fun syncBrazeUserId() {
        scope.launch {
            userHandler.getUserFlow().collect(
                UserIdCollector(this@UpdateBrazeUserIdBasedOnAuthChangesUseCase)
            )
        }
    }
}
