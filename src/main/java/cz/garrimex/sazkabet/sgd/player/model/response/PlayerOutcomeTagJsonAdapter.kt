/*
 * Converts PlayerOutcomeTag to and from JSON. The JSON key name carries the tag's type property
 * and the key value carries its string. fromJson takes both keys in any order and skips unknown
 * keys. Both must be present and non-null. toJson writes name, then value.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import betting.ScoreType as OutcomeTag
import com.squareup.moshi.internal.Util

class PlayerOutcomeTagJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerOutcomeTag>() {
    /**
     * Index 0 is the name key, read into type; index 1 is value. The when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")
    /**
     * The element type is the ScoreType imported under the OutcomeTag alias; errors name the
     * property type.
     */
    private val typeAdapter: JsonAdapter<OutcomeTag> = moshi.adapter<OutcomeTag>(OutcomeTag::class.java, emptySet(), "type")
    private val valueAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): PlayerOutcomeTag {
        var type: OutcomeTag? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors pair the Kotlin property type with the JSON key name, since the two
                    // differ.
                    type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "name", reader)
                }
                1 -> {
                    value = valueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"value":"x"} with no name key reaches here with type null, so missingProperty
        // is thrown for type.
        return PlayerOutcomeTag(
            type = type ?: throw Util.missingProperty("type", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerOutcomeTag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        typeAdapter.toJson(writer, value.type)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * 41 = 21 for "GeneratedJsonAdapter(" + 19 for "PlayerTelveFenTag" + 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PlayerTelveFenTag").append(')')
    }
}
