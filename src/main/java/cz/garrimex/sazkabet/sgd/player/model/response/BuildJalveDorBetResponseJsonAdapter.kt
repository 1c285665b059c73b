/*
 * Converts BuildJalveDorBetResponse to and from JSON by streaming an object's names, matching each
 * one against a fixed name table and passing the value to a shared adapter for its type, obtained
 * from Moshi at construction. fromJson gathers fields into local nullable slots and builds the
 * data class only after the object closes, throwing on any required field that was null or absent.
 * toJson writes all twelve names in a fixed order. The table order and the indexes in the when
 * branches must stay in step.
 */
package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class BuildJalveDorBetResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BuildJalveDorBetResponse>() {

  /**
   * selectName returns the position of a name in this list, so index 0 is betTypeRef and 11 is
   * systemBets; inserting or reordering entries shifts every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betTypeRef", "documentId",
      "legRefs", "lines", "maximumPayout", "maximumStake", "minimumStake", "optionsAvailable",
      "potentialPayout", "status", "text", "systemBets")

  /**
   * One String adapter serves all seven string fields; the field name given here only labels
   * Moshi's lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betTypeRef")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "legRefs")

  /**
   * Asks Moshi for the primitive int adapter, which fits the non-null lines property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "lines")

  private val optionsAvailableAdapter: JsonAdapter<OptionsAvailable> =
      moshi.adapter(OptionsAvailable::class.java, emptySet(), "optionsAvailable")

  private val potentialPayoutListAdapter: JsonAdapter<List<PotentialPayout>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PotentialPayout::class.java), emptySet(),
      "potentialPayout")

  /**
   * Unlike the other two list adapters, this one's null result is accepted, because systemBets is
   * the only optional property.
   */
  private val systemBetListAdapter: JsonAdapter<List<SystemBet>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, SystemBet::class.java), emptySet(),
      "systemBets")

  /**
   * Reads exactly one JSON object, and the reader must be positioned at its start.
   */
  override fun fromJson(reader: JsonReader): BuildJalveDorBetResponse {
    reader.beginObject()
    var betTypeRef: String? = null
    var documentId: String? = null
    var legRefs: List<String>? = null
    var lines: Int? = null
    var maximumPayout: String? = null
    var maximumStake: String? = null
    var minimumStake: String? = null
    var optionsAvailable: OptionsAvailable? = null
    var potentialPayout: List<PotentialPayout>? = null
    var status: String? = null
    var text: String? = null
    var systemBet: List<SystemBet>? = null
    // Fields may arrive in any order; a name that repeats overwrites the earlier value, because
    // each branch simply reassigns its slot.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for a required field fails here at once, while a missing field is caught
            // only after the loop.
            betTypeRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betTypeRef",
                "betTypeRef", reader)
        }
        1 -> {
            documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
                "documentId", reader)
        }
        2 -> {
            legRefs = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legRefs",
                "legRefs", reader)
        }
        3 -> lines = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lines", "lines",
            reader)
        4 -> {
            maximumPayout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "maximumPayout", "maximumPayout", reader)
        }
        5 -> {
            maximumStake = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "maximumStake", "maximumStake", reader)
        }
        6 -> {
            minimumStake = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "minimumStake", "minimumStake", reader)
        }
        7 -> {
            optionsAvailable = optionsAvailableAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("optionsAvailable", "optionsAvailable", reader)
        }
        8 -> {
            potentialPayout = potentialPayoutListAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("potentialPayout", "potentialPayout", reader)
        }
        9 -> {
            status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                reader)
        }
        10 -> {
            text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                reader)
        }
      11 -> {
        // There is no null check, so an explicit null and an absent key both leave systemBets
        // null.
        systemBet = systemBetListAdapter.fromJson(reader)
      }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1, selectName has not consumed the name, so both the name and its value must be
          // skipped to keep the reader in step; a reader set to fail on unknown names throws in
          // skipName instead.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body without "lines" leaves lines null, and this throws a missing-property
    // error that names it; systemBets is passed on exactly as it was read.
    return BuildJalveDorBetResponse(
        betTypeRef = betTypeRef ?: throw Util.missingProperty("betTypeRef", "betTypeRef", reader),
        documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
        legRefs = legRefs ?: throw Util.missingProperty("legRefs", "legRefs", reader),
        lines = lines ?: throw Util.missingProperty("lines", "lines", reader),
        maximumPayout = maximumPayout ?: throw Util.missingProperty("maximumPayout",
            "maximumPayout", reader),
        maximumStake = maximumStake ?: throw Util.missingProperty("maximumStake",
            "maximumStake", reader),
        minimumStake = minimumStake ?: throw Util.missingProperty("minimumStake",
            "minimumStake", reader),
        optionsAvailable = optionsAvailable ?: throw Util.missingProperty("optionsAvailable",
            "optionsAvailable", reader),
        potentialPayout = potentialPayout ?: throw Util.missingProperty("potentialPayout",
            "potentialPayout", reader),
        status = status ?: throw Util.missingProperty("status",
          "status", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        systemBets = systemBet
      )

  }

  override fun toJson(writer: JsonWriter, value_: BuildJalveDorBetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in declaration order, whatever order they were read in.
    writer.beginObject()
    writer.name("betTypeRef")
    stringAdapter.toJson(writer, value_.betTypeRef)
    writer.name("documentId")
    stringAdapter.toJson(writer, value_.documentId)
    writer.name("legRefs")
    listOfStringAdapter.toJson(writer, value_.legRefs)
    writer.name("lines")
    intAdapter.toJson(writer, value_.lines)
    writer.name("maximumPayout")
    stringAdapter.toJson(writer, value_.maximumPayout)
    writer.name("maximumStake")
    stringAdapter.toJson(writer, value_.maximumStake)
    writer.name("minimumStake")
    stringAdapter.toJson(writer, value_.minimumStake)
    writer.name("optionsAvailable")
    optionsAvailableAdapter.toJson(writer, value_.optionsAvailable)
    writer.name("potentialPayout")
    potentialPayoutListAdapter.toJson(writer, value_.potentialPayout)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("systemBets")
    // A null systemBets is written as JSON null, which the writer drops along with its name unless
    // it is set to serialize nulls.
    systemBetListAdapter.toJson(writer, value_.systemBets)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity of 45 is the exact length of "GeneratedJsonAdapter(" (21) plus
    // "BuildJalveDorBetResponse" (23) plus ")" (1).
    return buildString(45) {
      append("GeneratedJsonAdapter(").append("BuildJalveDorBetResponse").append(')')
    }
  }
}
