/*
 * Converts between PlayerRestrictionsResponse and a JSON object with the keys ErrorCode,
 * ErrorMessage, PlayerRestrictions and ErrorAdditionalInfo. Each value goes through an adapter
 * taken from the Moshi instance at construction. fromJson matches names against the options table
 * and gathers the four values in locals. It skips unknown keys and builds the response only after
 * the object closes. Only the restrictions list is required. toJson writes all four keys in a
 * fixed order, leaving each nullable adapter to write its null.
 */
package cz.garrimex.lansaro.model.response.restrictions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo

internal class PlayerRestrictionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRestrictionsResponse>() {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * match the numbered branches in fromJson; reordering the names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ErrorCode", "ErrorMessage",
            "PlayerRestrictions", "ErrorAdditionalInfo")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null for ErrorCode can be held
     * as a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "errorCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "errorMessage")

    /**
     * One adapter covers the whole List<RestrictionResponse>, and each element is decoded by
     * whatever adapter this Moshi instance supplies for RestrictionResponse.
     */
    private val listOfRestrictionResponseAdapter: JsonAdapter<List<RestrictionResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RestrictionResponse::class.java), emptySet(),
                    "restrictions")

    private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> =
            moshi.adapter(ErrorAdditionalInfo::class.java, emptySet(), "errorAdditionalInfo")

    /**
     * The capacity is exact: 21 characters for "GeneratedJsonAdapter(", 26 for the type name and 1
     * for the parenthesis make 48.
     */
    override fun toString(): String = StringBuilder(48)
            .append("GeneratedJsonAdapter(").append("PlayerRestrictionsResponse").append(')')
            .toString()

    /**
     * If a key appears more than once, the later value overwrites the earlier one in its local.
     */
    override fun fromJson(reader: JsonReader): PlayerRestrictionsResponse {
        reader.beginObject()
        var errorCode: Int? = null
        var errorMessage: String? = null
        var restrictions: List<RestrictionResponse>? = null
        var errorAdditionalInfo: ErrorAdditionalInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorCode = nullableIntAdapter.fromJson(reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                2 -> {
                    restrictions = listOfRestrictionResponseAdapter.fromJson(reader)
                    // An explicit JSON null for PlayerRestrictions fails here with unexpectedNull,
                    // while a key that is absent altogether fails later with missingProperty.
                    if (restrictions == null) {
                        throw Util.unexpectedNull("restrictions",
                                "PlayerRestrictions", reader)
                    }
                }
                // A null or missing ErrorAdditionalInfo simply leaves the field null.
                3 -> errorAdditionalInfo = nullableErrorAdditionalInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace here leaves the reader positioned after this object for the
        // caller.
        reader.endObject()
        return PlayerRestrictionsResponse(
                errorCode = errorCode,
                errorMessage = errorMessage,
                restrictions = restrictions ?: throw Util.missingProperty("restrictions",
                        "PlayerRestrictions", reader),
                errorAdditionalInfo = errorAdditionalInfo
        )
    }

    /**
     * A null value is rejected outright rather than written as JSON null; nullable values need the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: PlayerRestrictionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ErrorCode")
        nullableIntAdapter.toJson(writer, value.errorCode)
        writer.name("ErrorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("PlayerRestrictions")
        listOfRestrictionResponseAdapter.toJson(writer, value.restrictions)
        writer.name("ErrorAdditionalInfo")
        nullableErrorAdditionalInfoAdapter.toJson(writer, value.errorAdditionalInfo)
        writer.endObject()
    }
}
