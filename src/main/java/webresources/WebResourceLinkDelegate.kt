/*
 * Contract for supplying a URL and exposing the link built from it.
 */
package webresources

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope

interface WebResourceLinkDelegate {
    var url: String?

    fun loadWebPage(scope: CoroutineScope)

    fun getLink(): LiveData<String?>
}
