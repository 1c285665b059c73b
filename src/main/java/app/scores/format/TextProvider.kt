/*
 * A single-method interface for plain-string text built from a context; as a fun interface, a
 * lambda such as TextProvider { "" } creates one.
 */
package app.scores.format

import android.content.Context

fun interface TextProvider {
    fun format(context: Context): String
}
