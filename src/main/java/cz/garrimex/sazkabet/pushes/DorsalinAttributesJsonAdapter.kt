/*
 * Reads and writes DorsalinAttributes JSON, in which action_name is optional with a default and
 * the other three keys are required strings. fromJson collects values into nullable locals and
 * records in a bit mask whether action_name was seen. After the object closes, it calls the normal
 * constructor if action_name was seen. Otherwise it calls a reflective constructor that fills in
 * the default. That constructor is looked up once and then cached in constructorRef for later
 * calls.
 */
package cz.garrimex.sazkabet.pushes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DorsalinAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<DorsalinAttributes>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("action_name", "action_id", "campaign_name", "campaign_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "actionName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "actionId")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Two threads racing
     * here may both look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<DorsalinAttributes>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DorsalinAttributes)"

    /**
     * If a key appears more than once, the last value wins.
     */
    override fun fromJson(reader: JsonReader): DorsalinAttributes {
        var actionName: String? = null
        var actionId: String? = null
        var campaignName: String? = null
        var campaignId: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    actionName = nullableStringAdapter.fromJson(reader)
                    // Bit 0 belongs to actionName, the only defaulted parameter, and clearing it
                    // turns -1 into -2. An explicit JSON null still clears the bit, so it is kept
                    // as null instead of being replaced by the default.
                    mask = mask and 1.inv()
                    continue
                }

                1 -> {
                    actionId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "actionId",
                            "action_id",
                            reader
                        )
                }

                2 -> {
                    campaignName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "campaignName",
                            "campaign_name",
                            reader
                        )
                }

                3 -> {
                    campaignId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "campaignId",
                            "campaign_id",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // Example: when action_name is present, the mask is -2 and the direct constructor is used.
        // When it is absent, the mask stays -1 and the reflective path runs.
        if (mask == -2) {
            return DorsalinAttributes(
                actionName = actionName,
                actionId = actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
                campaignName = campaignName
                    ?: throw Util.missingProperty("campaignName", "campaign_name", reader),
                campaignId =
                campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader)
            )
        } else {
            // Missing defaulted values go through the synthetic defaults constructor.
            val localConstructor: Constructor<DorsalinAttributes> =
                this.constructorRef ?: DorsalinAttributes::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The arguments follow the signature looked up above: four strings, then the mask
            // telling the constructor which parameters to default, then null for the marker.
            // Missing required keys still throw before the call.
            return localConstructor.newInstance(
                actionName,
                actionId
                    ?: throw Util.missingProperty("actionId", "action_id", reader),
                campaignName
                    ?: throw Util.missingProperty("campaignName", "campaign_name", reader),
                campaignId
                    ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
                mask,
                null
            )
        }
    }

    /**
     * Writes the keys in declaration order and passes actionName through the nullable adapter,
     * because it is the only field that may be null.
     */
    override fun toJson(writer: JsonWriter, value: DorsalinAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action_name")
        nullableStringAdapter.toJson(writer, value.actionName)
        writer.name("action_id")
        stringAdapter.toJson(writer, value.actionId)
        writer.name("campaign_name")
        stringAdapter.toJson(writer, value.campaignName)
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value.campaignId)
        writer.endObject()
    }
}
