package money.format

import androidx.annotation.StringRes
import resources.StringResources
import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import locale.CzechLocale

/**
 * Rounds to [scale] and fills the number, grouped by spaces, into the [format] string.
 */
fun BigDecimal.formatWithScale(
    context: Context,
    @StringRes format: Int = StringResources.amountFormat,
    scale: Int = 0,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): String {
    // The grouping and fraction pattern comes from the device's default locale. Only the symbols
    // below are replaced with Czech ones.
    val decimalFormat = NumberFormat.getInstance() as DecimalFormat
    val decimalFormatSymbols = DecimalFormatSymbols(CzechLocale.czechLocale)
    // A plain space replaces the locale's grouping character, so thousands are split by an
    // ordinary space.
    decimalFormatSymbols.groupingSeparator = ' '
    decimalFormat.decimalFormatSymbols = decimalFormatSymbols
    return context.getString(
        format,
        decimalFormat.format(setScale(scale, roundingMode).toDouble())
    )
}

/**
 * Fills the number with two decimal places, grouped by non-breaking spaces and with
 * a comma as decimal separator, into the [format] string.
 */
fun BigDecimal.formatCurrency(
    context: Context,
    @StringRes format: Int = StringResources.amountFormat,
): String {
    // This pattern always prints exactly two decimals and at least one integer digit. For example,
    // 1234.5 becomes "1 234,50".
    val decimalFormat = DecimalFormat("#,##0.00")
    val decimalFormatSymbols = DecimalFormatSymbols(CzechLocale.czechLocale)
    // A non-breaking space keeps the whole amount on one line when the text wraps.
    decimalFormatSymbols.groupingSeparator = '\u00A0'
    decimalFormatSymbols.decimalSeparator = ','
    decimalFormat.decimalFormatSymbols = decimalFormatSymbols
    return context.getString(
        format,
        decimalFormat.format(setScale(2, RoundingMode.HALF_UP).toDouble()),
    )
}
