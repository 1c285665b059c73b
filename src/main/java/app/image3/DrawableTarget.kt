package app.image3

import android.graphics.drawable.Drawable

/** Callbacks that receive the placeholder, error and result drawables. */
interface DrawableTarget {

    /** Receives the placeholder drawable. */
    fun onStart(placeholder: Drawable?)

    /** Receives the error drawable. */
    fun onError(error: Drawable?)

    /** Receives the result drawable. */
    fun onSuccess(result: Drawable)
}
