/*
 * Sport data that doubles as an icon request, whose icon name is a slug of the sport's name.
 */
package app.sport

import app.image2.IconRequest
import app.text.toSlug

data class Sport(
    val id: String,
    val name: String,
    val code: String,
    val displayOrder: DisplayOrder,
    val isFavourite: Boolean,
    val numberOfEvents: Int?,
) : IconRequest {

    /**
     * Slugged once at construction; iconName reuses it.
     */
    private val normalizedName = name.toSlug()

    override val iconName: String
        get() = normalizedName
}
