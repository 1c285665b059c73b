/*
 * Replaces each dot in typed or pasted text with a comma.
 */
package betting.input

import android.text.InputFilter
import android.text.Spanned

class SeparatorNormalizingFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // The returned text always replaces the insertion, and a null source inserts nothing.
        return source?.toString()?.replace('.', ',') ?: ""
    }
}
