/*
 * Converts PlayerBetBonus to and from a JSON object with the keys percentage and monetaryValue.
 * Reading scans the keys into locals and builds the object only after endObject. Writing emits
 * both keys in a fixed order through one BigDecimal adapter, which comes from the Moshi instance
 * passed to the constructor.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PlayerBetBonusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerBetBonus>() {
    /**
     * selectName returns 0 for percentage, 1 for monetaryValue and -1 for any other key, so this
     * order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("percentage", "monetaryValue")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "percent")

    override fun fromJson(reader: JsonReader): PlayerBetBonus {
        var percent: BigDecimal? = null
        var monetaryValue: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once, and the error names both the
                    // Kotlin property and the JSON key.
                    percent = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent",
                        "percentage", reader)
                }
                1 -> {
                    monetaryValue = bigDecimalAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("monetaryValue", "monetaryValue", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws here, so {"percentage": 10}
        // fails on monetaryValue. If a key is repeated, the last value wins.
        return PlayerBetBonus(
            percent = percent ?: throw Util.missingProperty("percent", "percentage", reader),
            monetaryValue = monetaryValue ?: throw Util.missingProperty("monetaryValue", "monetaryValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerBetBonus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percentage")
        bigDecimalAdapter.toJson(writer, value_.percent)
        writer.name("monetaryValue")
        bigDecimalAdapter.toJson(writer, value_.monetaryValue)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PlayerBetBonus").append(')')
    }
}
