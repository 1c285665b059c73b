/*
 * Finds the Activity behind a Context by unwrapping base contexts, giving null at an Application
 * or at any context that is not a ContextWrapper.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivity(): Activity? {
    var context: Context? = this

    while (context != null) {
        if (context is Activity) return context

        if (context !is ContextWrapper || context is Application) {
            return null
        }

        context = context.baseContext
    }

    return null
}
