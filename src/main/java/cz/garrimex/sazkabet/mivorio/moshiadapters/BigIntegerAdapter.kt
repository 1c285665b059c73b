/*
 * Carries BigInteger as a JSON decimal string for Moshi, so values beyond the range of Long keep
 * every digit.
 */
package cz.garrimex.sazkabet.mivorio.moshiadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

object BigIntegerAdapter {
    @ToJson
    fun toJson(value: BigInteger): String {
        return value.toString()
    }

    @FromJson
    fun fromJson(value: String): BigInteger {
        // A non-numeric string makes the constructor throw NumberFormatException.
        return BigInteger(value)
    }
}
