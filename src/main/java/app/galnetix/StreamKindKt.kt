/*
 * Maps a stream kind to its query string, and null stays null.
 */
package app.galnetix

fun StreamKind?.toQueryValue(): String? {
    return when (this) {
        StreamKind.VIDEO -> "VIDEO"
        null -> null
    }
}
