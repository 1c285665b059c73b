/*
 * Sets the authority to home rather than appending a path segment.
 */
package deeplink

import android.net.Uri

internal object HomeLink : UriPart {

    override fun appendTo(builder: Uri.Builder) {
        builder.authority("home")
    }
}
