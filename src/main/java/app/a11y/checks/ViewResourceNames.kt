package app.a11y.checks

import android.content.res.Resources
import android.view.View

/**
 * Resource names of captured views.
 */
object ViewResourceNames {
    /**
     * Entry name of the view's id, e.g. "submit_button"; null when the view has no id or the id is
     * not a resource.
     */
    fun getResourceName(view: View): String? {
        if (view.id == View.NO_ID) return null
        return try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
