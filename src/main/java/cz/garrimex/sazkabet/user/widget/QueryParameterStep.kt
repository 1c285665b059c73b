/*
 * Appends one key and value as a query parameter, and Uri.Builder encodes both.
 */
package cz.garrimex.sazkabet.user.widget

import android.net.Uri
import app.uri.UriStep

internal class QueryParameterStep(
    private val key: String,
    private val value: String
) : UriStep {

    override suspend fun apply(builder: Uri.Builder) {
        builder.appendQueryParameter(key, value)
    }
}
