/*
 * Builds snackbars in the app's inverse colours with multi-line text, primary-coloured action text
 * and a drawable background. Fragment calls find the activity as a SnackbarHost and pass on to the
 * host functions, which default to the host's view and anchor.
 */
package app.snackbar

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import app.resources.R
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

private fun Snackbar.makeMultiLine(): Snackbar {
    // messageView is null when the snackbar text view is not found, and then nothing changes.
    messageView?.isSingleLine = false
    return this
}

@SuppressLint("ShowToast")
fun Fragment.showSnackbarRes(
    @StringRes stringId: Int,
    duration: Int = BaseTransientBottomBar.LENGTH_SHORT
) = showSnackbar(getString(stringId), duration)
@SuppressLint("ShowToast")
fun Fragment.showSnackbar(
    message: String,
    duration: Int = BaseTransientBottomBar.LENGTH_SHORT
): Snackbar {
    // Throws when the activity does not implement SnackbarHost; requireActivity itself throws if
    // the fragment is not attached.
    return snackbarHost?.showSnackbarInHost(message, duration)
        ?: throw IllegalStateException("Use SnackbarContainerProvider as fragment activity")
}
@SuppressLint("ShowToast")
fun SnackbarHost.showSnackbarResInHost(
    @StringRes stringId: Int,
    duration: Int = BaseTransientBottomBar.LENGTH_SHORT,
    view: View = defaultView,
    anchor: View? = defaultAnchorView,
) = showSnackbarInHost(view.context.getString(stringId), duration, view, anchor)
@SuppressLint("ShowToast")
fun SnackbarHost.showSnackbarInHost(
    message: String,
    duration: Int = BaseTransientBottomBar.LENGTH_SHORT,
    view: View = defaultView,
    anchor: View? = defaultAnchorView,
): Snackbar {
    // Each setter returns the Snackbar, so the chain ends with the background drawable set last,
    // after the colour tint.
    return Snackbar.make(view, message, duration)
        .setTextColor(ContextCompat.getColor(view.context, R.color.colorOnInverse))
        .setAnchorView(anchor?.takeIf {
            anchor.visibility == View.VISIBLE
        })
        .setBackgroundTint(ContextCompat.getColor(view.context, R.color.colorInverse))
        .makeMultiLine()
        .setActionTextColor()
        .applyBackground()
}
fun Snackbar.makeNonSwipeable() = apply {
    behavior = NonSwipeableBehavior
}
/**
 * Null when the activity is not a SnackbarHost, which makes showSnackbar throw.
 */
private val Fragment.snackbarHost get() = requireActivity() as? SnackbarHost

private val Snackbar.messageView
    get() = this.view.findViewById<View>(MaterialR.id.snackbar_text) as? TextView

private fun Snackbar.applyBackground() = apply {
    view.setBackgroundResource(R.drawable.background_snackbar)
}

fun Snackbar.setIcon(
    drawable: Drawable?,
    @ColorRes colorRes: Int? = R.color.colorOnPrimary
) = apply {
    messageView?.apply {
        // Tinting is skipped when either value is null; a null drawable clears the start icon.
        if (drawable != null && colorRes != null) {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes))
        }
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        compoundDrawablePadding = context.resources
            .getDimensionPixelSize(R.dimen.normalPadding)
    }
}

private fun Snackbar.setActionTextColor() =
    setActionTextColor(ContextCompat.getColor(view.context, R.color.colorPrimary))
