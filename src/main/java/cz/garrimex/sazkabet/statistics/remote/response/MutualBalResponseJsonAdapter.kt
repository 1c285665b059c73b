/*
 * Maps MutualBalResponse to and from JSON with Moshi. The required away and home values go through
 * a primitive Int adapter and are checked for null both while reading and after the loop. The
 * three optional values go through a boxed Int adapter and are taken as they come, so an absent
 * key and a JSON null both give null.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [MutualBalResponse].
 */
public class MutualBalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MutualBalResponse>() {

  /**
   * The indexes 0 to 4 follow this order and must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("away", "away_ot", "home",
      "home_ot", "tie")

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "away")

  /**
   * The boxed Java type lets this adapter carry null, which the optional fields need.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "awayOt")

  public override fun fromJson(reader: JsonReader): MutualBalResponse {
    reader.beginObject()
    var away: Int? = null
    var awayOt: Int? = null
    var home: Int? = null
    var homeOt: Int? = null
    var tie: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> away = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away", "away",
            reader)
        // There is no null check here: a JSON null or a missing key both leave awayOt null, and
        // the same holds for homeOt and tie.
        1 -> awayOt = nullableIntAdapter.fromJson(reader)
        2 -> home = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home",
            reader)
        3 -> homeOt = nullableIntAdapter.fromJson(reader)
        4 -> tie = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"away":2,"home":1} gives away=2 and home=1, with awayOt, homeOt and tie all null;
    // dropping home throws a missing-property error instead.
    return MutualBalResponse(
        away = away ?: throw Util.missingProperty("away", "away", reader),
        awayOt = awayOt,
        home = home ?: throw Util.missingProperty("home", "home", reader),
        homeOt = homeOt,
        tie = tie
    )
  }

  /**
   * Null optional values still get a name call, and whether their key is written then depends on
   * the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: MutualBalResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("away")
    intAdapter.toJson(writer, value_.away)
    writer.name("away_ot")
    nullableIntAdapter.toJson(writer, value_.awayOt)
    writer.name("home")
    intAdapter.toJson(writer, value_.home)
    writer.name("home_ot")
    nullableIntAdapter.toJson(writer, value_.homeOt)
    writer.name("tie")
    nullableIntAdapter.toJson(writer, value_.tie)
    writer.endObject()
  }

  /**
   * 39 = 21 prefix characters + 17 for the name + 1 for the closing paren.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MutualBalResponse").append(')') }
}
