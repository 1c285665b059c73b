/*
 * Converts JSON strings to OpenInType and back for Moshi, with one lookup map serving both
 * directions.
 */
package cz.garrimex.sazkabet.user.appconfig.moshiadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import openin.OpenInType

internal object OpenInAdapter {

    private val valuesByJson = mapOf(
        "webview" to OpenInType.WEBVIEW,
        "browser" to OpenInType.BROWSER,
    )

    @FromJson
    fun fromJson(value: String): OpenInType = valuesByJson
        .getOrDefault(value, OpenInType.WEBVIEW)

    @ToJson
    fun toJson(value: OpenInType): String = valuesByJson
        .entries
        .first { it.value == value }
        .key
}
