/*
 * Sets the builder's path, replacing any earlier path.
 */
package app.uri

import android.net.Uri

class PathStep(private val path: String) : UriStep {
    override suspend fun apply(builder: Uri.Builder) {
        builder.path(path)
    }
}
