package ui.view

import android.os.Build
import android.view.View
import android.graphics.drawable.Drawable

/**
 * View helpers used while capturing the wireframe view tree.
 */

/**
 * The view's foreground drawable; null before API 23, where views have none.
 */
fun getForegroundDrawable(view: View): Drawable? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) view.foreground else null

/**
 * Name identifying this view instance within one capture.
 */
fun getViewName(view: View): String =
    Integer.toHexString(System.identityHashCode(view))

/**
 * Elevation of the view, which orders siblings in the wireframe.
 */
fun getElevation(view: View): Float = view.elevation

/**
 * True when the view draws nothing: not visible or fully transparent.
 */
val View.isInvisibleForWireframe: Boolean
    get() = visibility != View.VISIBLE || alpha == 0f

/**
 * This list, or null when it is empty.
 */
fun <T> List<T>.nonEmptyOrNull(): List<T>? = ifEmpty { null }
