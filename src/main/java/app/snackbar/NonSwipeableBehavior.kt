/*
 * Snackbar behavior whose swipe check always returns false, blocking swipe-to-dismiss.
 */
package app.snackbar

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

object NonSwipeableBehavior : BaseTransientBottomBar.Behavior() {
    override fun canSwipeDismissView(child: View) = false
}
