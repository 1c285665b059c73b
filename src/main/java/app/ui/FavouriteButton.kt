/*
 * Tints an ImageButton icon to show favourite state. A favourite clears the tint so the drawable
 * keeps its own colours, while any other button uses the inactive icon colour.
 */
package app.ui

import resources.DividerColorRes
import android.content.res.ColorStateList
import android.widget.ImageButton
import androidx.core.content.ContextCompat

fun ImageButton.applyFavouriteTint(isFavourite: Boolean) {
    imageTintList = if (isFavourite) null else
        ColorStateList.valueOf(ContextCompat.getColor(context, DividerColorRes.iconInactive))
}
