/*
 * Converts MiddlewareEventDetailResponse to and from JSON, using one adapter per constructor field
 * fetched from the Moshi instance when this adapter is built. Reading matches keys by index
 * against the option list and skips unknown keys. A missing key or JSON null leaves that field
 * null, so no input object is rejected for absent data. Writing emits all four keys in a fixed
 * order and rejects a null root value. The derived sport, country and league nodes never appear in
 * the JSON.
 */
package cz.garrimex.sazkabet.mivorio.middleware.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.CommentaryResponse
import cz.garrimex.sazkabet.mivorio.sportsdata.model.response.DrilldownNodeResponse
import java.time.ZonedDateTime

class MiddlewareEventDetailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MiddlewareEventDetailResponse>() {
  /**
   * Order sets the indices used in fromJson: liveNow 0, drilldownNodes 1, startTime 2, commentary
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("liveNow", "drilldownNodes",
      "startTime", "commentary")

  /**
   * The boxed Boolean class is requested so the adapter can carry a nullable value.
   */
  private val liveNowAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "liveNow")

  /**
   * A parameterized List type is passed so each array entry is decoded as a DrilldownNodeResponse.
   */
  private val drilldownNodesAdapter: JsonAdapter<List<DrilldownNodeResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DrilldownNodeResponse::class.java),
      emptySet(), "drilldownNodes")

  /**
   * Building this adapter needs the Moshi instance to know how to handle ZonedDateTime, since
   * Moshi has no built-in java.time support.
   */
  private val startTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "startTime")

  private val commentaryAdapter: JsonAdapter<CommentaryResponse?> =
      moshi.adapter(CommentaryResponse::class.java, emptySet(), "commentary")

  override fun fromJson(reader: JsonReader): MiddlewareEventDetailResponse {
    var liveNow: Boolean? = null
    var drilldownNodes: List<DrilldownNodeResponse>? = null
    var startTime: ZonedDateTime? = null
    var commentary: CommentaryResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> liveNow = liveNowAdapter.fromJson(reader)
        1 -> drilldownNodes = drilldownNodesAdapter.fromJson(reader)
        2 -> startTime = startTimeAdapter.fromJson(reader)
        3 -> commentary = commentaryAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is checked, so an empty object yields an instance with every property null.
    return MiddlewareEventDetailResponse(
        liveNow = liveNow,
        drilldownNodes = drilldownNodes,
        startTime = startTime,
        commentary = commentary
    )
  }

  override fun toJson(writer: JsonWriter, value_: MiddlewareEventDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveNow")
    // Null fields are still handed to their adapters instead of being skipped here.
    liveNowAdapter.toJson(writer, value_.liveNow)
    writer.name("drilldownNodes")
    drilldownNodesAdapter.toJson(writer, value_.drilldownNodes)
    writer.name("startTime")
    startTimeAdapter.toJson(writer, value_.startTime)
    writer.name("commentary")
    commentaryAdapter.toJson(writer, value_.commentary)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MiddlewareEventDetailResponse").append(')') }
}
