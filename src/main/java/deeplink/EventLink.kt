package deeplink

import android.net.Uri

/**
 * Gives path /zapas/<eventId>; appendPath percent-encodes the id, keeping a slash inside one
 * segment.
 */
internal class EventLink(
    private val eventId: String,
) : UriPart {

    override fun appendTo(builder: Uri.Builder) {
        builder
            .appendPath("zapas")
            .appendPath(eventId)
    }
}
