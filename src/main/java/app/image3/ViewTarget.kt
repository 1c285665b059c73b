package app.image3

import android.view.View

/** A [DrawableTarget] that wraps a [View]. */
interface ViewTarget<T : View> : ViewProvider<T> {

    /** Clear any values set on the view. */
    fun clear()
}
