/*
 * Maps SystemBet to and from a JSON object whose four keys mirror its properties. Each property
 * type gets its own Moshi adapter, fetched in the constructor. The two list adapters are requested
 * with a parameterized List type, so Moshi builds list adapters for the element types. fromJson
 * collects values into nullable locals while scanning keys in any order, then checks the three
 * required ones after endObject. toJson writes all four keys in declaration order.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import betting.CombiBetTypeRef
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SystemBetJsonAdapter(moshi: Moshi) : JsonAdapter<SystemBet>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "betTypeRef",
          "lines",
          "potentialPayout",
          "potentialPriceBreakdown"
      )

  private val betTypeRefAdapter: JsonAdapter<CombiBetTypeRef> =
      moshi.adapter(CombiBetTypeRef::class.java, emptySet(), "betTypeRef")
  private val linesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lines")
  /**
   * Types.newParameterizedType builds List<PotentialPayout> at runtime, since List::class.java
   * alone would lose the element type.
   */
  private val potentialPayoutAdapter:
      JsonAdapter<List<PotentialPayout>> =
      moshi.adapter(
          Types.newParameterizedType(
              List::class.java,
              PotentialPayout::class.java
          ),
          emptySet(),
          "potentialPayout"
      )
  private val potentialPriceBreakdownAdapter:
      JsonAdapter<List<PotentialPriceBreakdown>> =
      moshi.adapter(
          Types.newParameterizedType(
              List::class.java,
              PotentialPriceBreakdown::class.java
          ),
          emptySet(),
          "potentialPriceBreakdown"
      )

  override fun toString(): String = "GeneratedJsonAdapter(SystemBet)"

  override fun fromJson(reader: JsonReader): SystemBet {
    reader.beginObject()

    var betTypeRef: CombiBetTypeRef? = null
    var lines: Int? = null
    var potentialPayout: List<PotentialPayout>? = null
    var potentialPriceBreakdown: List<PotentialPriceBreakdown>? = null

    while (reader.hasNext()) {
      // Keys may arrive in any order; the index from selectName picks the branch, and a repeated
      // key keeps only its last value.
      when (reader.selectName(options)) {
        0 ->
            betTypeRef =
                betTypeRefAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "betTypeRef",
                        "betTypeRef",
                        reader
                    )
        1 ->
            lines =
                linesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "lines",
                        "lines",
                        reader
                    )
        2 ->
            potentialPayout =
                potentialPayoutAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "potentialPayout",
                        "potentialPayout",
                        reader
                    )
        // Unlike the other three keys, an explicit null here is stored rather than rejected,
        // matching the nullable property.
        3 -> potentialPriceBreakdown = potentialPriceBreakdownAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only now, so an absent one fails after the whole object was read;
    // for example {"lines":3,"potentialPayout":[]} throws for betTypeRef, while a missing
    // potentialPriceBreakdown just yields null.
    return SystemBet(
        betTypeRef =
            betTypeRef
                ?: throw Util.missingProperty(
                    "betTypeRef",
                    "betTypeRef",
                    reader
                ),
        lines =
            lines
                ?: throw Util.missingProperty("lines", "lines", reader),
        potentialPayout =
            potentialPayout
                ?: throw Util.missingProperty(
                    "potentialPayout",
                    "potentialPayout",
                    reader
                ),
        potentialPriceBreakdown = potentialPriceBreakdown
    )
  }

  /**
   * A top-level null is refused; the message points callers to nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SystemBet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betTypeRef")
    betTypeRefAdapter.toJson(writer, value.betTypeRef)
    writer.name("lines")
    linesAdapter.toJson(writer, value.lines)
    writer.name("potentialPayout")
    potentialPayoutAdapter.toJson(writer, value.potentialPayout)
    writer.name("potentialPriceBreakdown")
    potentialPriceBreakdownAdapter.toJson(writer, value.potentialPriceBreakdown)
    writer.endObject()
  }
}
