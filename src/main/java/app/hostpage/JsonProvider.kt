/*
 * Exposes one lazily created, shared Json instance. It ignores unknown keys, accepts lenient input
 * and omits properties equal to their defaults when encoding.
 */
package app.hostpage

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

private val jsonLazy = lazy { createJson() }

val json: Json
    get() = jsonLazy.value

private fun createJson(): Json = Json {
    configureJson(builder = this)
}

private fun configureJson(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
    builder.encodeDefaults = false
    builder.isLenient = true
}
