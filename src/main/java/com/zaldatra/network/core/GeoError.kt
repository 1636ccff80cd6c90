/*
 * Holds one geolocation rule failure with its message and retry flag, and writes it to an Android
 * Parcel that the creator reads back in the same field order.
 */
package com.zaldatra.network.core

import android.os.Parcel
import android.os.Parcelable

data class GeoError(val rule: String?,
                    val showRetry: Boolean?,
                    val message: String?,
                    val help: String? = "")
    : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(rule)
        // A presence int comes before the nullable flag: null writes only 0, while false writes 1
        // then 0, so the creator reads a second int only after a nonzero marker.
        if (showRetry == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showRetry) 1 else 0)
        }
        writeString(message)
        writeString(help)
    }

    companion object CREATOR : Parcelable.Creator<GeoError> {
        override fun createFromParcel(parcel: Parcel): GeoError {
            return GeoError(
                parcel.readString(),
                      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GeoError?> = arrayOfNulls(size)
    }
}
