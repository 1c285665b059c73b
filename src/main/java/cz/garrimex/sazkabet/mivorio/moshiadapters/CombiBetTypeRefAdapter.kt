/*
 * Writes CombiBetTypeRef as a JSON bet code built from its group count and parses the code back:
 * counts 1, 2 and 3 use SGL, DBL and TBL, and larger counts use ACCUMULATOR plus the number.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import betting.CombiBetTypeRef
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object CombiBetTypeRefAdapter {
    @ToJson
    fun toJson(value: CombiBetTypeRef): String {
        return when (value.numberOfGroups) {
            1 -> "SGL"
            2 -> "DBL"
            3 -> "TBL"
            else -> "ACCUMULATOR${value.numberOfGroups}"
        }
    }

    @FromJson
    fun fromJson(value: String): CombiBetTypeRef {
        // "ACCUMULATOR5" gives 5; a string without that text is parsed whole, and a non-numeric
        // remainder throws NumberFormatException.
        val numberOfGroups: Int = when (value) {
            "SGL" -> 1
            "DBL" -> 2
            "TBL" -> 3
            else -> value.substringAfter("ACCUMULATOR").toInt()
        }
        return CombiBetTypeRef(numberOfGroups)
    }
}
