/*
 * Converts BannerType objects, which hold a BannerSets array and an optional BannerTypeCode. Each
 * array element is read through the adapter Moshi resolves for BannerSet, using the parameterized
 * List<BannerSet> type. BannerSets is required and rejects both absence and null. BannerTypeCode
 * may be missing or null and then leaves the field null. Reading and writing share the adapters
 * created once in the constructor.
 */
package cz.garrimex.lansaro.model.response.bonus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import lansaro.model.BannerTypeCode

/**
 * JsonAdapter for [BannerType].
 */
internal class BannerTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerType>() {
  /**
   * BannerSets is index 0 and BannerTypeCode index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BannerSets", "BannerTypeCode")

  private val listOfBannerSetAdapter: JsonAdapter<List<BannerSet>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BannerSet::class.java), emptySet(), "bannerSets")

  /**
   * This adapter is nullable, so a null BannerTypeCode in the JSON passes straight through as
   * null.
   */
  private val nullableBannerTypeCodeAdapter: JsonAdapter<BannerTypeCode?> =
      moshi.adapter(BannerTypeCode::class.java, emptySet(), "bannerTypeCode")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BannerType").append(')')
    }

  override fun fromJson(reader: JsonReader): BannerType {
    var bannerSets: List<BannerSet>? = null
    var bannerTypeCode: BannerTypeCode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for BannerSets throws at once. An absent key is caught after the loop.
        0 -> bannerSets = listOfBannerSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerSets",
            "BannerSets", reader)
        1 -> bannerTypeCode = nullableBannerTypeCodeAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          // Unrecognised keys are consumed and ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bannerSets is checked for presence. An object holding only BannerTypeCode throws
    // missingProperty for BannerSets.
    return BannerType(
        bannerSets = bannerSets ?: throw Util.missingProperty("bannerSets", "BannerSets", reader),
        bannerTypeCode = bannerTypeCode
    )
  }

  /**
   * A null value throws. BannerSets is written first, and the list adapter writes each BannerSet
   * element through the BannerSet adapter.
   */
  override fun toJson(writer: JsonWriter, value_: BannerType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BannerSets")
    listOfBannerSetAdapter.toJson(writer, value_.bannerSets)
    writer.name("BannerTypeCode")
    nullableBannerTypeCodeAdapter.toJson(writer, value_.bannerTypeCode)
    writer.endObject()
  }
}
