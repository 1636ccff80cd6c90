/*
 * Fetches the balance for a session id through the balance API and hands back an Either that
 * callers branch on.
 */
package com.zaldatra.presentation.webview.data

import api.AccountBalanceApi
import com.zaldatra.domain.core.UserHandler
import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.UserBalanceRequest
import com.zaldatra.network.model.UserBalanceResponse
import util.isInvalid

class AccountBalanceRepository(
    private val accountBalanceApi: AccountBalanceApi,
    userHandler: UserHandler,
) {
    suspend fun getBalance(sessionId: String): Either<FailureType, UserBalanceResponse> {
        val response = execute {
            accountBalanceApi.getUserBalance(
                UserBalanceRequest(
                    type = "getbalance",
                    sessionid = sessionId,
                ),
            )
        }

        // A result flagged by isInvalid is replaced with a generic ServerFailure, which drops
        // whatever failure or payload it held; any other result passes through unchanged.
        return if (response.isInvalid()) {
            Either.Failure(
                FailureType.ServerFailure,
            )
        } else {
            response
        }
    }
}
