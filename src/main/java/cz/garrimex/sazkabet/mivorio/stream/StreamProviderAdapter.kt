/*
 * Translates provider names between JSON strings and DataProvider values through one shared table,
 * which both directions read.
 */
package cz.garrimex.sazkabet.mivorio.stream

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import dataprovider.DataProvider

object StreamProviderAdapter {
    private val providersByJson: Map<String, DataProvider> = mapOf(
        "BETRADAR" to DataProvider.BETRADAR,
        "PERFORM" to DataProvider.PERFORM,
    )

    @FromJson
    fun fromJson(value: String): DataProvider {
        // Unknown names, such as "OTHER", fall back to BETRADAR instead of failing.
        return providersByJson.getOrDefault(
            key = value,
            defaultValue = DataProvider.BETRADAR,
        )
    }

    @ToJson
    fun toJson(value: DataProvider): String {
        return providersByJson.entries.first { it.value == value }.key
    }
}
