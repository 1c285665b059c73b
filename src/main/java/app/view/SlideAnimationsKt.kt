/*
 * Slides a view vertically with its property animator and hides or shows it around the motion.
 * slideOutAndHide moves the view down by its own height and sets GONE when the animation ends.
 * slideInAndShow returns the view to translation 0 and sets VISIBLE when the animation starts.
 * translateY wires both callbacks into one listener.
 */
package app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

private val defaultDuration = 200.milliseconds

fun View.slideOutAndHide() {
    // Height is read at call time, so a view that has not been laid out yet has height 0 and does
    // not move before it is hidden.
    translateY(height.toFloat()) {
        setGoneAfter()
    }
}

private fun View.setGoneAfter() {
    visibility = View.GONE
}

fun View.slideInAndShow() {
    translateY(0f, onAnimationStart = {
        setVisibleAfter()
    })
}

private fun View.setVisibleAfter() {
    visibility = View.VISIBLE
}

fun View.translateY(
    translation: Float,
    duration: Duration = defaultDuration,
    onAnimationStart: () -> Unit = {},
    onAnimationEnd: () -> Unit = {},
) {
    animate()
        .translationY(translation)
        .setDuration(duration.inWholeMilliseconds)
        .setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onAnimationStart.invoke()
                }

                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd.invoke()
                }
            },
        )
        .start()
}
