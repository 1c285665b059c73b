/*
 * Always shows the localised live label, whatever the state; the renderer factory returns it for
 * live states.
 */
package app.scores.format

import android.content.Context
import app.resources3.StringRes

class NoEventText : TextRenderer {
    override fun format(context: Context): String {
        return context.getString(StringRes.liveLabel)
    }
}
