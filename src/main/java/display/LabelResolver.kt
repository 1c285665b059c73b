/*
 * Defines a contract that produces display text from an Android Context.
 */
package display

import android.content.Context

interface LabelResolver {
    fun resolveText(context: Context): String
}
