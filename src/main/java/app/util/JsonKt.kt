package app.util

import app.json2.JsonSerializable
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gets a double that can be NaN, and returns a nullable float.
 */
fun JSONObject.optFloatOrNull(name: String) : Float? = optDouble(name).let { if(it.isNaN()) {
    // optDouble yields NaN for a missing or non-numeric value, so both become null.
    null
} else {
    it.toFloat()
} }

/**
 * Gets a long that can be null: null where optDouble yields NaN, else the value read as a long.
 */
fun JSONObject.optLongOrNull(name: String) : Long? = if(optDouble(name).isNaN()) null else optLong(name)

/**
 * Gets a string that can be null, and returns a nullable string.
 */
fun JSONObject.optStringOrNull(name: String) : String? = optString(name, null)

/**
 * Converts the given list of objects to a JSONArray.
 */
fun <T> List<T>.toJsonArray() : JSONArray {
    val arr = JSONArray()
    for(x in this) {
        // Other elements are put as they are, so JSONArray decides how they are stored.
        val elem = if(x is JsonSerializable) {
            x.toJson()
        } else {
            x
        }

        arr.put(elem)
    }

    return arr
}

/**
 * Converts this array to a list of JSONObjects.
 *
 * Is null-safe.
 */
fun JSONArray?.toJsonObjects(): List<JSONObject> {
    if(this == null) return listOf()

    val list = mutableListOf<JSONObject>()

    for(i in 0 until length()) {
        // Non-object entries, JSON null included, are skipped, so the list can be shorter than
        // length().
        list.add(optJSONObject(i) ?: continue)
    }

    return list
}

/**
 * Maps each JSON Object in the array to the type provided in the transform.
 *
 * Is null-safe.
 */
inline fun <T> JSONArray?.mapJsonObjects(transform : (JSONObject) -> T): List<T> {
    return toJsonObjects().map(transform)
}

/**
 * Maps each JSON Object in the array to the type provided in the transform to a list.
 *
 * Is null-safe.
 */
inline fun <T> JSONArray?.mapJsonObjectsToList(transform: (JSONObject) -> T): List<T> {
    // The result is a separate mutable copy, though typed as List.
    return toJsonObjects().map(transform).toMutableList()
}

/**
 * Maps each JSON Object in the array to the type provided in the transform.
 * Ignores nulls.
 *
 * Is null-safe.
 */
inline fun <T: Any> JSONArray?.mapJsonObjectsNotNull(transform : (JSONObject) -> T?): List<T> {
    // Objects the transform maps to null are left out.
    return toJsonObjects().mapNotNull(transform).toMutableList()
}

/**
 * Converts this array to a list of strings.
 *
 * Is null-safe.
 */
fun JSONArray?.toStringList(): List<String> {
    if(this == null) return listOf()

    val s = mutableListOf<String>()
    for(i in 0 until length()) {
        // Non-string entries come back as their text form and missing ones as an empty string, so
        // each index adds one item.
        s.add(optString(i) ?: continue)
    }
    return s
}
