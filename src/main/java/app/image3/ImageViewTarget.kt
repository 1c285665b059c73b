/*
 * Shows placeholder, error and result drawables in an ImageView and keeps any Animatable drawable
 * running only while the observed lifecycle is started. Each change stops the outgoing animation,
 * sets the new drawable and then starts or stops it according to the started flag. The
 * LifecycleOwner's onStart and onStop toggle that flag. Two targets are equal when they wrap the
 * same view.
 */
package app.image3

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import imageloading.transition.TransitionTarget

/** A [DrawableTarget] for [ImageView]s. */
open class ImageViewTarget(override val view: ImageView) : ViewTarget<ImageView>, TransitionTarget,
    DefaultLifecycleObserver {

    /**
     * Starts false, so a drawable set before the first lifecycle onStart stays stopped.
     */
    private var started = false

    override fun clear() {
        updateDrawable(null)
    }

    override fun onStart(placeholder: Drawable?) {
        updateDrawable(placeholder)
    }

    override fun onError(error: Drawable?) {
        updateDrawable(error)
    }

    override fun onSuccess(result: Drawable) {
        updateDrawable(result)
    }

    /**
     * Called when trying to [set][ImageView.setImageDrawable] a new [drawable].
     * This automatically starts/stops any [Animatable] drawables.
     */
    protected open fun updateDrawable(drawable: Drawable?) {
        (view.drawable as? Animatable)?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    /** Starts or stops any [Animatable] set on [ImageView.getDrawable]. */
    protected open fun updateAnimation() {
        // Drawables that are not Animatable are left untouched.
        val drawable = view.drawable as? Animatable ?: return
        if (started) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    override fun equals(other: Any?) = this === other || other is ImageViewTarget && view == other.view

    /**
     * Consistent with equals, which compares only the wrapped view.
     */
    override fun hashCode() = view.hashCode()

    override fun toString() = "ImageViewTarget(view=$view)"
}
