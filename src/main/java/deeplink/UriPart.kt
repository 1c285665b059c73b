/*
 * Contract for one deep-link piece that changes a shared builder. Lambdas may implement it.
 */
package deeplink

import android.net.Uri

fun interface UriPart {

    fun appendTo(builder: Uri.Builder)
}
