/*
 * Converts "Y" and "N" strings to Boolean for properties marked @YesNoBoolean, and back.
 */
package cz.garrimex.sazkabet.sgd.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal object YesNoBooleanAdapter {

    private val booleansByCode = mapOf(
        "Y" to true,
        "N" to false
    )

    /**
     * Anything other than exactly "Y" or "N", such as "y" or "yes", reads as false.
     */
    @FromJson
    @YesNoBoolean
    fun fromJson(value: String): Boolean = booleansByCode.getOrDefault(value, false)

    @ToJson
    fun toJson(@YesNoBoolean value: Boolean): String = booleansByCode.entries.first { it.value == value }.key
}
