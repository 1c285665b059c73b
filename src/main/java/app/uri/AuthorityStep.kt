/*
 * Sets the builder's scheme and host; the scheme defaults to https.
 */
package app.uri

import android.net.Uri

class AuthorityStep(
    private val host: String,
    private val scheme: String = "https"
) : UriStep {
    override suspend fun apply(builder: Uri.Builder) {
        builder.scheme(scheme).authority(host)
    }
}
