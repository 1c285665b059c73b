/*
 * Maps PlaceBetResponseOutcome to and from JSON, requiring a non-null id and accepting null or
 * missing values for the other five strings. fromJson matches each key against options, stores the
 * values in locals and builds the outcome once the object ends; unknown keys are skipped. toJson
 * writes the six keys back in options order. Because leagueName is read from and written to the
 * typeName key, reading and then writing keeps the original key name.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PlaceBetResponseOutcomeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaceBetResponseOutcome>() {
  /**
   * Index 4 is typeName, which fromJson stores in leagueName; reordering these entries would
   * mismatch the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", 
      "categoryName", 
      "eventName", 
      "name", 
      "typeName", 
      "marketName", 
  )

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * One nullable String adapter serves all five optional text fields because they share a type and
   * have no annotations; the name passed is just that of the first field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "categoryName")

  override fun fromJson(reader: JsonReader): PlaceBetResponseOutcome {
    var id: String? = null
    var categoryName: String? = null
    var eventName: String? = null
    var name: String? = null
    var leagueName: String? = null
    var marketName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> categoryName = nullableStringAdapter.fromJson(reader)
        2 -> eventName = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> leagueName = nullableStringAdapter.fromJson(reader)
        5 -> marketName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaceBetResponseOutcome(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        categoryName = categoryName,
        eventName = eventName,
        name = name,
        leagueName = leagueName,
        marketName = marketName
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceBetResponseOutcome?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("categoryName")
    nullableStringAdapter.toJson(writer, value.categoryName)
    writer.name("eventName")
    nullableStringAdapter.toJson(writer, value.eventName)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    // This is written under typeName rather than leagueName so that it matches the key fromJson
    // expects.
    writer.name("typeName")
    nullableStringAdapter.toJson(writer, value.leagueName)
    writer.name("marketName")
    nullableStringAdapter.toJson(writer, value.marketName)
    writer.endObject()
  }

  /**
   * 45 = 21 for the prefix + 23 for PlaceBetResponseOutcome + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PlaceBetResponseOutcome").append(')') }
}
