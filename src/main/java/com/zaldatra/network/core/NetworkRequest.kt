/*
 * Runs a suspending Retrofit call and turns its Response into Either: the body becomes Success,
 * and any problem becomes a FailureType wrapped in Failure. Both entry points handle exceptions
 * the same way. They differ only in how an unsuccessful status is classified, since the geo
 * variant inspects the error body for troubleshooter data.
 */
package com.zaldatra.network.core

import com.google.gson.Gson
import com.zaldatra.network.core.Either.Failure
import com.zaldatra.network.core.Either.Success
import app.geo.GeoErrors
import kotlinx.serialization.SerializationException
import retrofit2.Response
import java.io.IOException

suspend fun <T : Any?> execute(
    getResponse: suspend () -> Response<T>
): Either<FailureType, T> {
    // IO and serialization exceptions from the call or from parsing both become ServerFailure; any
    // other exception reaches the caller.
    return try {
        parse(getResponse())
    } catch (exception: IOException) {
        Failure(FailureType.ServerFailure)
    } catch (exception: SerializationException) {
        Failure(FailureType.ServerFailure)
    }
}

/**
 * Like execute, but an unsuccessful response may become VelveTecError instead of ServerFailure.
 */
suspend fun <T : Any?> executeGeoCall(
    getResponse: suspend () -> Response<T>
): Either<FailureType, T> {
    return try {
        parseGeoResponse(getResponse())
    } catch (exception: IOException) {
        Failure(FailureType.ServerFailure)
    } catch (exception: SerializationException) {
        Failure(FailureType.ServerFailure)
    }
}

private fun <T> parse(response: Response<T>): Either<FailureType, T> {
    if (!response.isSuccessful) {
        val errorCode = response.code()
        // Only these two status codes keep their number as FeatureFailure; every other
        // unsuccessful code becomes ServerFailure.
        if (errorCode == Constants.MAINTENANCE_ERROR_CODE || errorCode == Constants.FORCE_LOGOUT_ERROR_CODE) {
            return Failure(FailureType.FeatureFailure(errorCode))
        }
        return Failure(FailureType.ServerFailure)
    }
    // A successful response whose body is null still counts as ServerFailure.
    val body = response.body()
    return if (body != null) {
        Success(body)
    } else {
        Failure(FailureType.ServerFailure)
    }
}

private fun <T> parseGeoResponse(response: Response<T>): Either<FailureType, T> {
    val json = response.errorBody()?.string()
    if (!response.isSuccessful) {
        // geolocation errors carry a troubleshooter list in the error body
        if (json?.contains("troubleshooter") == true) {
            val gson = Gson()
            val geoErrors = gson.fromJson(json, GeoErrors::class.java)

            // Missing fields get defaults: bufferZone becomes false and a null troubleshooter
            // becomes an empty list, while each entry's text becomes the GeoError message.
            val geoErrorResponse = GeoErrorResponse(
                geoErrors.errorType ?: "",
                geoErrors.jurisdictionSwitch,
                geoErrors.bufferZone ?: false,
                geoErrors.troubleshooter?.map {
                        GeoError(
                            it?.rule,
                            it?.showRetry,
                            it?.text
                        )
                    } ?: listOf()
            )

            return Failure(FailureType.VelveTecError(
                geoErrorResponse.errorType,
                geoErrorResponse.jurisdictionSwitch,
                geoErrorResponse.bufferZone,
                geoErrorResponse.errorsList)
            )
        }
        return Failure(FailureType.ServerFailure)
    }
    val body = response.body()
    return if (body != null) {
        Success(body)
    } else {
        Failure(FailureType.ServerFailure)
    }
}
