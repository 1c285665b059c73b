/*
 * Converts nullable strings to BigDecimal and back, passing null through unchanged.
 */
package app.converters

import java.math.BigDecimal

class BigDecimalConverter {

    /**
     * Unparseable text gives null instead of throwing, so "1,5" returns null.
     */
    fun parse(value: String?): BigDecimal? = value?.toBigDecimalOrNull()

    /**
     * Plain form avoids exponents, so 1E+3 formats as "1000".
     */
    fun format(value: BigDecimal?): String? = value?.toPlainString()
}
