/*
 * Converts between AccountStatus and a JSON object whose single known key is
 * LimitedAccountTypeStatus. fromJson skips every other key. It leaves the status null when the key
 * is missing or holds null, so any object, even an empty one, produces an AccountStatus. toJson
 * always writes the key and passes a null status straight to the status adapter.
 */
package cz.garrimex.lansaro.playerdetails

import playerdetails.LimitedAccountTypeStatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AccountStatusJsonAdapter(moshi: Moshi) : JsonAdapter<AccountStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("LimitedAccountTypeStatus")

    /**
     * Declared nullable with no null check in fromJson, so unlike ActionID in the restriction
     * adapter, a JSON null is accepted here.
     */
    private val limitedAccountTypeStatusAdapter: JsonAdapter<LimitedAccountTypeStatus?> =
            moshi.adapter(LimitedAccountTypeStatus::class.java, emptySet(), "limitedAccountTypeStatus")

    override fun fromJson(reader: JsonReader): AccountStatus {
        reader.beginObject()
        var limitedAccountTypeStatus: LimitedAccountTypeStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> limitedAccountTypeStatus = limitedAccountTypeStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction, so unknown trailing keys have already been
        // skipped.
        reader.endObject()
        return AccountStatus(
                limitedAccountTypeStatus = limitedAccountTypeStatus
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountStatus?) {
        // Null values must be handled by wrapping this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("LimitedAccountTypeStatus")
        limitedAccountTypeStatusAdapter.toJson(writer, value.limitedAccountTypeStatus)
        writer.endObject()
    }

    /**
     * The capacity of 35 is 21 + 13 + 1, the exact length of the result.
     */
    override fun toString(): String = StringBuilder(35)
            .append("GeneratedJsonAdapter(").append("AccountStatus").append(')').toString()
}
