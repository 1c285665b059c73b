/*
 * A single-method interface for text that may carry spans, built from a context; a lambda can
 * implement it directly.
 */
package app.scores.format

import android.content.Context

fun interface TextRenderer {
    fun format(context: Context): CharSequence
}
