package app.json

import com.squareup.moshi.JsonReader
import okio.BufferedSource

/**
 * Reads one JSON document with Moshi's JsonReader. toValue() gives it as plain maps, lists,
 * strings, numbers and booleans.
 */
object JsonParser {
    fun parse(source: BufferedSource): Document = Document(JsonReader.of(source))

    class Document(private val reader: JsonReader) {
        fun toValue(): Any? = reader.readJsonValue()
    }
}
