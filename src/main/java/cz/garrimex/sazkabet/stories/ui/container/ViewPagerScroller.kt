package cz.garrimex.sazkabet.stories.ui.container

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import kotlin.time.Duration

// Scrolls to the item by an animated fake drag, so the duration and interpolator can be chosen.
internal fun ViewPager2.smoothScrollToItem(
    item: Int,
    duration: Duration,
    scrollInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width,
) {
    // Last animated value, so each frame drags only by the increment since the previous frame.
    var previousValue = 0
    // Distance is page width times pages to move: from item 2 to 3 at width 1080 the value runs 0
    // to 1080; the same item gives 0 and no movement.
    with(ValueAnimator.ofInt(0, pagePxWidth * (item - currentItem))) {
        addUpdateListener {
            val currentValue = it.animatedValue as Int
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            // The increment is negated, so a positive distance, meaning a later item, drags the
            // pager toward that item.
            fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // A fake drag must be open before fakeDragBy has any effect.
                    beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Ending the drag lets the pager settle on the page it has reached.
                    endFakeDrag()
                }
            },
        )
        interpolator = scrollInterpolator
        this.duration = duration.inWholeMilliseconds
        start()
    }
}
