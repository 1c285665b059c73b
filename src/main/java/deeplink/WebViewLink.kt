/*
 * Appends the webview segment, with the target url and title as query parameters, which
 * Uri.Builder percent-encodes.
 */
package deeplink

import android.net.Uri

internal class WebViewLink(
    private val url: String,
    private val title: String?,
) : UriPart {

    override fun appendTo(builder: Uri.Builder) {
        builder
            .appendPath("webview")
            .appendQueryParameter("url", url)
            .appendQueryParameter("title", title)
    }
}
