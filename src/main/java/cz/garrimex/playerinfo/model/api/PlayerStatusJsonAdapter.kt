/*
 * Converts a flat four-member JSON object into a PlayerStatus with Moshi, and every member is
 * required and non-null. The imports alias CddState, Status and PosState so the fields and locals
 * read as verification flags and a status type; each of those types is read through its own
 * adapter from the Moshi instance. fromJson collects members by options index and builds the value
 * after the object closes. toJson writes the same four keys in the same order.
 */
package cz.garrimex.playerinfo.model.api

import cz.garrimex.playerinfo.model.api.CddState as CddVerificationFlag
import cz.garrimex.playerinfo.model.api.Status as PlayerStatusType
import cz.garrimex.playerinfo.model.api.PosState as PosVerificationFlag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PlayerStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerStatus>() {

    /**
     * Keys are all lowercase and matched exactly, so a key "playerId" would fall into the -1
     * branch, be skipped, and then fail as a missing "playerid".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "playerid",
            "status",
            "cddverificationflag",
            "posverificationflag",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "playerid",
        )

    /**
     * How the status text maps to PlayerStatusType is decided by the adapter Moshi returns for
     * that type; this class only rejects a null result.
     */
    private val statusAdapter: JsonAdapter<PlayerStatusType?> =
        moshi.adapter(
            PlayerStatusType::class.java,
            emptySet(),
            "status",
        )

    private val cddVerificationFlagAdapter: JsonAdapter<CddVerificationFlag?> =
        moshi.adapter(
            CddVerificationFlag::class.java,
            emptySet(),
            "cddverificationflag",
        )

    private val posVerificationFlagAdapter: JsonAdapter<PosVerificationFlag?> =
        moshi.adapter(
            PosVerificationFlag::class.java,
            emptySet(),
            "posverificationflag",
        )

    /**
     * Each member follows the same two-stage rule: an explicit null fails at once through
     * unexpectedNull, and absence fails through missingProperty once endObject has run. For
     * example, an object holding only "playerid" and "status" passes the loop but throws
     * missingProperty naming "cddverificationflag", because that flag is checked before
     * "posverificationflag". A repeated key keeps the last value.
     */
    override fun fromJson(reader: JsonReader): PlayerStatus {
        var playerid: String? = null
        var status: PlayerStatusType? = null
        var cddverificationflag: CddVerificationFlag? = null
        var posverificationflag: PosVerificationFlag? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playerid =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "playerid",
                        "playerid",
                        reader,
                    )

                1 -> status =
                    statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )

                2 -> cddverificationflag =
                    cddVerificationFlagAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cddverificationflag",
                            "cddverificationflag",
                            reader,
                        )

                3 -> posverificationflag =
                    posVerificationFlagAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "posverificationflag",
                            "posverificationflag",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerStatus(
            playerid = playerid ?: throw Util.missingProperty("playerid", "playerid", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            cddverificationflag =
            cddverificationflag
                ?: throw Util.missingProperty(
                    "cddverificationflag",
                    "cddverificationflag",
                    reader,
                ),
            posverificationflag =
            posverificationflag
                ?: throw Util.missingProperty(
                    "posverificationflag",
                    "posverificationflag",
                    reader,
                ),
        )
    }

    /**
     * Only a null PlayerStatus is rejected. A value built by fromJson has all four members
     * non-null, so a round trip writes all four keys with values.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PlayerStatus?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("playerid")
        stringAdapter.toJson(writer, value_.playerid)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("cddverificationflag")
        cddVerificationFlagAdapter.toJson(writer, value_.cddverificationflag)
        writer.name("posverificationflag")
        posVerificationFlagAdapter.toJson(writer, value_.posverificationflag)
        writer.endObject()
    }

    /**
     * The capacity 34 is only an initial size hint; the resulting text does not depend on it.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(")
            append("PlayerStatus")
            append(')')
        }
}
