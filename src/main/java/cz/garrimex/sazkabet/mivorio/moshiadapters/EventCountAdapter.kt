/*
 * Converts between a JSON object mapping string keys to integer counts and an EventCountResponse
 * holding one key and count, as a Moshi adapter.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.EventCountResponse

internal object EventCountAdapter {

    // Only the first entry of the map is read
    @FromJson
    fun fromJson(value: Map<String, Int>): EventCountResponse? {
        // An empty map yields null instead of a response.
        return value.entries.firstOrNull()?.let {
            EventCountResponse(
                key = it.key,
                value = it.value
            )
        }
    }

    @ToJson
    fun toJson(value: EventCountResponse): Map<String, Int> {
        // Always writes a one-entry object, so reading then writing keeps only the first pair.
        return mapOf(value.key to value.value)
    }
}
