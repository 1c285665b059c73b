/*
 * Defines objects that render themselves as a JSONObject, consumed by JsonHelper.
 */
package app.json2

import org.json.JSONObject

interface JsonSerializable {
    fun toJson(): JSONObject
}
