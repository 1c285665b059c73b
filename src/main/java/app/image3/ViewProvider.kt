package app.image3

import android.view.View

/** A [DrawableTarget] that provides a [view] to target. */
interface ViewProvider<T : View> : DrawableTarget {
    /**
     * The view that receives the placeholder, error and result drawables.
     */
    val view: T
}
