/*
 * Holds the id of a popup banner that has been marked as seen.
 */
package app.banner.seen

data class SeenPopupBanner(val id: String)
