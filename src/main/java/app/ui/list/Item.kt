package app.ui.list

/**
 * An entry of a list with a title, an image and a deeplink.
 *
 * @property title the title of the item.
 * @property imageUrl the url of the item's image.
 * @property deeplink the deeplink of the item.
 */
data class Item(val title: String, val imageUrl: String, val deeplink: String) : ListEntry
