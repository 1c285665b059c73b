/*
 * Sets the exampleapp scheme. DeepLinks places this part first in every link.
 */
package deeplink

import android.net.Uri

internal object SchemeLink : UriPart {

    override fun appendTo(builder: Uri.Builder) {
        builder.scheme("exampleapp")
    }
}
