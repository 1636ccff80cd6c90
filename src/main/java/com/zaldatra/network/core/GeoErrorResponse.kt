/*
 * Bundles a geolocation error type, two boolean flags and a list of GeoError entries into one
 * Parcelable. The scalar fields are written first, then a count-prefixed list, and the creator
 * rebuilds them in the same order.
 */
package com.zaldatra.network.core

import android.os.Parcel
import android.os.Parcelable

data class GeoErrorResponse(val errorType: String,
                            val jurisdictionSwitch: Boolean,
                            val bufferZone: Boolean,
                            val errorsList: List<GeoError>)
    : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(errorType)
        writeInt(if (jurisdictionSwitch) 1 else 0)
        writeInt(if (bufferZone) 1 else 0)

        // The size prefix tells the creator how many nested GeoError records follow; an empty list
        // writes only the 0.
        out.writeInt(errorsList.size)
        errorsList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GeoErrorResponse> {
        override fun createFromParcel(parcel: Parcel): GeoErrorResponse {
            val errorType = parcel.readString()
            // Booleans travel as ints, so any nonzero value reads back as true.
            val jurisdictionSwitch = parcel.readInt() != 0
            val bufferZone = parcel.readInt() != 0

            val size = parcel.readInt()
            val errorList = mutableListOf<GeoError>()
            for (i in 0 until size) {
                // Each nested read continues from the parcel's current position, right after the
                // previous record.
                val geoError = GeoError.CREATOR.createFromParcel(parcel)
                errorList += geoError
            }
            return GeoErrorResponse(errorType!!, jurisdictionSwitch,bufferZone, errorList)
        }

        override fun newArray(size: Int): Array<GeoErrorResponse?> = arrayOfNulls(size)
    }
}
