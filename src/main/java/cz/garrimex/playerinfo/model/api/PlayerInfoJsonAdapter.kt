/*
 * Converts a player-information JSON object to and from a PlayerInfo value with Moshi. fromJson
 * walks the object's members once, matches each name against the options table and uses the
 * returned index to pick one of five delegate adapters, all taken from the Moshi instance at
 * construction. Values collect in local variables, and the PlayerInfo is built only after
 * endObject. toJson writes the same eighteen names in table order. The options order and the when
 * branches must stay aligned, because the index is the only link between a JSON name and its
 * target variable.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.LocalDate
import java.time.LocalDateTime

import com.squareup.moshi.internal.Util

class PlayerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerInfo>() {
    /**
     * Position in this list is the index selectName returns; for example "lastBetDate" sits at
     * index 5, which fromJson routes to lastBetsDate. Names are matched exactly, so a key spelled
     * "cddVerifiedDate" would not match "CDDVerifiedDate" and would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "idVerification",
            "status", "statusVerification", "uid", "lastBetDate", "bankVerificationDate",
            "lastDepositDate", "lastLoginDate", "CDDVerifiedDate", "customerValueTier",
            "disableDate", "emailVerificationDate", "paymentVerificationDate",
            "personalVerificationDate", "posVerificationDate", "registrationDate", "rgApprovedDate")

    /**
     * One String adapter is shared by id, status, statusVerification and uid; the last argument is
     * a label Moshi uses in error reporting, not a JSON key.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(),
        "idVerification")

    /**
     * This adapter reads and writes the "lastBetDate" key; the label passed here differs from that
     * key but has no effect on which key is matched.
     */
    private val lastBetsDateAdapter: JsonAdapter<LastBetsDate?> =
        moshi.adapter(LastBetsDate::class.java, emptySet(),
        "lastBetsDate")

    /**
     * Shared by the three date-only members at indexes 7 to 9; the nine other timestamps go
     * through localDateTimeAdapter instead.
     */
    private val localDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(),
        "lastDepositDate")

    private val customerValueTierAdapter: JsonAdapter<CustomerValueTier?> =
        moshi.adapter(CustomerValueTier
        ::class.java, emptySet(), "customerValueTier")

    /**
     * Every local starts null, so after the loop null means the key never appeared. The four
     * string members id, status, statusVerification and uid are required: an explicit JSON null
     * throws unexpectedNull as soon as it is read, and absence throws missingProperty after the
     * object closes. All other members accept both null and absence and simply stay null. A key
     * that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): PlayerInfo {
        var id: String? = null
        var idVerification: LocalDateTime? = null
        var status: String? = null
        var statusVerification: String? = null
        var uid: String? = null
        var lastBetsDate: LastBetsDate? = null
        var bankVerificationDate: LocalDateTime? = null
        var lastDepositDate: LocalDate? = null
        var lastLoginDate: LocalDate? = null
        var cddVerifiedDate: LocalDate? = null
        var customerValueTier: CustomerValueTier? = null
        var disableDate: LocalDateTime? = null
        var emailVerificationDate: LocalDateTime? = null
        var paymentVerificationDate: LocalDateTime? = null
        var personalVerificationDate: LocalDateTime? = null
        var posVerificationDate: LocalDateTime? = null
        var registrationDate: LocalDateTime? = null
        var rgApprovedDate: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches and returns its index; on no match
            // it returns -1 without consuming anything, which is why the -1 branch must call
            // skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> idVerification = localDateTimeAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> statusVerification = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusVerification", "statusVerification", reader)
                4 -> uid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)
                5 -> lastBetsDate = lastBetsDateAdapter.fromJson(reader)
                6 -> bankVerificationDate = localDateTimeAdapter.fromJson(reader)
                7 -> lastDepositDate = localDateAdapter.fromJson(reader)
                8 -> lastLoginDate = localDateAdapter.fromJson(reader)
                9 -> cddVerifiedDate = localDateAdapter.fromJson(reader)
                10 -> customerValueTier = customerValueTierAdapter.fromJson(reader)
                11 -> disableDate = localDateTimeAdapter.fromJson(reader)
                12 -> emailVerificationDate = localDateTimeAdapter.fromJson(reader)
                13 -> paymentVerificationDate = localDateTimeAdapter.fromJson(reader)
                14 -> personalVerificationDate = localDateTimeAdapter.fromJson(reader)
                15 -> posVerificationDate = localDateTimeAdapter.fromJson(reader)
                16 -> registrationDate = localDateTimeAdapter.fromJson(reader)
                17 -> rgApprovedDate = localDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // The unknown key and its whole value, including any nested object or array,
                    // are discarded, so extra keys in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are named, so their order here need not follow the PlayerInfo constructor; the
        // required members are checked in this order, so if both id and uid are missing the error
        // names id.
        return PlayerInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            statusVerification = statusVerification ?: throw Util.missingProperty(
            "statusVerification", "statusVerification", reader),
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            idVerification = idVerification,
            lastBetsDate = lastBetsDate,
            bankVerificationDate = bankVerificationDate,
            lastDepositDate = lastDepositDate,
            lastLoginDate = lastLoginDate,
            disableDate = disableDate,
            emailVerificationDate = emailVerificationDate,
            paymentVerificationDate = paymentVerificationDate,
            personalVerificationDate = personalVerificationDate,
            posVerificationDate = posVerificationDate,
            registrationDate = registrationDate,
            rgApprovedDate = rgApprovedDate,
            customerValueTier = customerValueTier,
            CDDVerifiedDate = cddVerifiedDate)
    }

    /**
     * A null PlayerInfo is rejected rather than written as JSON null; callers that need that
     * behaviour must wrap this adapter with nullSafe. Null member values are handed on to the
     * delegates, which decide how they are written.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("idVerification")
        localDateTimeAdapter.toJson(writer, value_.idVerification)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("statusVerification")
        stringAdapter.toJson(writer, value_.statusVerification)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        // The written key is "lastBetDate", the same as index 5 in options, so output read back
        // through fromJson lands in lastBetsDate again.
        writer.name("lastBetDate")
        lastBetsDateAdapter.toJson(writer, value_.lastBetsDate)
        writer.name("bankVerificationDate")
        localDateTimeAdapter.toJson(writer, value_.bankVerificationDate)
        writer.name("lastDepositDate")
        localDateAdapter.toJson(writer, value_.lastDepositDate)
        writer.name("lastLoginDate")
        localDateAdapter.toJson(writer, value_.lastLoginDate)
        writer.name("CDDVerifiedDate")
        localDateAdapter.toJson(writer, value_.CDDVerifiedDate)
        writer.name("customerValueTier")
        customerValueTierAdapter.toJson(writer, value_.customerValueTier)
        writer.name("disableDate")
        localDateTimeAdapter.toJson(writer, value_.disableDate)
        writer.name("emailVerificationDate")
        localDateTimeAdapter.toJson(writer, value_.emailVerificationDate)
        writer.name("paymentVerificationDate")
        localDateTimeAdapter.toJson(writer, value_.paymentVerificationDate)
        writer.name("personalVerificationDate")
        localDateTimeAdapter.toJson(writer, value_.personalVerificationDate)
        writer.name("posVerificationDate")
        localDateTimeAdapter.toJson(writer, value_.posVerificationDate)
        writer.name("registrationDate")
        localDateTimeAdapter.toJson(writer, value_.registrationDate)
        writer.name("rgApprovedDate")
        localDateTimeAdapter.toJson(writer, value_.rgApprovedDate)
        writer.endObject()
    }

    /**
     * The capacity 32 is only an initial size hint for the builder; the resulting text is the same
     * whatever it is.
     */
    override fun toString(): String = java.lang.StringBuilder(32)
            .append("GeneratedJsonAdapter(").append("PlayerInfo").append(')').toString()
}
