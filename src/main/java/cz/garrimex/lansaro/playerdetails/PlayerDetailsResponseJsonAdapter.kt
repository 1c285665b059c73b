/*
 * Converts between PlayerDetailsResponse and a JSON object with the single key TempAccountStatus.
 * The nested object is delegated to the AccountStatus adapter from the Moshi instance. A missing
 * or null key leaves accountStatus null. The verified flag is neither read nor written, because it
 * is derived from accountStatus.
 */
package cz.garrimex.lansaro.playerdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlayerDetailsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PlayerDetailsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("TempAccountStatus")

    private val accountStatusAdapter: JsonAdapter<AccountStatus?> = moshi.adapter(AccountStatus::class.java, emptySet(),
            "accountStatus")

    override fun fromJson(reader: JsonReader): PlayerDetailsResponse {
        reader.beginObject()
        var accountStatus: AccountStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Explicit null is allowed here, so accountStatus stays null and verified becomes
                // false.
                0 -> accountStatus = accountStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping unknown keys lets responses carry extra fields without failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerDetailsResponse(
                accountStatus = accountStatus
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayerDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TempAccountStatus")
        // A null accountStatus is passed on for the nested adapter to write.
        accountStatusAdapter.toJson(writer, value.accountStatus)
        writer.endObject()
    }

    /**
     * 21 + 21 + 1 characters give the exact capacity of 43.
     */
    override fun toString(): String = StringBuilder(43)
            .append("GeneratedJsonAdapter(").append("PlayerDetailsResponse").append(')').toString()
}
