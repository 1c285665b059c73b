/*
 * Moshi adapter that turns "Y" and "N" strings into Boolean for properties marked @YesNoBoolean,
 * and back.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object YesNoBooleanAdapter {
    private val valuesByCode: Map<String, Boolean> =
        mapOf(
            "Y" to true,
            "N" to false,
        )

    /**
     * Anything besides "Y", lowercase "y" included, reads as false.
     */
    @FromJson
    @YesNoBoolean
    fun fromJson(
        value: String,
    ): Boolean = valuesByCode.getOrDefault(value, false)

    /**
     * Both Boolean values have keys, so writing never fails.
     */
    @ToJson
    fun toJson(
        @YesNoBoolean value: Boolean,
    ): String = valuesByCode.entries.first { it.value == value }.key
}
