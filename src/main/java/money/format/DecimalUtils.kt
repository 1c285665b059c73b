/*
 * Rounds and formats BigDecimal amounts, truncating toward zero and writing Czech-style text with
 * non-breaking-space grouping and comma decimals.
 */
package money.format

import androidx.annotation.StringRes
import resources.StringResources
import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import locale.CzechLocale

/**
 * DOWN truncates toward zero, so 2.999 becomes 2.99 and -2.999 becomes -2.99.
 */
private val ROUNDING_MODE = RoundingMode.DOWN

fun ratioPlusOne(numerator: Int, denominator: Int): BigDecimal {
    // Divides to two places, truncated, then adds one: 1 and 3 give 0.33 + 1 = 1.33. A zero
    // denominator throws ArithmeticException.
    return BigDecimal.valueOf(numerator.toLong()).divide(BigDecimal.valueOf(denominator.toLong()), 2, ROUNDING_MODE).add(BigDecimal.ONE)
}

fun BigDecimal.formatAmount(): String {
    val decimalFormat = DecimalFormat("#,##0.00")
    val decimalFormatSymbols = DecimalFormatSymbols(CzechLocale.czechLocale)
    decimalFormatSymbols.groupingSeparator = '\u00A0'
    decimalFormatSymbols.decimalSeparator = ','
    decimalFormat.decimalFormatSymbols = decimalFormatSymbols
    // Formats the BigDecimal itself, not a double, so 1234567.891 gives 1 234 567,89 with
    // non-breaking spaces.
    return decimalFormat.format(this)
}

/**
 * Formats decimal to whole number (without point)
 */
fun BigDecimal.formatWholeNumber(
    context: Context,
    @StringRes format: Int = StringResources.wholeAmountFormat): String = context.getString(format, this.setScale(0, RoundingMode.HALF_UP).toPlainString())

/**
 * Set [scale] of [BigDecimal] rounding off the fraction
 */
fun BigDecimal.roundDownToScale(
    scale: Int = 2
): BigDecimal = setScale(scale, ROUNDING_MODE)

/**
 * Truncates like roundDownToScale, but defaults to four places, so 1.23456 becomes 1.2345.
 */
fun BigDecimal.roundDownToScaleFour(
    scale: Int = 4
): BigDecimal = setScale(scale, ROUNDING_MODE)
