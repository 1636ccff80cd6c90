/*
 * Ignores the given failure type, logs one fixed debug line and returns Log.d's result.
 */
package com.zaldatra.velvetec

import android.util.Log
import com.zaldatra.network.core.FailureType

internal object AuthValidateFailureLogger : (FailureType) -> Int {
    override fun invoke(failureType: FailureType): Int {
        return Log.d("VelveTec", "Ignore Auth/Validate API call error and retry")
    }
}
