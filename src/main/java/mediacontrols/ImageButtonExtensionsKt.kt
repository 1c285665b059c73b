@file:JvmName("ImageButtonExtensionsKt")

package mediacontrols

import android.widget.ImageButton
import compat.ColorHelper

fun ImageButton.setBackgroundRes(resId: Int) {
    background = ColorHelper.getDrawable(context, resId)
}

/**
 * Maps the flag onto the selected state, not View.isActivated.
 */
fun ImageButton.setActivatedState(isActivated: Boolean) {
    isSelected = isActivated
}
