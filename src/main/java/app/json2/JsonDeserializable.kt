/*
 * Defines how JSON text becomes a T: implementers supply fromJsonObject, and the default fromJson
 * returns null for null input or any failure.
 */
package app.json2

import org.json.JSONException
import org.json.JSONObject

interface JsonDeserializable<T> {
    fun fromJson(json:String?):T? {

        return try {

            if (json == null) {
                return null
            }

            return fromJsonObject(JSONObject(json))
        } catch (ex: Exception) {
            null
        }
    }

    @Throws(JSONException::class)
    fun fromJsonObject(json:JSONObject):T
}
