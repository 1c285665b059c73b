/*
 * Moshi adapter that reads decimal amounts sent as JSON strings into BigDecimal and writes them
 * back as strings.
 */
package cz.garrimex.sazkabet.core.networking

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {

    @FromJson
    fun fromJson(value: String): BigDecimal {
        // A non-numeric string throws NumberFormatException.
        return BigDecimal(value)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return value.toString()
    }
}
