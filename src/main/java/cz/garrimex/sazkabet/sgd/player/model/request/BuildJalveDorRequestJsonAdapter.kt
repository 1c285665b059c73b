/*
 * Converts a BuildJalveDorRequest to and from a JSON object whose only recognised member is
 * "legs". Each list of BuildJalveDorLegRequest goes through a list adapter taken from the Moshi
 * instance when this adapter is built. fromJson walks the object's members, keeps the last "legs"
 * value it reads, and checks after the object closes that one was seen; toJson writes the single
 * member back.
 */
package cz.garrimex.sazkabet.sgd.player.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BuildJalveDorRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BuildJalveDorRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("legs")

    private val legsAdapter: JsonAdapter<List<BuildJalveDorLegRequest>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BuildJalveDorLegRequest::class.java),
        emptySet(),
        "legs",
    )

    override fun fromJson(reader: JsonReader): BuildJalveDorRequest {
        var legs: List<BuildJalveDorLegRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "legs" fails here at once, while an absent "legs" is
                // only reported after the loop, so the two cases raise different errors.
                0 -> legs = legsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("legs", "legs", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> Unit
            }
        }
        reader.endObject()
        return BuildJalveDorRequest(
            legs = legs ?: throw Util.missingProperty("legs", "legs", reader),
        )
    }

    override fun toJson(writer: JsonWriter, request: BuildJalveDorRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("legs")
        legsAdapter.toJson(writer, request.legs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BuildJalveDorRequest)"
}
