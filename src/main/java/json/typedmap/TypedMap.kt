/*
 * Holds string values by name, converts them to and from org.json objects, and notifies listeners
 * on put2 and remove. With keepRemovedEntries set, a removal leaves a NullValue marker, so toJson
 * writes that name as JSON null. fromJson and merge keep such markers only under the same flag.
 */
package json.typedmap

import org.json.JSONObject

class TypedMap(val keepRemovedEntries: Boolean = false) {

    companion object {
        /**
         * JSON nulls become markers only when keepRemovedEntries is true and are skipped
         * otherwise. Other values go through put2, which notifies nobody because the new map has
         * no listeners yet.
         */
        fun fromJson(json: JSONObject?, keepRemovedEntries: Boolean): TypedMap {
            val result = TypedMap(keepRemovedEntries)
            if (json != null) {
                val iterator = json.keys()
                for (name in iterator) {
                    if (json.isNull(name) && keepRemovedEntries) {
                        result.entries.put(name, Value.NullValue.instance)
                    } else if (!json.isNull(name)) {
                        result.put2(name, json.getString(name))
                    }
                }
            }
            return result
        }
    }

    interface Listener {
        fun onPut(name: String, entry: Value)
        fun onRemove(name: String, entry: Value)
    }
    val entries = HashMap<String, Value>()

    constructor(typedMap: TypedMap, keepRemovedEntries: Boolean = false) : this(keepRemovedEntries) {
        entries.putAll(typedMap.entries)
    }
    var listeners: List<Listener> = mutableListOf()

    /**
     * Returns a new map and leaves this one unchanged. Entries from toMerge override same-named
     * ones. For example, {a:"1"} merged with {a:"2", b: marker} gives {a:"2"} when the flag is
     * off. The result starts with no listeners.
     */
    fun merge(toMerge: TypedMap?): TypedMap {
        val merged = TypedMap(this, keepRemovedEntries)

        toMerge?.entries?.forEach {
            if (it.value !is Value.NullValue || keepRemovedEntries) {
                merged.entries[it.key] = it.value
            }
        }

        return merged
    }

    sealed interface Value {
        data class StringType(val value: String): Value
        class NullValue(): Value  {
            companion object {
                val instance = NullValue()
            }
        }
    }

    fun put2(
        name: String,
        value: String?
    ): Value.StringType? {
        if (value == null) {
            remove(name)

            return null
        }

        val entry = Value.StringType(value)
        entries[name] = entry
        for (listener in this.listeners) {
            listener.onPut(name, entry)
        }
        return entry
    }

    /**
     * Does nothing for an absent name. An existing NullValue marker counts as present, so it is
     * dropped, reported to listeners and, under the flag, put back.
     */
    fun remove(name: String) {
        val entry = entries[name]
        if (entries.containsKey(name) && entry != null) {
            entries.remove(name)
        } else {
            return
        }


        for (listener in this.listeners) {
            listener.onRemove(name, entry)
        }

        // Leave a null marker so the removal is still written out by toJson
        if (keepRemovedEntries) {
            entries[name] = Value.NullValue.instance
        }
    }

    /**
     * Only markers and strings are written; markers become JSONObject.NULL.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        entries.forEach {
            if (it.value is Value.NullValue) {
                json.put(it.key, JSONObject.NULL)
            } else if (it.value is Value.StringType) {
                json.put(it.key, (it.value as Value.StringType).value)
            }
        }
        return json
    }
}
