/*
 * Converts PlayerBetCashoutOffer to and from a JSON object with the keys available and value. The
 * available key is required, while value may be null or absent. Reading collects the keys into
 * locals before building the object, and writing always emits both keys in that order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PlayerBetCashoutOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerBetCashoutOffer>() {
    /**
     * Index 0 is available and index 1 is value, matching the when branches. Any other key yields
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("available", "value")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "available")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "value")

    override fun fromJson(reader: JsonReader): PlayerBetCashoutOffer {
        var available: Boolean? = null
        var value_: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    available = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("available", "available", reader)
                }
                1 -> {
                    // There is no null check here, so a JSON null and a missing value key both
                    // leave value null. A later duplicate key overrides an earlier one.
                    value_ = bigDecimalAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unlisted keys are skipped together with their values rather than failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only available is checked for presence. For example, {"value": 5} throws missingProperty
        // for available.
        return PlayerBetCashoutOffer(
            available = available ?: throw Util.missingProperty("available", "available", reader),
            value = value_
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerBetCashoutOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("value")
        bigDecimalAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PlayerBetCashoutOffer").append(')')
    }
}
