/*
 * Shows a BadgeController's count on one bottom navigation item. Nothing updates until
 * observeBadgeCount subscribes through the activity's observe method. Each emitted count replaces
 * the badge text, and the badge is hidden when the count is zero or below. When the count rises
 * above the number shown, the badge pops from a large scale down to normal size while moving to
 * its corner offset.
 */
package badge

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.bottomnavigation.BottomNavigationView
import dimens.DividerSizeRes
import app.di.ViewIds
import ui.base.BaseBindingActivity
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class BadgeViewUpdater(
    private val activity: BaseBindingActivity<*, *>,
    private val bottomNavigationView: BottomNavigationView,
    private val badgeController: BadgeController
) {
    /**
     * A pixel dimension used as the end offset: right by this amount and up by the same amount.
     */
    private val iconOffset: Float = activity.resources.getDimension(DividerSizeRes.badgeOffset)

    private fun updateBadgeView(newNumber: Int) {
        val badgeView = findBadgeView(bottomNavigationView, ViewIds.badgeMenuItem)
        badgeView?.let {
            // The previous count is read back from the badge text, and blank or non-numeric text
            // counts as 0. So with a first count of 3, 3 > 0 and the animation runs.
            val currentNumber = it.text.toString().toIntOrNull() ?: 0
            it.visibility = if (newNumber > 0) View.VISIBLE else View.GONE
            it.text = newNumber.toString()

            it.clearAnimation()
            if (isIncreasing(currentNumber, newNumber)) {
                // Apply the shrink animation
                it.scaleX = 2.1f
                it.scaleY = 2.1f
                it.translationX = 0f
                it.translationY = 0f
                // The animation starts from 2.1x scale with no offset and ends at 1x, shifted by
                // iconOffset. It waits 400 ms and then runs for 200 ms. A falling count skips
                // this, so the badge keeps its last scale and position.
                it.animate().scaleX(1f).scaleY(1f).translationX(iconOffset).translationY(-iconOffset)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(SHOW_DURATION.inWholeMilliseconds)
                    .setStartDelay(HIDE_DURATION.inWholeMilliseconds)
                    .start()
            }
        }
    }

    private fun isIncreasing(currentNumber: Int, newNumber: Int): Boolean {
        return newNumber > currentNumber
    }

    @SuppressLint("SetTextI18n")
    fun observeBadgeCount() {
        activity.observe(badgeController.badgeCount) { newNumber ->
            updateBadgeView(newNumber)
        }
    }

    private companion object {
        /**
         * SHOW_DURATION is the animation length, and HIDE_DURATION serves only as the start delay
         * before it.
         */
        val SHOW_DURATION = 200.toDuration(DurationUnit.MILLISECONDS)
        val HIDE_DURATION = 400.toDuration(DurationUnit.MILLISECONDS)
    }
}
