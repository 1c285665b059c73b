/*
 * Converts leg options to and from JSON with Moshi, passing each field to a per-type adapter built
 * once from the given Moshi. fromJson records in a bit mask which properties appeared. If all
 * seven did, it calls the primary constructor. Otherwise it calls Kotlin's default-argument
 * constructor by reflection, so absent fields take their declared defaults. toJson writes all
 * seven names in the order of the options table.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import java.lang.reflect.Constructor

internal class BuildJalveDorLegOptionsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildJalveDorLegOptionsRequest>() {
  /**
   * The index order must match the when branches and the mask bits: banker is bit 0 and group is
   * bit 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banker", "handicaps",
      "inMultiples", "prices", "winPlace", "combinationRef", "group")

  /**
   * Serves both banker and inMultiples; stringAdapter likewise serves winPlace and combinationRef.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "banker")

  private val handicapsAdapter: JsonAdapter<List<BuildJalveDorHandicapOptionRequest>?> =
      moshi.adapter<List<BuildJalveDorHandicapOptionRequest>?>(Types.newParameterizedType(List::class.java,
      BuildJalveDorHandicapOptionRequest::class.java), emptySet(), "handicaps")

  private val pricesAdapter: JsonAdapter<List<BuildJalveDorPriceOptionRequest>?> =
      moshi.adapter<List<BuildJalveDorPriceOptionRequest>?>(Types.newParameterizedType(List::class.java,
      BuildJalveDorPriceOptionRequest::class.java), emptySet(), "prices")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "winPlace")

  private val groupAdapter: JsonAdapter<CombinatorGroup?> =
      moshi.adapter<CombinatorGroup?>(CombinatorGroup::class.java, emptySet(), "group")

  /**
   * Looked up on first need and then reused; Volatile lets other threads see the cached
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BuildJalveDorLegOptionsRequest>? = null

  override fun fromJson(reader: JsonReader): BuildJalveDorLegOptionsRequest {
    // For an absent field the default-argument constructor ignores these starting values, so a
    // missing inMultiples still ends up true.
    var banker: Boolean? = false
    var handicaps: List<BuildJalveDorHandicapOptionRequest>? = null
    var inMultiples: Boolean? = false
    var prices: List<BuildJalveDorPriceOptionRequest>? = null
    var winPlace: String? = null
    var combinationRef: String? = null
    var group: CombinatorGroup? = null
    // Each field read clears its own bit and the upper 16 bits. An empty object leaves -1, so
    // every default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          banker = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banker", "banker",
              reader)
          mask0 = mask0 and 0x0000fffe
        }
        1 -> {
          // An explicit null for handicaps is kept and counts as present, while banker and
          // inMultiples reject null.
          handicaps = handicapsAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000fffd
        }
        2 -> {
          inMultiples = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("inMultiples", "inMultiples", reader)
          mask0 = mask0 and 0x0000fffb
        }
        3 -> {
          prices = pricesAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000fff7
        }
        4 -> {
          // An explicit null clears the bit, so winPlace becomes null rather than "WIN".
          winPlace = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000ffef
        }
        5 -> {
          combinationRef = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000ffdf
        }
        6 -> {
          group = groupAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000ffbf
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all seven fields read the mask is 0x0000ff80. If only banker and group appear, -1 and
    // 0xfffe and 0xffbf gives 0x0000ffbe, so the reflective path runs. Handicaps, inMultiples,
    // prices, winPlace and combinationRef then get null, true, null, "WIN" and null.
    if (mask0 == 0x0000ff80) {
        return BuildJalveDorLegOptionsRequest(banker = banker!!, handicaps = handicaps,
            inMultiples = inMultiples!!, prices = prices, winPlace = winPlace,
            combinationRef = combinationRef, group = group)
    }
    val localConstructor: Constructor<BuildJalveDorLegOptionsRequest> = this.constructorRef ?:
        BuildJalveDorLegOptionsRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        List::class.java, Boolean::class.javaPrimitiveType, List::class.java, String::class.java,
        String::class.java, CombinatorGroup::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults, and the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(banker, handicaps, inMultiples, prices, winPlace,
        combinationRef, group, mask0, null)
  }

  override fun toJson(writer: JsonWriter, request: BuildJalveDorLegOptionsRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banker")
    booleanAdapter.toJson(writer, request.banker)
    writer.name("handicaps")
    handicapsAdapter.toJson(writer, request.handicaps)
    writer.name("inMultiples")
    booleanAdapter.toJson(writer, request.inMultiples)
    writer.name("prices")
    pricesAdapter.toJson(writer, request.prices)
    writer.name("winPlace")
    stringAdapter.toJson(writer, request.winPlace)
    writer.name("combinationRef")
    stringAdapter.toJson(writer, request.combinationRef)
    writer.name("group")
    groupAdapter.toJson(writer, request.group)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BuildJalveDorLegOptionsRequest").append(')') }
}
