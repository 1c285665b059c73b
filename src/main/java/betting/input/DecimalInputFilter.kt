/*
 * Rejects any edit that would leave the field outside a decimal number with at most two fractional
 * digits.
 */
package betting.input

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter : InputFilter {

    /**
     * Accepts digits, then optionally a comma or dot and up to two digits, or just a lone
     * separator. For example "12,3" passes and "12,345" fails.
     */
    private val pattern: Pattern =
        Pattern.compile("[0-9]*+(([,.][0-9]{0,2})?)|[,.]?")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Builds the text as it would read after the edit, so the whole field is checked.
        val result =
            dest.replaceRange(dstart, dend, source.subSequence(start, end))
        // Null keeps the edit as typed, and an empty result drops it.
        return if (pattern.matcher(result).matches()) {
            null
        } else {
            ""
        }
    }

    companion object
}
