/*
 * Sorts a network call's Either result into usable or not: a failed call, or a successful one
 * whose NetworkResponse code differs from Constants.RESPONSE_CODE_DEFAULT, counts as an error.
 */
package util

import com.zaldatra.network.core.Constants
import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.model.NetworkResponse

/**
 * A successful call whose body reports an error: its code is not the default 0.
 */
val Either<FailureType, NetworkResponse>.hasFeatureFailure: Boolean
    get() = isSuccess && success.code != Constants.RESPONSE_CODE_DEFAULT

/**
 * The body of a successful call reports an error, so its content can't be used.
 */
fun Either<FailureType, NetworkResponse>.isInvalid(): Boolean = hasFeatureFailure

/**
 * isError also counts the Failure side, so it returns false only for a success that carries the
 * default code.
 */
object EitherUtils {
    /**
     * A failed call, or a successful one whose body reports an error.
     */
    fun isError(response: Either<FailureType, NetworkResponse>): Boolean =
        response.isFailure() || response.hasFeatureFailure
}
