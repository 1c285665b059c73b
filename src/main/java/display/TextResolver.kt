package display

import android.content.Context

/**
 * A text that is resolved against a Context, once the Context is at hand.
 */
interface TextResolver {
    fun resolve(context: Context): String
}
