/*
 * Extension helpers for ImageButton: set the background from a drawable resource id, and set the
 * selected state from a flag.
 */
@file:JvmName("ImageButtonExtensionsKt")

package mediacontrols

import android.widget.ImageButton
import androidx.core.content.ContextCompat

fun ImageButton.setBackgroundRes(resId: Int) {
    background = ContextCompat.getDrawable(context, resId)
}

fun ImageButton.setActivatedState(isActivated: Boolean) {
    isSelected = isActivated
}
