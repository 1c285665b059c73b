/*
 * Appends one query parameter per map entry; an empty map adds none.
 */
package app.uri

import android.net.Uri

class QueryStep(private val queries: Map<String, String>) : UriStep {
    override suspend fun apply(builder: Uri.Builder) {
        queries.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }
    }
}
