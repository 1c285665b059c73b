/*
 * Always appends mobileview=true as a query parameter.
 */
package app.uri

import android.net.Uri

class MobileViewStep : UriStep {
    override suspend fun apply(builder: Uri.Builder) {
        builder.appendQueryParameter("mobileview", "true")
    }
}
