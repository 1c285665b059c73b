/*
 * Fades views in or out with the view's property animator, setting visibility around the fade, and
 * also offers plain visibility toggles. setFadeVisibility picks a target alpha and a matching
 * listener, then animateFade calls clearAnimation and runs the alpha animation with that listener.
 * On fade-in the view becomes visible at alpha 0 when the animation starts. On fade-out the
 * visibility changes only once the animation ends or is cancelled.
 */
@file:JvmName("FadeAnimationsKt")

package app.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

private val defaultDuration = 200.milliseconds

/**
 * Helper method to animate fade in/out
 */
fun View.animateFade(
    targetAlpha: Float,
    animatorListener: AnimatorListenerAdapter,
    duration: Duration = defaultDuration,
) {
    this.clearAnimation()
    animate()
        .alpha(targetAlpha)
        .setDuration(duration.inWholeMilliseconds)
        .setListener(animatorListener)
}

/**
 * Helper method to fade-out or fade-in a view.
 */
fun View.setFadeVisibility(
    fadeVisibility: Boolean,
    visibilityType: Int? = null,
) {
    // visibilityType only affects fade-out. For example, false with View.INVISIBLE ends INVISIBLE,
    // and false with null ends GONE.
    val visibility = if (fadeVisibility) {
        View.VISIBLE
    } else {
        visibilityType ?: View.GONE
    }
    val (targetAlpha, animatorListener) = if (fadeVisibility) {
        1f to object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                alpha = 0f
                this@setFadeVisibility.visibility = visibility
            }
        }
    } else {
        0f to object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@setFadeVisibility.visibility = visibility
            }

            override fun onAnimationCancel(animation: Animator) {
                this@setFadeVisibility.visibility = visibility
            }

            // Resets alpha to 1 so that a fade-out always starts from fully opaque.
            override fun onAnimationStart(animation: Animator) {
                alpha = 1f
            }
        }
    }
    animateFade(targetAlpha, animatorListener)
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
