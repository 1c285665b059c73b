/*
 * Converts JsonSerializable objects to JSON text, and converts text back through a
 * JsonDeserializable, returning null instead of throwing.
 */
package app.json2

import org.json.JSONArray

object JsonHelper {
    fun toJsonArray(list: List<JsonSerializable>): String {
        return JSONArray(list.map { it.toJson() })
            .toString()
    }

    fun toJsonString(obj: JsonSerializable): String {
        return obj.toJson().toString()
    }

    fun <OBJECT, DESERIALIZABLE : JsonDeserializable<OBJECT>> deserialize(
            json: String?,
            deserializable: DESERIALIZABLE
    ): OBJECT? {

        return try {
            // An empty string also yields null here, before fromJson sees it; fromJson itself
            // checks only for null.
            if (json.isNullOrEmpty()) {
                return null
            }

            return deserializable.fromJson(json)
        } catch (ex: Exception) {
            null
        }
    }

}
