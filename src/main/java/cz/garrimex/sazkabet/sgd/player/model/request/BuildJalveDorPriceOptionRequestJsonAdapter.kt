/*
 * Reads and writes BuildJalveDorPriceOptionRequest, where denominator and numerator are required
 * and priceTypeRef and winPlaceRef may be absent so the data class defaults apply. While reading,
 * a bit mask records which defaulted fields appeared. If both did, the primary constructor is
 * called directly. Otherwise the Kotlin synthetic defaults constructor is looked up by reflection,
 * cached, and given the mask so it fills in the missing ones. Writing always emits all four keys.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuildJalveDorPriceOptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildJalveDorPriceOptionRequest>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("denominator", "numerator",
        "priceTypeRef", "winPlaceRef")
    /**
     * One Int adapter serves both denominator and numerator, and one String adapter serves both
     * string fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "denominator")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "priceTypeRef")

    @Volatile
    private var cachedConstructor: Constructor<BuildJalveDorPriceOptionRequest>? =
        null

    override fun fromJson(reader: JsonReader): BuildJalveDorPriceOptionRequest {
        var denominator: Int? = null
        var numerator: Int? = null
        var priceTypeRef: String? = null
        var winPlaceRef: String? = null
        // Starts with every bit set; bit 2 stands for priceTypeRef and bit 3 for winPlaceRef,
        // matching their parameter positions, and a bit is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.jsonOptions)) {
                0 -> denominator = this.intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("denominator", "denominator",
                        reader)
                1 -> numerator = this.intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("numerator", "numerator", reader)
                2 -> {
                    priceTypeRef = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("priceTypeRef", "priceTypeRef",
                            reader)
                    // Only a present key clears the bit, so an explicit null for it fails above
                    // rather than falling back to the default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    winPlaceRef = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("winPlaceRef", "winPlaceRef",
                            reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, meaning both string keys were read, so the
        // casts below cannot meet null.
        if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BuildJalveDorPriceOptionRequest(
                denominator = denominator ?: throw Util.missingProperty("denominator",
                    "denominator", reader),
                numerator = numerator ?: throw Util.missingProperty("numerator",
                    "numerator", reader),
                priceTypeRef = priceTypeRef as String,
                winPlaceRef = winPlaceRef as String
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<BuildJalveDorPriceOptionRequest> =
            this.cachedConstructor ?:
            BuildJalveDorPriceOptionRequest::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
        // Set bits tell the constructor to use defaults. For example, with only priceTypeRef read
        // the mask is 0xfffffffb, so winPlaceRef, passed as null, becomes "WIN". The final null
        // fills the marker parameter.
        return localConstructor.newInstance(
            denominator ?: throw Util.missingProperty("denominator", "denominator",
                reader),
            numerator ?: throw Util.missingProperty("numerator", "numerator", reader),
            priceTypeRef, winPlaceRef, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: BuildJalveDorPriceOptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("denominator")
        this.intAdapter.toJson(writer, value.denominator)
        writer.name("numerator")
        this.intAdapter.toJson(writer, value.numerator)
        writer.name("priceTypeRef")
        this.stringAdapter.toJson(writer, value.priceTypeRef)
        writer.name("winPlaceRef")
        this.stringAdapter.toJson(writer, value.winPlaceRef)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(")
            append("BuildJalveDorPriceOptionRequest")
            append(')')
        }
    }
}
