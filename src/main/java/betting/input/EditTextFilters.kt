/*
 * Sets up the input filters for a stake entry field.
 */
package betting.input

import android.text.InputFilter
import android.widget.EditText

fun EditText.addStakeFilters() {
    // Filters run in this order, so dots become commas before the decimal check.
    filters += InputFilter.LengthFilter(10)
    filters += SeparatorNormalizingFilter()
    filters += DecimalInputFilter()
}
