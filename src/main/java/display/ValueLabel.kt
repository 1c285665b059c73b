package display

import android.content.Context
import app.resources2.StringResources

class ValueLabel(
    private val value: String?
) : TextResolver {

    /**
     * A null value shows the no_value placeholder rather than empty text.
     */
    override fun resolve(context: Context): String =
        value ?: context.getString(StringResources.no_value)
}
