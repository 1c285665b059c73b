/*
 * Moshi JsonAdapter that turns a JSON object into BuildJalveDorBetResponse and back. The
 * constructor gets one delegate adapter per field type from the given Moshi and keeps it, so every
 * call reuses it. fromJson walks the object's names through a fixed Options table and sends each
 * value to its delegate, storing the result in a nullable local. Only after the object closes does
 * it check that every required local was set, and then it builds the model. toJson writes all nine
 * names in a fixed order and hands each value to its delegate.
 */
package cz.garrimex.sazkabet.mivorio.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BuildJalveDorBetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildJalveDorBetResponse>() {
    /**
     * Name order fixes the indexes that selectName returns and that the when branches expect:
     * betTypeRef is 0 and systemBets is 8. Reordering this list without renumbering the branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("betTypeRef", "documentId",
            "legRefs", "lines", "optionsAvailable", "potentialPayout", "status", "text",
            "systemBets")

    /**
     * One String delegate is shared by betTypeRef, documentId, status and text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "betTypeRef")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "legRefs")

    /**
     * Requests the adapter for primitive int, matching the non-null lines property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "lines")

    private val optionsAvailableAdapter: JsonAdapter<OptionsAvailable> =
            moshi.adapter(OptionsAvailable::class.java, emptySet(), "optionsAvailable")

    private val potentialPayoutAdapter: JsonAdapter<List<PotentialPayout>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PotentialPayout::class.java),
            emptySet(), "potentialPayout")

    /**
     * Typed as nullable because systemBets is the one optional field, so its result is never
     * null-checked.
     */
    private val systemBetsAdapter: JsonAdapter<List<SystemBet>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SystemBet::class.java),
            emptySet(), "systemBets")

    /**
     * Reads one JSON object. Required fields are checked twice: once right away when a value is an
     * explicit null, and again after the object ends when a key never appeared.
     */
    override fun fromJson(reader: JsonReader): BuildJalveDorBetResponse {
        var betTypeRef: String? = null
        var documentId: String? = null
        var legRefs: List<String>? = null
        var lines: Int? = null
        var optionsAvailable: OptionsAvailable? = null
        var potentialPayout: List<PotentialPayout>? = null
        var status: String? = null
        var text: String? = null
        var systemBets: List<SystemBet>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"lines":3,"foo":[1]} selectName yields 3 for lines and -1 for foo,
            // which is skipped. A repeated key simply overwrites the earlier local.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull,
                // naming the field.
                0 -> betTypeRef = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("betTypeRef",
                        "betTypeRef", reader)

                1 -> documentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("documentId",
                        "documentId", reader)

                2 -> legRefs = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("legRefs",
                        "legRefs", reader)

                3 -> lines = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lines",
                        "lines", reader)

                4 -> optionsAvailable = optionsAvailableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("optionsAvailable",
                        "optionsAvailable", reader)

                5 -> potentialPayout = potentialPayoutAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("potentialPayout",
                        "potentialPayout", reader)

                6 -> status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status",
                        "status", reader)

                7 -> text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text",
                        "text", reader)

                // systemBets treats null and absence alike and stays null either way.
                8 -> systemBets = systemBetsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs only after endObject, so a missing key is reported once the whole object has been
        // consumed. For example, omitting status throws missingProperty for status even though
        // every other field parsed, and the first missing field in argument order is the one
        // reported.
        return BuildJalveDorBetResponse(
                betTypeRef = betTypeRef ?: throw Util.missingProperty("betTypeRef",
                        "betTypeRef", reader),

                documentId = documentId ?: throw Util.missingProperty("documentId",
                        "documentId", reader),

                legRefs = legRefs ?: throw Util.missingProperty("legRefs",
                        "legRefs", reader),

                lines = lines ?: throw Util.missingProperty("lines",
                        "lines", reader),

                optionsAvailable = optionsAvailable ?: throw Util.missingProperty(
                        "optionsAvailable", "optionsAvailable", reader),

                potentialPayout = potentialPayout ?: throw Util.missingProperty(
                        "potentialPayout", "potentialPayout", reader),

                status = status ?: throw Util.missingProperty("status",
                        "status", reader),

                text = text ?: throw Util.missingProperty("text",
                        "text", reader),

                systemBets = systemBets)
    }

    /**
     * Writes every property in declaration order, including systemBets, so a null list is handed
     * to its delegate rather than being left out here.
     */
    override fun toJson(writer: JsonWriter, value_: BuildJalveDorBetResponse?) {
        if (value_ == null) {
            // A null root value is rejected, so callers that need null output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("betTypeRef")
        stringAdapter.toJson(writer, value_.betTypeRef)
        writer.name("documentId")
        stringAdapter.toJson(writer, value_.documentId)
        writer.name("legRefs")
        listOfStringAdapter.toJson(writer, value_.legRefs)
        writer.name("lines")
        intAdapter.toJson(writer, value_.lines)
        writer.name("optionsAvailable")
        optionsAvailableAdapter.toJson(writer, value_.optionsAvailable)
        writer.name("potentialPayout")
        potentialPayoutAdapter.toJson(writer, value_.potentialPayout)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("systemBets")
        systemBetsAdapter.toJson(writer, value_.systemBets)
        writer.endObject()
    }

    /**
     * Returns fixed text naming the adapter and its model type. The StringBuilder size is only an
     * initial capacity.
     */
    override fun toString(): String {
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("BuildJalveDorBetResponse").append(')').toString()
    }
}
