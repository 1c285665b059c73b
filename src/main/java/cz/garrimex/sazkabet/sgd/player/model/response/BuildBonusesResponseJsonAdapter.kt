/*
 * Converts BuildBonusesResponse to and from JSON with Moshi, delegating each field to an adapter
 * fetched once from the Moshi instance at construction. fromJson walks the object's names,
 * matching each one by its position in the options table, and builds the response only after the
 * closing brace. A null or missing "type" throws, while "value" may be absent or null. toJson
 * writes both names in a fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import betting.MultiplierType as BonusType
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class BuildBonusesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BuildBonusesResponse>() {
    /**
     * The index of each name here is the case number matched in fromJson, so reordering these
     * names would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val typeAdapter: JsonAdapter<BonusType> =
        moshi.adapter(BonusType::class.java, emptySet(), "type")

    private val valueAdapter: JsonAdapter<BigDecimal?> = 
        moshi.adapter(BigDecimal::class.java, emptySet(), "value")

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BuildBonusesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BuildBonusesResponse {
        var type: BonusType? = null
        var value: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "type" fails at once, with an error that names the field and the
                // reader's current path.
                0 -> type = typeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // value null.
                1 -> value = valueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a name repeats, the last value read is kept; a "type" that never appeared reaches the
        // missingProperty throw.
        return BuildBonusesResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, response: BuildBonusesResponse?) {
        if (response == null) {
            // Nulls are refused rather than written; callers that need null output wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, response.type)

        writer.name("value")
        valueAdapter.toJson(writer, response.value)

        writer.endObject()
    }
}
