/*
 * Blinks an up or down arrow for an outcome whose price changed, then leaves it hidden.
 * JalveDorOutcomeHeader calls hide on every bind and calls showOdds only for changed prices, so
 * the indicator is invisible unless the blink is running.
 */
package ui.jalvedor

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import app.R
import app.galnetix.PriceChange
import kotlin.time.Duration.Companion.milliseconds

class OddsChangeAnimator(private val imageOddsIndicator: ImageView) {
    private val blinkAnimation: AlphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
        duration = blinkDuration.inWholeMilliseconds
        // One forward pass plus 5 repeats, each 500 ms and alternating direction, makes 6 passes.
        // The icon fades in and out three times over 3 seconds and ends at alpha 0.
        repeatCount = 5
        repeatMode = Animation.REVERSE
        interpolator = AccelerateDecelerateInterpolator()
        setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The view must be made visible at start because hide() leaves it INVISIBLE. The
                // end callback hides it again, so it stays off after the blink.
                imageOddsIndicator.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                imageOddsIndicator.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // doesn't matter
            }
        })
    }

    fun hide() {
        imageOddsIndicator.visibility = View.INVISIBLE
    }

    fun showOdds(oddsState: PriceChange) {
        val drawable = when (oddsState) {
            is PriceChange.Lowering -> R.drawable.ic_odds_down
            is PriceChange.Raising -> R.drawable.ic_odds_up
            PriceChange.NotChanged -> null
        }
        // For NotChanged the old image is kept, but the blink still runs.
        drawable?.let(imageOddsIndicator::setImageResource)
        // The same animation object is reused, so calling showOdds again while it runs starts the
        // blink over.
        imageOddsIndicator.startAnimation(blinkAnimation)
    }

    private companion object {
        val blinkDuration = 500.milliseconds
    }
}
