/*
 * Moshi adapter between JSON objects and MaintenanceResponse. fromJson matches "inAppMessage" and
 * "overlay" by index and reads each one through its own nested adapter. It skips any other key and
 * builds the response, leaving a field null when its key is missing or null. toJson always writes
 * both keys in a fixed order, so a round trip keeps the same key set.
 */
package cz.garrimex.sazkabet.maintenance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * class MaintenanceResponseJsonAdapter(
 *   moshi: Moshi
 * ) : JsonAdapter<MaintenanceResponse>() {
 *   private val options: JsonReader.Options
 *   private val softMaintenanceAdapter: JsonAdapter<SoftMaintenance>
 *   private val hardMaintenanceAdapter: JsonAdapter<HardMaintenance>
 *   override fun toString(): String
 *   override fun fromJson(reader: JsonReader): MaintenanceResponse
 *   override fun toJson(writer: JsonWriter, `value`: MaintenanceResponse?): Unit
 * }
 * ```
 */
class MaintenanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MaintenanceResponse>() {
  /**
   * A capacity of 41 equals the result length: 21 for the prefix, 19 for "MaintenanceResponse" and
   * 1 for ')'.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MaintenanceResponse").append(')')
  }


  /**
   * Index 0 is "inAppMessage" and index 1 is "overlay". The order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inAppMessage", "overlay")

  /**
   * The property names passed here appear only in nested adapter error messages, not as JSON keys.
   */
  private val softMaintenanceAdapter: JsonAdapter<SoftMaintenance> = moshi.adapter(SoftMaintenance::class.java, emptySet(), "softMaintenance")

  private val hardMaintenanceAdapter: JsonAdapter<HardMaintenance> = moshi.adapter(HardMaintenance::class.java, emptySet(), "hardMaintenance")

  public override fun fromJson(reader: JsonReader): MaintenanceResponse {
    var softMaintenance: SoftMaintenance? = null
    var hardMaintenance: HardMaintenance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so a JSON null and a missing key both leave the field null. A
        // repeated key overwrites the earlier value.
        0 -> softMaintenance = softMaintenanceAdapter.fromJson(reader)

        1 -> hardMaintenance = hardMaintenanceAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skip both the name and the value to keep the reader aligned on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unlike the scoreboards adapter, no missing-property check applies here, so an empty object
    // {} gives a response with both fields null.
    return MaintenanceResponse(
        softMaintenance = softMaintenance,
        hardMaintenance = hardMaintenance
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: MaintenanceResponse?) {
    if (value == null) {
      // A null response itself is rejected. Nullable output requires wrapping with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inAppMessage")
    // A null field is handed to the nested adapter as is. The key is written either way.
    softMaintenanceAdapter.toJson(writer, value.softMaintenance)
    writer.name("overlay")
    hardMaintenanceAdapter.toJson(writer, value.hardMaintenance)
    writer.endObject()
  }
}
