/*
 * Converts TournamentPlayerResponse to and from a JSON object with Moshi. Each value type gets one
 * sub-adapter, fetched from the Moshi instance at construction and reused on every call. fromJson
 * matches each key through the options table and stores its value in a nullable local, skipping
 * unknown keys. Once the object is closed, any required field that is still unset raises a
 * missing-property error; only "seed" may be null or absent. toJson writes all seven keys in one
 * fixed order.
 */
package cz.garrimex.sazkabet.statistics.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import velderio.codes.CourtSurface

class TournamentPlayerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TournamentPlayerResponse>() {
    /**
     * selectName returns the position of a name in this list, so the when branches 0 to 6 in
     * fromJson depend on this order; for example "sur_l" is index 4 and lands in surL.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lost", "players", "seed", "sur", "sur_l", "sur_w", "won")

    /**
     * One Int adapter is shared by lost, sur_l, sur_w and won, because all four are plain non-null
     * Ints.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "lost")

    private val playersAdapter: JsonAdapter<List<PlayerResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlayerResponse::class.java),
            emptySet(),
            "players",
        )

    /**
     * The adapter is typed String?, which is why the seed branch below needs no null check.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "seed")

    private val surAdapter: JsonAdapter<CourtSurface> =
        moshi.adapter(CourtSurface::class.java, emptySet(), "sur")

    override fun fromJson(reader: JsonReader): TournamentPlayerResponse {
        reader.beginObject()

        var lost: Int? = null
        var players: List<PlayerResponse>? = null
        var seed: String? = null
        var sur: CourtSurface? = null
        var surL: Int? = null
        var surW: Int? = null
        var won: Int? = null

        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, since each branch
            // simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> lost = intAdapter.fromJson(reader) ?: throw unexpectedNull("lost", "lost", reader)
                1 -> players = playersAdapter.fromJson(reader) ?: throw unexpectedNull("players", "players", reader)
                2 -> seed = stringAdapter.fromJson(reader)
                3 -> sur = surAdapter.fromJson(reader) ?: throw unexpectedNull("sur", "sur", reader)
                4 -> surL = intAdapter.fromJson(reader) ?: throw unexpectedNull("surL", "sur_l", reader)
                5 -> surW = intAdapter.fromJson(reader) ?: throw unexpectedNull("surW", "sur_w", reader)
                6 -> won = intAdapter.fromJson(reader) ?: throw unexpectedNull("won", "won", reader)
                -1 -> {
                    // For an unmatched key, selectName returns -1 without consuming the name. Both
                    // the name and its whole value, nested or not, must be skipped before the loop
                    // can read the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked only after the whole object is read, so keys can arrive in
        // any order. The error reports both the Kotlin name and the JSON name, e.g. "surL" and
        // "sur_l".
        return TournamentPlayerResponse(
            lost = lost ?: throw missingProperty("lost", "lost", reader),
            players = players ?: throw missingProperty("players", "players", reader),
            seed = seed,
            sur = sur ?: throw missingProperty("sur", "sur", reader),
            surL = surL ?: throw missingProperty("surL", "sur_l", reader),
            surW = surW ?: throw missingProperty("surW", "sur_w", reader),
            won = won ?: throw missingProperty("won", "won", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TournamentPlayerResponse?) {
        if (value_ == null) {
            // A null value is rejected here; callers that need null output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lost")
        intAdapter.toJson(writer, value_.lost)
        writer.name("players")
        playersAdapter.toJson(writer, value_.players)
        writer.name("seed")
        // seed is written even when it is null. Whether the key stays in the output then depends
        // on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.seed)
        writer.name("sur")
        surAdapter.toJson(writer, value_.sur)
        writer.name("sur_l")
        intAdapter.toJson(writer, value_.surL)
        writer.name("sur_w")
        intAdapter.toJson(writer, value_.surW)
        writer.name("won")
        intAdapter.toJson(writer, value_.won)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact output length: 21 for "GeneratedJsonAdapter(", 24 for
     * "TournamentPlayerResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TournamentPlayerResponse").append(')')
    }
}
