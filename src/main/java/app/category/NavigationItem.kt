/*
 * Lists Favourites or a sport; a sport is also an IconRequest whose iconName is the slug of its
 * name.
 */
package app.category

import app.image2.IconRequest
import app.text.toSlug

sealed interface NavigationItem {
    val id: String

    data object Favourites : NavigationItem {
        override val id: String = "Favourites"
    }

    data class Sport(
        override val id: String,
        val name: String
    ) : NavigationItem, IconRequest {
        override val iconName: String = name.toSlug()
    }
}
