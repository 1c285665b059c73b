/*
 * Converts PlayerBetBonus to and from a JSON object with the keys "percentage" and
 * "monetaryValue", both handled as BigDecimal through one shared Moshi adapter. fromJson collects
 * the two values in any order, skips other keys, and only then builds the object. toJson always
 * writes both keys in the same fixed order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PlayerBetBonusJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerBetBonus>() {
    /**
     * selectName returns an index into this list: 0 is "percentage", 1 is "monetaryValue", and any
     * other key gives -1.
     */
    private val options = JsonReader.Options.of("percentage", "monetaryValue")
    /**
     * This adapter serves both fields, because each of them is a BigDecimal.
     */
    private val percentAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "percent")
    override fun fromJson(reader: JsonReader): PlayerBetBonus {
        reader.beginObject()
        var percent :java.math.BigDecimal? = null
        var monetaryValue :java.math.BigDecimal? = null
      loop@ while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // An explicit JSON null fails at once, and a repeated key overwrites the earlier
              // value.
              0 -> percent=this.percentAdapter.fromJson(reader)?:throw Util.unexpectedNull("percent","percentage",reader)
              1 -> monetaryValue = percentAdapter.fromJson(reader)?:throw Util.unexpectedNull("monetaryValue","monetaryValue",reader)
              -1 -> {
                  // Unknown name: skip it together with its value
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
        reader.endObject()
        // Both keys are required: for example, {"percentage": 5} with no monetaryValue throws
        // here, after the object has been closed.
        return PlayerBetBonus(percent ?:throw Util.missingProperty("percent","percentage",reader),monetaryValue ?:throw Util.missingProperty("monetaryValue","monetaryValue",reader))
    }

    override fun toJson(writer: JsonWriter, value_: PlayerBetBonus?) {
        if (value_==null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("percentage")
        percentAdapter.toJson(writer,value_.percent)
        writer.name("monetaryValue")
        percentAdapter.toJson(writer,value_.monetaryValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter" + "(PlayerBetBonus)"
}
