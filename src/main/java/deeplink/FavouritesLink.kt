package deeplink

import android.net.Uri

/**
 * Adds the fixed path /sporty/oblibene; it holds no state, so one shared object serves every link.
 */
internal object FavouritesLink : UriPart {

    override fun appendTo(builder: Uri.Builder) {
        builder
            .appendPath("sporty")
            .appendPath("oblibene")
    }
}
