package com.zaldatra.network.core

/**
 * Interface for abstracting the error handling logic.
 */
interface ApiErrorHandler {
    /** Handles server-related failures. */
    fun handleServerFailure(failure: FailureType.ServerFailure)

    /** Handles feature-specific failures. */
    fun handleFeatureFailure(failure: FailureType.FeatureFailure)

    /**
     * The default is a no-op, so VelveTec errors are dropped unless an implementer overrides
     * this.
     */
    fun handleVelveTecErrors(failure: FailureType.VelveTecError) {}

    /**
     * Routes incoming [failure] to the appropriate handler based on its [FailureType].
     */
    fun handleFailure(failure: FailureType) {
        // Failure types without a branch here fall through to else and are ignored.
        when (failure) {
            is FailureType.ServerFailure -> handleServerFailure(failure)
            is FailureType.FeatureFailure -> handleFeatureFailure(failure)
            is FailureType.VelveTecError -> handleVelveTecErrors(failure)
            else -> {}
        }
    }

}
