package util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Resolves a colour resource for the current theme.
 */
object ColorHelper {

    fun resolveColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
