/*
 * Reads and writes BuildBonusesResponse as a JSON object with the keys type and value, passing
 * each field to an adapter taken from the Moshi instance at construction. fromJson requires type
 * to be present and non-null, accepts a null or absent value, and skips unknown keys. toJson
 * always writes both keys, in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import betting.MultiplierType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class BuildBonusesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuildBonusesResponse>() {
    /**
     * The index of each name here is the case that fromJson matches: 0 is type and 1 is value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")
    private val typeAdapter: JsonAdapter<MultiplierType> = moshi.adapter(MultiplierType::class.java, emptySet(), "type")
    private val valueAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(BuildBonusesResponse)"

    override fun fromJson(reader: JsonReader): BuildBonusesResponse {
        reader.beginObject()
        var type: MultiplierType? = null
        var value: BigDecimal? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for type fails here, before the end of the object is
                // reached.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> value = valueAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return BuildBonusesResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value: BuildBonusesResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type"); typeAdapter.toJson(writer, value.type)
        writer.name("value"); valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
