/*
 * Shows or hides a view. On first use it also attaches an observer that hides the view again on
 * pause, and it records that attachment in the view's tag.
 */
package ui.visibility

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.findViewTreeLifecycleOwner
import core.AnimationRes

// Marks views that already have a GoneOnPauseObserver attached.
private const val HIDE_ON_RESUME_TAG = "HIDE_ON_RESUME_TAG"

fun View.applyVisibilityOnResume(shouldShow: Boolean) {
    // Any other tag is overwritten. Without a lifecycle owner, the tag is still set and no
    // observer is ever added.
    if (tag != HIDE_ON_RESUME_TAG) {
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(GoneOnPauseObserver(this))
        tag = HIDE_ON_RESUME_TAG
    }

    when {
        // Fades in only on a change to visible, so an already visible view does not restart the
        // animation.
        shouldShow && visibility != View.VISIBLE -> {
            visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(context, AnimationRes.fadeIn)
            startAnimation(anim)
        }
        !shouldShow -> {
            visibility = View.GONE
        }
    }
}
