/*
 * Converts the one-letter gender codes M and W to Gender constants and back.
 */
package cz.garrimex.sazkabet.statistics.remote.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import velderio.codes.Gender

object GenderAdapter {

    private val gendersByCode = mapOf(
        "M" to Gender.MEN,
        "W" to Gender.WOMEN,
    )

    /**
     * A code not in the table, including lower-case m, yields null rather than a default.
     */
    @FromJson fun fromJson(value: String) = gendersByCode[value]
    @ToJson fun toJson(value: Gender) = gendersByCode.entries.first { it.value == value }.key
}
