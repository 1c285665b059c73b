/*
 * Reads and writes PricePayload as a JSON object with keys lp_den and lp_num, sharing one Int
 * adapter between them. Reading takes the keys in any order and ignores unknown ones. It throws if
 * either value is null or either key is missing, so a partial object never yields a payload.
 * Writing always puts lp_den before lp_num.
 */
package cz.garrimex.sazkabet.mivorio.sportsdata.websocket.model.payloads

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PricePayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PricePayload>() {
  /**
   * selectName returns 0 for lp_den and 1 for lp_num, and fromJson branches on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lp_den", "lp_num")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "lpDen")

  public override fun fromJson(reader: JsonReader): PricePayload {
    // Nullable locals let the code tell "key not seen yet" apart from a real value such as 0.
    var lpDen: Int? = null
    var lpNum: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for lp_den throws instead of leaving the field unset.
          lpDen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lpDen", "lp_den",
              reader)
        }
        1 -> {
          lpNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lpNum", "lp_num",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped as well as the name, so reading resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PricePayload(
        lpDen = lpDen ?: throw Util.missingProperty("lpDen", "lp_den", reader),
        lpNum = lpNum ?: throw Util.missingProperty("lpNum", "lp_num", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PricePayload?) {
    // Writing needs a non-null payload, and a null one must go through nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lp_den")
    intAdapter.toJson(writer, value.lpDen)
    writer.name("lp_num")
    intAdapter.toJson(writer, value.lpNum)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PricePayload").append(')') }
}
