/*
 * Wraps each AuthValidateApi call in execute, which yields an Either of FailureType or the
 * response. For checkJurisdiction, executeAuthValidate and validateSession, a result flagged by
 * hasFeatureFailure is replaced by a FeatureFailure holding the response's code. Any other result,
 * including other failures, is returned just as execute gave it. The class keeps no state beyond
 * the API, so its calls need no order.
 */
package com.zaldatra.domain.data

import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.core.execute
import com.zaldatra.network.model.AuthValidateRequest
import com.zaldatra.network.model.CheckJurisdictionRequest
import com.zaldatra.network.model.CreateSessionResponse
import com.zaldatra.network.model.JurisdictionCheckResponse
import com.zaldatra.network.model.RevokeGeoLeaseRequest
import com.zaldatra.network.model.RevokeGeoLeaseResponse
import com.zaldatra.network.model.ValidateSessionRequest
import com.zaldatra.network.model.ValidateSessionResponse
import util.hasFeatureFailure
import api.AuthValidateApi

/**
 * Repository for auth validation operations.
 * Handles feature failure mapping for checkJurisdiction, executeAuthValidate and validateSession.
 */
class AuthValidateRepository(private val authValidateApi: AuthValidateApi) {

    /**
     * Both brandId and sessionId go into one CheckJurisdictionRequest.
     */
    suspend fun checkJurisdiction(brandId: Int, sessionId: String): Either<FailureType, JurisdictionCheckResponse> {
        val result = execute { authValidateApi.checkJurisdiction(CheckJurisdictionRequest(brandId, sessionId)) }
        return if (result.hasFeatureFailure) {
            // This reads result.success, so the branch assumes hasFeatureFailure is true only when
            // a response body is present; its code becomes the failure payload.
            Either.Failure(FailureType.FeatureFailure(result.success.code))
        } else {
            result
        }
    }

    suspend fun executeAuthValidate(sessionId: String): Either<FailureType, CreateSessionResponse> {
        val result = execute {
            // The session id is sent as sessionid, and detectIpSwitch is always false for this
            // call.
            authValidateApi.authValidate(
                AuthValidateRequest(
                    sessionid = sessionId,
                    detectIpSwitch = false
                )
            )
        }
        return if (result.hasFeatureFailure) {
            Either.Failure(FailureType.FeatureFailure(result.success.code))
        } else {
            result
        }
    }

    /**
     * No hasFeatureFailure check runs here, so the Either from execute is returned unchanged.
     */
    suspend fun revokeGeoLease(sessionId: String): Either<FailureType, RevokeGeoLeaseResponse> {
        return execute { authValidateApi.revokeGeoLease(RevokeGeoLeaseRequest(sessionId)) }
    }

    suspend fun validateSession(sessionId: String): Either<FailureType, ValidateSessionResponse> {
        val result = execute {
            authValidateApi.validateSession(ValidateSessionRequest(sessionId))
        }
        // The mapping is the same as in checkJurisdiction, so a flagged validation reply reaches
        // callers as a Failure rather than a Success.
        return if (result.hasFeatureFailure) {
            Either.Failure(FailureType.FeatureFailure(result.success.code))
        } else {
            result
        }
    }
}
