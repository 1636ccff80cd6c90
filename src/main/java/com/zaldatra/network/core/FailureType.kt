package com.zaldatra.network.core

sealed class FailureType {

    //when the request fails or returns no usable body
    object ServerFailure : FailureType()

    //refer error code frm api
    data class FeatureFailure(val code: Int) : FailureType()

    /**
     * Built only from an unsuccessful geo call whose error body contains troubleshooter entries.
     */
    data class VelveTecError(
        val errorType: String,
        val jurisdictionSwitch: Boolean,
        val bufferZone: Boolean,
        val error: List<GeoError>
    ) : FailureType()
}
