/*
 * Converts PlayerOutcomeTag to and from JSON, mapping the JSON key "name" to the Kotlin property
 * type. Both fields must be present and non-null. Decoding ScoreType is left to whatever adapter
 * the Moshi instance holds for that type. toJson writes "name" then "value".
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import betting.ScoreType
import com.squareup.moshi.internal.Util

class PlayerOutcomeTagJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerOutcomeTag>() {
    /**
     * Index 0 is "name", which fills type, and index 1 is "value"; the property name "type" never
     * appears in the JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val typeAdapter: JsonAdapter<ScoreType> =
        moshi.adapter(ScoreType::class.java, emptySet(), "type")

    private val valueAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerTelveFenTag)"

    override fun fromJson(reader: JsonReader): PlayerOutcomeTag {
        reader.beginObject()

        var type: ScoreType? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name the property first and the JSON key second, so a null here reports
                // type together with "name".
                0 -> type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "name", reader)
                1 -> value = valueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A tag that has only "value" fails on type first, because the arguments are checked in
        // order.
        return PlayerOutcomeTag(
                type = type ?: throw Util.missingProperty("type", "name", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerOutcomeTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.beginObject()
        writer.name("name")
        typeAdapter.toJson(writer, value_.type)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
