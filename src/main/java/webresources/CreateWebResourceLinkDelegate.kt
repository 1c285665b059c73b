/*
 * Publishes a link built from url, rebuilding it whenever the observed user's playerId changes;
 * collection runs in the caller's scope until that scope is cancelled.
 */
package webresources

import androidx.lifecycle.MutableLiveData
import app.user3.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class CreateWebResourceLinkDelegate(
    private val userRepository: UserRepository,
    private val webViewLinkBuilder: WebViewLinkBuilder,
) :
    WebResourceLinkDelegate {

    /**
     * Read only when a new playerId arrives, so setting it later has no effect until the next
     * change; while null, rebuilds are skipped.
     */
    override var url: String? = null

    private val link = MutableLiveData<String?>()

    override fun loadWebPage(scope: CoroutineScope) {
        scope.launch {
            // Rebuilds the link each time the player changes
            userRepository.observeUser()
                .distinctUntilChangedBy { user -> user.playerId }
                .collect {
                    url?.let {
                        link.value = webViewLinkBuilder.build(it)
                    }
                }
        }
    }

    override fun getLink(): MutableLiveData<String?> = link
}
