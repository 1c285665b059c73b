package cz.garrimex.sazkabet.sgd.player.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import betting.RetrieveType as ActionType
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlayerBetAction with Moshi. Both actionTypeRef, decoded by Moshi's adapter for
 * the imported type aliased as ActionType, and href are required. Unknown keys are skipped, and an
 * explicit null throws at once, while a missing key throws when the object is built after
 * endObject. toJson rejects a null action and writes both keys in order.
 */
class PlayerBetActionJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerBetAction>() {
    /**
     * selectName returns 0 for "actionTypeRef" and 1 for "href", which matches the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionTypeRef", "href")
    private val actionTypeRefAdapter: JsonAdapter<ActionType> = moshi.adapter(ActionType::class.java, emptySet(), "actionTypeRef")
    private val hrefAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "href")

    override fun fromJson(reader: JsonReader): PlayerBetAction {
        reader.beginObject()
        var actionTypeRef: ActionType? = null
        var href: String? = null
        while (reader.hasNext()) {
            // Any other key returns -1, and the key and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> actionTypeRef = actionTypeRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionTypeRef", "actionTypeRef", reader)
                1 -> href = hrefAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
            }
        }
        reader.endObject()
        // For example, {"href":"/x"} with no actionTypeRef throws missingProperty for
        // actionTypeRef.
        return PlayerBetAction(
            actionTypeRef = actionTypeRef ?: throw Util.missingProperty("actionTypeRef", "actionTypeRef", reader),
            href = href ?: throw Util.missingProperty("href", "href", reader)
        )
    }

    override fun toJson(writer: JsonWriter, action: PlayerBetAction?) {
        // A null action is refused, and nullSafe is needed to write null.
        if (action == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionTypeRef")
        actionTypeRefAdapter.toJson(writer, action.actionTypeRef)
        writer.name("href")
        hrefAdapter.toJson(writer, action.href)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("PlayerBetAction")
            append(')')
        }
    }
}
