/*
 * Reads and writes ParticipantResponse as a JSON object with three required keys. One string
 * delegate serves both id and name, and a separate delegate handles roleCode. fromJson fills local
 * slots while walking the object and constructs the result after endObject; toJson writes the keys
 * back in the same order.
 */
package cz.garrimex.sazkabet.sgd.sportsdata.graphiql.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParticipantResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParticipantResponse>() {
    /**
     * Indexes 0, 1 and 2 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "roleCode")

    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    
    private val roleCodeAdapter: JsonAdapter<TeamResponse.Side> =
            moshi.adapter<TeamResponse.Side>(TeamResponse.Side::class.java, emptySet(),
            "roleCode")

    /**
     * An explicit null for any key throws unexpectedNull at that key, and an absent key throws
     * missingProperty after the object closes. Unknown keys are skipped, so an extra key beside
     * the three required ones is ignored.
     */
    override fun fromJson(reader: JsonReader): ParticipantResponse {
        var id: String? = null
        var name: String? = null
        var roleCode: TeamResponse.Side? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> roleCode = roleCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleCode",
                        "roleCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ParticipantResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                roleCode = roleCode ?: throw Util.missingProperty("roleCode", "roleCode", reader)
        )
    }

    /**
     * Throws instead of writing null; callers that need null output wrap this adapter with
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ParticipantResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("roleCode")
        roleCodeAdapter.toJson(writer, value_.roleCode)
        writer.endObject()
    }

    /**
     * 41 is the length of GeneratedJsonAdapter(ParticipantResponse): 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ParticipantResponse").append(')')
    }
}
