/*
 * Sets an image button's drawable to the active or inactive favourite icon, chosen by the given
 * flag.
 */
@file:JvmName("FavouriteIconBinder")

package app.favourite

import android.widget.ImageButton
import app.resources.ColorIds

fun ImageButton.applyFavouriteIcon(isFavourite: Boolean) {
    setImageResource(if (isFavourite) ColorIds.iconFavouriteActive else ColorIds.iconFavouriteInactive)
}
