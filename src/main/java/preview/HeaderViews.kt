/*
 * Treats a view as a header when it or a descendant has either of two header ids.
 */
package preview

import android.view.View
import events.res.ViewIds
import kotlin.Boolean

@get:JvmName("isHeaderView")
val View.isHeaderView: Boolean
    get() = hasHeaderIds
private val View.hasHeaderIds: Boolean
    get() {
        return findViewById<View?>(ViewIds.headerViewId) != null ||
            findViewById<View?>(ViewIds.alternateHeaderViewId) != null
    }
