/*
 * Converts BuildJalveDorPriceOptionRequest to and from JSON and keeps the Kotlin defaults of
 * priceTypeRef and winPlaceRef when their keys are absent. fromJson records in a bit mask which
 * defaulted properties were present. If both were present, it calls the primary constructor
 * directly. Otherwise it calls Kotlin's synthetic defaults constructor by reflection and passes
 * the mask, so the missing properties take their declared values. denominator and numerator are
 * required on both paths, and toJson always writes all four keys.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuildJalveDorPriceOptionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BuildJalveDorPriceOptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("denominator", "numerator", "priceTypeRef",
      "winPlaceRef")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "denominator")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "priceTypeRef")

  @Volatile
  private var constructorRef: Constructor<BuildJalveDorPriceOptionRequest>? = null

  override fun fromJson(reader: JsonReader): BuildJalveDorPriceOptionRequest {
    var denominator: Int? = null
    var numerator: Int? = null
    var priceTypeRef: String? = null
    var winPlaceRef: String? = null
    // Starts with all bits set. Bit n stands for constructor parameter n, and a set bit tells the
    // defaults constructor to use that parameter's default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> denominator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("denominator",
            "denominator", reader)
        1 -> numerator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numerator",
            "numerator", reader)
        2 -> {
          priceTypeRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceTypeRef",
              "priceTypeRef", reader)
          // Clears bit 2 (value 4), the priceTypeRef position, which marks that property as
          // supplied.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          winPlaceRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winPlaceRef",
              "winPlaceRef", reader)
          // Clears bit 3 (value 8), the winPlaceRef position.
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, reached only when both defaulted keys were read.
    // For example, {"denominator":1,"numerator":2} leaves the mask at -1 and takes the else
    // branch.
    if (mask == 0xfffffff3.toInt()) {
      // All parameters with defaults are non-null, we can use this constructor
      @Suppress("UNCHECKED_CAST")
      return BuildJalveDorPriceOptionRequest(
          denominator = denominator ?: throw Util.missingProperty("denominator", "denominator",
              reader),
          numerator = numerator ?: throw Util.missingProperty("numerator", "numerator", reader),
          priceTypeRef = priceTypeRef as String,
          winPlaceRef = winPlaceRef as String
      )
    } else {
      // Looks up the constructor that takes the four properties followed by the Int mask and the
      // DefaultConstructorMarker, which Kotlin adds for parameters with defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BuildJalveDorPriceOptionRequest> =
          this.constructorRef ?: BuildJalveDorPriceOptionRequest::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // If only priceTypeRef was given, the mask is 0xfffffffb. Bit 3 stays set, so winPlaceRef
      // becomes "WIN" and the null passed for it is ignored. The final argument is the marker,
      // passed as null.
      return localConstructor.newInstance(
          denominator ?: throw Util.missingProperty("denominator", "denominator", reader),
          numerator ?: throw Util.missingProperty("numerator", "numerator", reader),
          priceTypeRef,
          winPlaceRef,
          mask,
          null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null. Defaulted properties are written as well,
   * so the output always contains all four keys.
   */
  override fun toJson(writer: JsonWriter, value_: BuildJalveDorPriceOptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("denominator")
    intAdapter.toJson(writer, value_.denominator)
    writer.name("numerator")
    intAdapter.toJson(writer, value_.numerator)
    writer.name("priceTypeRef")
    stringAdapter.toJson(writer, value_.priceTypeRef)
    writer.name("winPlaceRef")
    stringAdapter.toJson(writer, value_.winPlaceRef)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BuildJalveDorPriceOptionRequest").append(')')
  }
}
