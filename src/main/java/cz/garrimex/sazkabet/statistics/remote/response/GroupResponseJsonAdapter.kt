/*
 * Maps GroupResponse to and from a JSON object with Moshi. The constructor resolves one adapter
 * per value type. It shares the nullable Int adapter across groupLevel, groupOrder and matches,
 * and builds the rows adapter for a parameterized List. fromJson fills locals in any key order and
 * checks groupStatus, groupType and rows after the object closes. toJson writes all nine keys in
 * declaration order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import velderio.codes.ActivityStatus
import velderio.codes.MarketType
import velderio.codes.MatchSegment
import velderio.codes.Side

class GroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupResponse>() {
  /**
   * selectName returns a key's position in this list, and the when branches 0 to 8 rely on it.
   * Reordering here without renumbering them would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("group", "group_level", "group_order",
      "group_status", "group_type", "matches", "part", "rows", "side")

  /**
   * The String? type lets a JSON null for group be kept as null rather than rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "group")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "groupLevel")

  private val groupStatusAdapter: JsonAdapter<ActivityStatus> = moshi.adapter(ActivityStatus::class.java,
      emptySet(), "groupStatus")

  private val groupTypeAdapter: JsonAdapter<MarketType> = moshi.adapter(MarketType::class.java,
      emptySet(), "groupType")

  private val partAdapter: JsonAdapter<MatchSegment?> = moshi.adapter(MatchSegment::class.java,
      emptySet(), "part")

  /**
   * Types.newParameterizedType keeps the RowResponse element type, so each row is decoded by
   * Moshi's adapter for RowResponse.
   */
  private val rowsAdapter: JsonAdapter<List<RowResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RowResponse::class.java), emptySet(),
          "rows")

  private val sideAdapter: JsonAdapter<Side?> = moshi.adapter(Side::class.java, emptySet(), "side")

  /**
   * 35 is the exact result length: 21 for the prefix, 13 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GroupResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): GroupResponse {
    var group: String? = null
    var groupLevel: Int? = null
    var groupOrder: Int? = null
    var groupStatus: ActivityStatus? = null
    var groupType: MarketType? = null
    var matches: Int? = null
    var part: MatchSegment? = null
    var rows: List<RowResponse>? = null
    var side: Side? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> group = stringAdapter.fromJson(reader)

        1 -> groupLevel = nullableIntAdapter.fromJson(reader)

        2 -> groupOrder = nullableIntAdapter.fromJson(reader)

        // Only groupStatus, groupType and rows reject an explicit null. The other six fields
        // accept it.
        3 -> groupStatus = groupStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("groupStatus", "group_status", reader)

        4 -> groupType = groupTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("groupType", "group_type", reader)

        5 -> matches = nullableIntAdapter.fromJson(reader)

        6 -> part = partAdapter.fromJson(reader)

        7 -> rows = rowsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows",
            "rows", reader)

        8 -> side = sideAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The three required checks run after endObject. For example, an object holding group_status
    // and rows but no group_type fails here on groupType, while missing nullable keys simply
    // become null.
    return GroupResponse(
        group = group,
        groupLevel = groupLevel,
        groupOrder = groupOrder,
        groupStatus = groupStatus ?: throw Util.missingProperty("groupStatus", "group_status", reader),
        groupType = groupType ?: throw Util.missingProperty("groupType", "group_type", reader),
        matches = matches,
        part = part,
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader),
        side = side
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group")
    stringAdapter.toJson(writer, value_.group)
    writer.name("group_level")
    // A null level, order or match count is written through the nullable Int adapter as JSON null,
    // so whether the key appears depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.groupLevel)
    writer.name("group_order")
    nullableIntAdapter.toJson(writer, value_.groupOrder)
    writer.name("group_status")
    groupStatusAdapter.toJson(writer, value_.groupStatus)
    writer.name("group_type")
    groupTypeAdapter.toJson(writer, value_.groupType)
    writer.name("matches")
    nullableIntAdapter.toJson(writer, value_.matches)
    writer.name("part")
    partAdapter.toJson(writer, value_.part)
    writer.name("rows")
    rowsAdapter.toJson(writer, value_.rows)
    writer.name("side")
    sideAdapter.toJson(writer, value_.side)
    writer.endObject()
  }
}
