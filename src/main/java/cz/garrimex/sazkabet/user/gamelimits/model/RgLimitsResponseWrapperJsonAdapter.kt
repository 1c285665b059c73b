/*
 * Converts RgLimitsResponseWrapper to and from a JSON object with five optional list fields.
 * fromJson fills one local per field as its key arrives and skips unknown keys. It then builds the
 * wrapper from whatever was seen. toJson writes all five names in a fixed order.
 */
package cz.garrimex.sazkabet.user.gamelimits.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RgLimitsResponseWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RgLimitsResponseWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CoolOffLimits", "LoginCountLimits",
      "LoginDurationLimits", "LossLimits", "PlayLimits")

  /**
   * One list adapter serves all five fields because they share the type List<GetRgLimitsResponse>;
   * each element goes through the adapter Moshi supplies for GetRgLimitsResponse.
   */
  private val listAdapter: JsonAdapter<List<GetRgLimitsResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetRgLimitsResponse::class.java), emptySet(), "coolOffLimits")

  override fun fromJson(reader: JsonReader): RgLimitsResponseWrapper {
    var coolOffLimits: List<GetRgLimitsResponse>? = null
    var loginCountLimits: List<GetRgLimitsResponse>? = null
    var loginDurationLimits: List<GetRgLimitsResponse>? = null
    var lossLimits: List<GetRgLimitsResponse>? = null
    var playLimits: List<GetRgLimitsResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order of names in options, so 0 is CoolOffLimits and 4 is PlayLimits;
      // if a key repeats, its later list replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> coolOffLimits = listAdapter.fromJson(reader)
        1 -> loginCountLimits = listAdapter.fromJson(reader)
        2 -> loginDurationLimits = listAdapter.fromJson(reader)
        3 -> lossLimits = listAdapter.fromJson(reader)
        4 -> playLimits = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unlike the single-limit adapter, no field here is required, so for {} every list is null.
    return RgLimitsResponseWrapper(
        coolOffLimits = coolOffLimits,
        loginCountLimits = loginCountLimits,
        loginDurationLimits = loginDurationLimits,
        lossLimits = lossLimits,
        playLimits = playLimits
    )
  }

  override fun toJson(writer: JsonWriter, value_: RgLimitsResponseWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written just before its value, in the same order as options; how a null list is
    // written is left to listAdapter.
    writer.beginObject()
    writer.name("CoolOffLimits")
    listAdapter.toJson(writer, value_.coolOffLimits)
    writer.name("LoginCountLimits")
    listAdapter.toJson(writer, value_.loginCountLimits)
    writer.name("LoginDurationLimits")
    listAdapter.toJson(writer, value_.loginDurationLimits)
    writer.name("LossLimits")
    listAdapter.toJson(writer, value_.lossLimits)
    writer.name("PlayLimits")
    listAdapter.toJson(writer, value_.playLimits)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RgLimitsResponseWrapper").append(')') }
}
