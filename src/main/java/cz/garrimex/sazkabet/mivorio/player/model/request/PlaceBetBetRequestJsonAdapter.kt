/*
 * Reads and writes PlaceBetBetRequest as a JSON object of eight named fields, delegating each
 * value to an adapter Moshi resolves once at construction. fromJson collects fields in any order
 * into nullable locals, rejects explicit nulls for the six required ones, and records in a bit
 * mask which of the two defaulted fields appeared. When both appeared it calls the primary
 * constructor; otherwise it calls the defaults-aware constructor, found by reflection and cached.
 */
package cz.garrimex.sazkabet.mivorio.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlaceBetBetRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaceBetBetRequest>() {
  /**
   * Index order here must match the when branches in fromJson: betTypeRef is 0 and systemBets is
   * 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betTypeRef", "documentId",
      "legRefs", "lines", "options", "stake", "stakeType", "systemBets")

  /**
   * Shared by betTypeRef, documentId and stake; a null result for any of them is rejected by the
   * checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betTypeRef")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stakeType")

  private val legRefsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "legRefs")

  /**
   * Adapter for primitive int; a null result for lines fails in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "lines")

  private val optionsAdapter: JsonAdapter<PlaceBetOptionsRequest> =
      moshi.adapter(PlaceBetOptionsRequest::class.java, emptySet(), "options")

  private val systemBetsAdapter: JsonAdapter<List<PlaceBetSystemBetRequest>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PlaceBetSystemBetRequest::class.java), emptySet(), "systemBets")

  @Volatile
  private var constructorRef: Constructor<PlaceBetBetRequest>? = null

  public override fun fromJson(reader: JsonReader): PlaceBetBetRequest {
    var betTypeRef: String? = null
    var documentId: String? = null
    var legRefs: List<String>? = null
    var lines: Int? = null
    var options_: PlaceBetOptionsRequest? = null
    var stake: String? = null
    var stakeType: String? = null
    var systemBets: List<PlaceBetSystemBetRequest>? = null
    // All bits start set; clearing bit 6 (0x40) records that stakeType was read and bit 7 (0x80)
    // that systemBets was, even when the value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> betTypeRef =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betTypeRef", "betTypeRef",
                reader)
        1 -> documentId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId", "documentId",
                reader)
        2 -> legRefs =
            legRefsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legRefs", "legRefs",
                reader)
        3 -> lines = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lines", "lines",
            reader)
        4 -> options_ = optionsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("options_", "options", reader)
        5 -> stake =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stake", "stake", reader)
        6 -> {
          stakeType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
          }
        7 -> {
          systemBets = systemBetsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 6 and 7 cleared is -1 - 64 - 128 = -193, so both optional fields were present
    // and no defaults are needed.
    if (mask0 == -193) {
      @Suppress("UNCHECKED_CAST") return PlaceBetBetRequest(
          betTypeRef = betTypeRef ?: throw Util.missingProperty("betTypeRef", "betTypeRef", reader),
          documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
          legRefs = legRefs ?: throw Util.missingProperty("legRefs", "legRefs", reader),
          lines = lines ?: throw Util.missingProperty("lines", "lines", reader),
          options = options_ ?: throw Util.missingProperty("options_", "options", reader),
          stake = stake ?: throw Util.missingProperty("stake", "stake", reader),
          stakeType = stakeType,
          systemBets = systemBets
      )
    }
    // This constructor takes the eight values, the mask and a marker; bits still set in the mask
    // make Kotlin use the declared defaults. For example, only stakeType present gives -1 and not
    // 0x40 = -65, leaving bit 7 set so systemBets defaults to null.
    val localConstructor: Constructor<PlaceBetBetRequest> = this.constructorRef ?:
        PlaceBetBetRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, List::class.java, Int::class.javaPrimitiveType,
        PlaceBetOptionsRequest::class.java, String::class.java, String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Required fields are checked here as well, since the same missing-property rule applies on
    // this path.
    return localConstructor.newInstance(
        betTypeRef ?: throw Util.missingProperty("betTypeRef", "betTypeRef", reader),
        documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
        legRefs ?: throw Util.missingProperty("legRefs", "legRefs", reader),
        lines ?: throw Util.missingProperty("lines", "lines", reader),
        options_ ?: throw Util.missingProperty("options_", "options", reader),
        stake ?: throw Util.missingProperty("stake", "stake", reader),
        stakeType,
        systemBets,
        mask0,
        null
    )
  }

  /**
   * Writes all eight names in declaration order; a null stakeType or systemBets goes to the
   * nullable adapters, and whether those names appear depends on the writer's null handling.
   */
  public override fun toJson(writer: JsonWriter, value_: PlaceBetBetRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betTypeRef")
    stringAdapter.toJson(writer, value_.betTypeRef)
    writer.name("documentId")
    stringAdapter.toJson(writer, value_.documentId)
    writer.name("legRefs")
    legRefsAdapter.toJson(writer, value_.legRefs)
    writer.name("lines")
    intAdapter.toJson(writer, value_.lines)
    writer.name("options")
    optionsAdapter.toJson(writer, value_.options)
    writer.name("stake")
    stringAdapter.toJson(writer, value_.stake)
    writer.name("stakeType")
    nullableStringAdapter.toJson(writer, value_.stakeType)
    writer.name("systemBets")
    systemBetsAdapter.toJson(writer, value_.systemBets)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlaceBetBetRequest").append(')')
  }
}
