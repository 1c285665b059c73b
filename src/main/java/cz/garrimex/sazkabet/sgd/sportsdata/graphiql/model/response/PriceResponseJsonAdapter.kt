/*
 * Reads and writes PriceResponse as a flat JSON object of six keys. Delegates are shared by type
 * rather than by property: one Int adapter serves numerator, denominator and displayOrder, and one
 * nullable String adapter serves both handicaps. fromJson collects values into locals and builds
 * the object only after the whole JSON object is consumed; toJson emits the keys in the order of
 * the options list.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PriceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PriceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("decimal", "numerator", "denominator", "displayOrder", "handicapLow", "handicapHigh")
  private val decimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet<Annotation>(), "decimal")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "numerator")
  /**
   * Declared String? so a JSON null is accepted; the field name passed is handicapLow, yet the
   * same adapter also reads and writes handicapHigh.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "handicapLow")

  /**
   * Example: {"decimal":1.5,"numerator":7,"denominator":3,"displayOrder":1} yields both handicaps
   * null because they are absent. Dropping displayOrder instead fails with missingProperty after
   * endObject, while "displayOrder":null fails inside the loop with unexpectedNull. Unknown keys
   * are skipped.
   */
  override fun fromJson(reader: JsonReader): PriceResponse {
    var decimal: BigDecimal? = null
    var numerator: Int? = null
    var denominator: Int? = null
    var displayOrder: Int? = null
    var handicapLow: String? = null
    var handicapHigh: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> decimal = decimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decimal",
            "decimal", reader)
        1 -> numerator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numerator",
            "numerator", reader)
        2 -> denominator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("denominator",
            "denominator", reader)
        3 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)
        4 -> handicapLow = stringAdapter.fromJson(reader)
        5 -> handicapHigh = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceResponse(
        decimal = decimal ?: throw Util.missingProperty("decimal", "decimal", reader),
        numerator = numerator ?: throw Util.missingProperty("numerator", "numerator", reader),
        denominator = denominator ?: throw Util.missingProperty("denominator", "denominator", reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
        handicapLow = handicapLow,
        handicapHigh = handicapHigh
    )
  }

  override fun toJson(writer: JsonWriter, value_: PriceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("decimal")
    decimalAdapter.toJson(writer, value_.decimal)
    writer.name("numerator")
    intAdapter.toJson(writer, value_.numerator)
    writer.name("denominator")
    intAdapter.toJson(writer, value_.denominator)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value_.displayOrder)
    writer.name("handicapLow")
    stringAdapter.toJson(writer, value_.handicapLow)
    writer.name("handicapHigh")
    stringAdapter.toJson(writer, value_.handicapHigh)
    writer.endObject()
  }

  /**
   * Capacity 35 is 21 characters of prefix, 13 of the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PriceResponse").append(')')
  }
}
