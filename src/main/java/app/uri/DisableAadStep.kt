/*
 * Appends the disable-aad query parameter only when shouldSkip is true.
 */
package app.uri

import android.net.Uri

class DisableAadStep(private val shouldSkip: Boolean) : UriStep {
    override suspend fun apply(builder: Uri.Builder) {
        if (shouldSkip) {
            builder.appendQueryParameter("disable-aad", "")
        }
    }
}
