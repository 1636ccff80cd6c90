/*
 * Converts InteractionType constants to and from the server's string codes for Gson. Reading maps
 * four known codes to their constants and any other string to UNDEFINED. Writing reverses that, so
 * a round trip keeps those four constants, while any other constant is written as "" and reads
 * back as UNDEFINED.
 */
package app.geo

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.zaldatra.network.model.InteractionType

class InteractionTypeAdapter : TypeAdapter<InteractionType>() {
    override fun read(jsonReader: JsonReader): InteractionType {
        // Matching is exact and case-sensitive, so "rg-phase-2" falls through to UNDEFINED.
        return when (jsonReader.nextString()) {
            "nj-deposit-threshold" -> InteractionType.NJ_DEPOSIT_THRESHOLD
            "nj-deposit-threshold-reminder" -> InteractionType.NJ_DEPOSIT_THRESHOLD_REMINDER
            "w2g-ringfence" -> InteractionType.TAXABLE_WINNINGS
            "RG-phase-2" -> InteractionType.DGE_SE_VIDEO
            else -> InteractionType.UNDEFINED
        }
    }

    /**
     * The inverse of read; constants with no server string are written as "".
     */
    override fun write(jsonWriter: JsonWriter, value: InteractionType) {
        jsonWriter.value(
            when (value) {
                InteractionType.TAXABLE_WINNINGS -> "w2g-ringfence"
                InteractionType.NJ_DEPOSIT_THRESHOLD -> "nj-deposit-threshold"
                InteractionType.NJ_DEPOSIT_THRESHOLD_REMINDER -> "nj-deposit-threshold-reminder"
                InteractionType.DGE_SE_VIDEO -> "RG-phase-2"
                else -> ""
            }
        )
    }
}
