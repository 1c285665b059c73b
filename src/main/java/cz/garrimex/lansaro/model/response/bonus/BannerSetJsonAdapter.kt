/*
 * Reads and writes BannerSet objects, each made of a Banners array and a SetID value. The list
 * adapter is built from a parameterized List<Banner> type, so Moshi applies its Banner adapter to
 * each array element. SetID goes through the adapter Moshi holds for BannerSetId. Both keys are
 * required: each fails with unexpectedNull when present as null and with missingProperty when
 * absent.
 */
package cz.garrimex.lansaro.model.response.bonus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import lansaro.model.BannerSetId

/**
 * JsonAdapter for [BannerSet].
 */
internal class BannerSetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerSet>() {
  /**
   * Banners is index 0 and SetID index 1 for selectName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Banners", "SetID")

  private val listOfBannerAdapter: JsonAdapter<List<Banner>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Banner::class.java), emptySet(), "banners")

  private val bannerSetIdAdapter: JsonAdapter<BannerSetId> = moshi.adapter(BannerSetId::class.java,
      emptySet(), "setId")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BannerSet").append(')')
    }

  override fun fromJson(reader: JsonReader): BannerSet {
    var banners: List<Banner>? = null
    var setId: BannerSetId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list. Only a null result is rejected.
        0 -> banners = listOfBannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners",
            "Banners", reader)
        1 -> setId = bannerSetIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setId",
            "SetID", reader)
        -1 -> {
          reader.skipName()
          // Unknown keys and their values are discarded.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Banners is checked first, so an object missing both keys reports Banners.
    return BannerSet(
        banners = banners ?: throw Util.missingProperty("banners", "Banners", reader),
        setId = setId ?: throw Util.missingProperty("setId", "SetID", reader)
    )
  }

  /**
   * A null value throws. Banners is written before SetID, and each element goes through the Banner
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: BannerSet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Banners")
    listOfBannerAdapter.toJson(writer, value_.banners)
    writer.name("SetID")
    bannerSetIdAdapter.toJson(writer, value_.setId)
    writer.endObject()
  }
}
