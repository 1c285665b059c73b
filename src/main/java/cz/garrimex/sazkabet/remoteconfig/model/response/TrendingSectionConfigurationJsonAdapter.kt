/*
 * Reads and writes TrendingSectionConfiguration as a JSON object with Moshi. fromJson collects
 * each recognised key into a nullable local while walking the object and skips unknown keys, then
 * builds the instance after endObject. It rejects any of the four required fields that is null or
 * missing; only isLive may be either. One Int adapter serves all three integer fields, and toJson
 * writes all five names in a fixed order.
 */
package cz.garrimex.sazkabet.remoteconfig.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class TrendingSectionConfigurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrendingSectionConfiguration>() {
  /**
   * selectName returns the position in this list, so index 0 is daysFromToday through 4 for
   * popularityLimit, matching the when branches below.
   */
  private val options: Options = Options.of("daysFromToday", "isLive", "limit", "orderBy",
      "popularityLimit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "daysFromToday")

  /**
   * javaObjectType asks for the boxed Boolean, so this adapter accepts JSON null for isLive
   * instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isLive")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderBy")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TrendingSectionConfiguration").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): TrendingSectionConfiguration {
    // These start as null so that absence can be detected after the loop. For example, {"limit":5}
    // leaves daysFromToday null, and construction then throws missingProperty for it.
    var daysFromToday: Int? = null
    var isLive: Boolean? = null
    var limit: Int? = null
    var orderBy: String? = null
    var popularityLimit: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, as in "daysFromToday":null, throws unexpectedNull here even though the
        // key is present.
        0 -> daysFromToday = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("daysFromToday", "daysFromToday", reader)
        1 -> isLive = booleanAdapter.fromJson(reader)
        2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        3 -> orderBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderBy",
            "orderBy", reader)
        4 -> popularityLimit = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("popularityLimit", "popularityLimit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, are consumed,
          // so extra config keys do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are evaluated in order, so when several required fields are missing, the error
    // names the first one: daysFromToday before limit, orderBy and popularityLimit.
    return TrendingSectionConfiguration(
        daysFromToday = daysFromToday ?: throw Util.missingProperty("daysFromToday",
            "daysFromToday", reader),
        isLive = isLive,
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        orderBy = orderBy ?: throw Util.missingProperty("orderBy", "orderBy", reader),
        popularityLimit = popularityLimit ?: throw Util.missingProperty("popularityLimit",
            "popularityLimit", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: TrendingSectionConfiguration?) {
    // A null value is refused rather than written as JSON null; wrap the adapter with nullSafe to
    // allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("daysFromToday")
    intAdapter.toJson(writer, value_.daysFromToday)
    writer.name("isLive")
    booleanAdapter.toJson(writer, value_.isLive)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("orderBy")
    stringAdapter.toJson(writer, value_.orderBy)
    writer.name("popularityLimit")
    intAdapter.toJson(writer, value_.popularityLimit)
    writer.endObject()
  }
}
