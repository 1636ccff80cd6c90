/*
 * Wraps the hasFeatureFailure extension property as an ordinary function that takes the network
 * result and returns what that property reports.
 */
package input2

import com.zaldatra.network.core.Either
import com.zaldatra.network.core.FailureType
import com.zaldatra.network.model.NetworkResponse
import util.hasFeatureFailure

object EitherHelper {
    /**
     * A successful call whose body reports an error code.
     */
    fun hasFeatureError(response: Either<FailureType, NetworkResponse>): Boolean = response.hasFeatureFailure
}
