/*
 * Maps a token JSON object onto TokenResponse and back. While reading, each of eight wire keys
 * goes into its own local slot, and the object is built only once the whole JSON object has been
 * read. Reading and writing share one key list and two delegate adapters taken from Moshi, one for
 * strings and one for primitive ints. Every field is required on read, unknown keys are ignored,
 * and writing emits all eight keys.
 */
package cz.garrimex.sazkabet.sgd.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** Converts [TokenResponse] to and from JSON */
class TokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenResponse>() {
    /**
     * Each key's position here is the index matched in fromJson, so reordering this list means
     * renumbering the when branches. For example, "scope" is index 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "access_token",
            "expires_in",
            "not-before-policy",
            "refresh_expires_in",
            "refresh_token",
            "scope",
            "session_state",
            "token_type"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * The three numeric fields share this adapter: expires_in, not-before-policy and
     * refresh_expires_in.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "expiresIn")

    override fun toString(): String = "GeneratedJsonAdapter(TokenResponse)"

    override fun fromJson(reader: JsonReader): TokenResponse {
        // Each slot stays null until its key appears, which lets the final step tell a missing key
        // from one that is present.
        var accessToken: String? = null
        var expiresIn: Int? = null
        var notBeforePolicy: Int? = null
        var refreshExpiresIn: Int? = null
        var refreshToken: String? = null
        var scope: String? = null
        var sessionState: String? = null
        var tokenType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A null returned by a delegate adapter
            // is reported with both the Kotlin name and the JSON key.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken", "access_token", reader)
                1 -> expiresIn = intAdapter.fromJson(reader) ?: throw unexpectedNull("expiresIn", "expires_in", reader)
                2 -> notBeforePolicy = intAdapter.fromJson(reader) ?: throw unexpectedNull("notBeforePolicy", "not-before-policy", reader)
                3 -> refreshExpiresIn = intAdapter.fromJson(reader) ?: throw unexpectedNull("refreshExpiresIn", "refresh_expires_in", reader)
                4 -> refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken", "refresh_token", reader)
                5 -> scope = stringAdapter.fromJson(reader) ?: throw unexpectedNull("scope", "scope", reader)
                6 -> sessionState = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sessionState", "session_state", reader)
                7 -> tokenType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tokenType", "token_type", reader)
                -1 -> {
                    // Keys not in options, such as an extra id_token, are skipped together with
                    // their whole value, including nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in this order after endObject. A body like {"access_token":"x"} fails on
        // expiresIn, the first missing field.
        return TokenResponse(
            accessToken = accessToken ?: throw missingProperty("accessToken", "access_token", reader),
            expiresIn = expiresIn ?: throw missingProperty("expiresIn", "expires_in", reader),
            notBeforePolicy = notBeforePolicy ?: throw missingProperty("notBeforePolicy", "not-before-policy", reader),
            refreshExpiresIn = refreshExpiresIn ?: throw missingProperty("refreshExpiresIn", "refresh_expires_in", reader),
            refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refresh_token", reader),
            scope = scope ?: throw missingProperty("scope", "scope", reader),
            sessionState = sessionState ?: throw missingProperty("sessionState", "session_state", reader),
            tokenType = tokenType ?: throw missingProperty("tokenType", "token_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenResponse?) {
        // A null value is refused here, so callers that need null output must wrap this adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same fixed order as options, and each name is followed at once
        // by its value, as JsonWriter requires.
        writer.beginObject()
        writer.name("access_token").also { stringAdapter.toJson(writer, value.accessToken) }
        writer.name("expires_in").also { intAdapter.toJson(writer, value.expiresIn) }
        writer.name("not-before-policy").also { intAdapter.toJson(writer, value.notBeforePolicy) }
        writer.name("refresh_expires_in").also { intAdapter.toJson(writer, value.refreshExpiresIn) }
        writer.name("refresh_token").also { stringAdapter.toJson(writer, value.refreshToken) }
        writer.name("scope").also { stringAdapter.toJson(writer, value.scope) }
        writer.name("session_state").also { stringAdapter.toJson(writer, value.sessionState) }
        writer.name("token_type").also { stringAdapter.toJson(writer, value.tokenType) }
        writer.endObject()
    }
}
