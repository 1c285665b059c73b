/*
 * Reads and writes BuildJalveDorLegOptionsRequest as JSON with Moshi, using one delegate adapter
 * per property type. fromJson records in a bit mask which of the seven names appeared. When all
 * seven appeared it calls the primary constructor; otherwise it calls the class's Kotlin
 * default-arguments constructor through reflection, so absent properties get their declared
 * defaults. toJson always writes all seven names in a fixed order.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.sazkabet.mivorio.player.model.contract.CombinatorGroup
import java.lang.reflect.Constructor

class BuildJalveDorLegOptionsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BuildJalveDorLegOptionsRequest>() {

  /**
   * Each position here is the number matched in fromJson's when, and bit n of mask0 belongs to
   * position n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banker", "handicaps", "inMultiples", "prices",
      "winPlace", "combinationRef", "group")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
      "banker")

  private val handicapsAdapter: JsonAdapter<List<BuildJalveDorHandicapOptionRequest>?> =
      moshi.adapter<List<BuildJalveDorHandicapOptionRequest>?>(Types.newParameterizedType(List::class.java,
      BuildJalveDorHandicapOptionRequest::class.java), emptySet(), "handicaps")

  private val pricesAdapter: JsonAdapter<List<BuildJalveDorPriceOptionRequest>?> =
      moshi.adapter<List<BuildJalveDorPriceOptionRequest>?>(Types.newParameterizedType(List::class.java,
      BuildJalveDorPriceOptionRequest::class.java), emptySet(), "prices")

  /**
   * Shared by winPlace and combinationRef.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "winPlace")

  private val groupAdapter: JsonAdapter<CombinatorGroup?> = moshi.adapter<CombinatorGroup?>(CombinatorGroup::class.java,
      emptySet(), "group")

  @Volatile
  private var constructorRef: Constructor<BuildJalveDorLegOptionsRequest>? = null

  override fun toString(): String = StringBuilder(51).append("GeneratedJsonAdapter(").append("BuildJalveDorLegOptionsRequest").append(')').toString()

  override fun fromJson(reader: JsonReader): BuildJalveDorLegOptionsRequest {
    // All bits set means every property is still absent, and each name read clears its own bit.
    var mask0 = -1
    // These are placeholder values. For absent properties the default constructor ignores them and
    // applies the declared defaults.
    var banker: Boolean? = false
    var handicaps: List<BuildJalveDorHandicapOptionRequest>? = null
    var inMultiples: Boolean? = false
    var prices: List<BuildJalveDorPriceOptionRequest>? = null
    var winPlace: String? = null
    var combinationRef: String? = null
    var group: CombinatorGroup? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JSON null is rejected for the two non-nullable Booleans, while the list, string and
          // group fields accept it.
          banker = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banker", "banker", reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          handicaps = handicapsAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          inMultiples = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("inMultiples", "inMultiples", reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          prices = pricesAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          winPlace = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }
        5 -> {
          combinationRef = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0020.inv()
        }
        6 -> {
          group = groupAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -128 is -1 with its low seven bits cleared, so every name was present and no default is
    // needed.
    if (mask0 == -128) {
      return BuildJalveDorLegOptionsRequest(banker!!, handicaps, inMultiples!!, prices, winPlace, combinationRef,
          group)
    } else {
      // Example: if only "group" is present, mask0 is -1 with bit 0x40 cleared, which is -65. The
      // bits still set tell the constructor to use the defaults false, null, true, null, "WIN" and
      // null for the other six properties.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
        BuildJalveDorLegOptionsRequest::class.java.getDeclaredConstructor(Boolean::class.java,
            List::class.java, Boolean::class.java, List::class.java, String::class.java, String::class.java,
            CombinatorGroup::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter, which only sets this constructor's signature
      // apart from the others.
      return localConstructor.newInstance(
          banker,
          handicaps,
          inMultiples,
          prices,
          winPlace,
          combinationRef,
          group,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BuildJalveDorLegOptionsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null values are passed to each delegate adapter; whether the name is then emitted depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("banker")
    booleanAdapter.toJson(writer, value_.banker)
    writer.name("handicaps")
    handicapsAdapter.toJson(writer, value_.handicaps)
    writer.name("inMultiples")
    booleanAdapter.toJson(writer, value_.inMultiples)
    writer.name("prices")
    pricesAdapter.toJson(writer, value_.prices)
    writer.name("winPlace")
    stringAdapter.toJson(writer, value_.winPlace)
    writer.name("combinationRef")
    stringAdapter.toJson(writer, value_.combinationRef)
    writer.name("group")
    groupAdapter.toJson(writer, value_.group)
    writer.endObject()
  }
}
