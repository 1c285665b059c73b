/*
 * Converts PlayerBetCashoutOffer to and from a JSON object with the keys "available" and "value".
 * fromJson reads the keys in any order and skips any others. "available" must be present and
 * non-null, while "value" may be null or missing. toJson writes both keys in fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PlayerBetCashoutOfferJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerBetCashoutOffer>() {
    private val options = JsonReader.Options.of("available", "value")
    /**
     * Boolean::class.java is the primitive boolean class, which Moshi maps to its built-in boolean
     * adapter.
     */
    private val availableAdapter=moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "available")
    private val valueAdapter=moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "value")
    override fun fromJson(reader: JsonReader): PlayerBetCashoutOffer {
        reader.beginObject()
        var available :kotlin.Boolean? = null
        var value :java.math.BigDecimal?=null
        loop@while (reader.hasNext()){
            when (reader.selectName(options)){
                0-> available=availableAdapter.fromJson(reader)?:throw Util.unexpectedNull("available","available",reader)
                // There is no null check here, so an explicit null leaves value null, just as a
                // missing key does.
                1-> value=valueAdapter.fromJson(reader)
                -1->{
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only available is enforced: for example, {"value": 10} throws missingProperty for
        // available.
        return PlayerBetCashoutOffer(available?:throw Util.missingProperty("available","available",reader),value)

    }

    override fun toJson(writer: JsonWriter, value_: PlayerBetCashoutOffer?) {
        if (value_==null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("available")
        availableAdapter.toJson(writer,value_.available)
        writer.name("value")
        valueAdapter.toJson(writer,value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter" + "(PlayerBetCashoutOffer)"
}
