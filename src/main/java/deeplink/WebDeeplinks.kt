package deeplink

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import ui.event.observeEvent
import webview.WebViewModel

/**
 * The links a web page opens: a link to one of the app's screens goes to [onDeeplink] with the
 * screen it matches and the link's arguments, a web page to [onPageLink], any other link (mail,
 * phone, a store) to [onOtherLink].
 */
fun Fragment.handleWebDeeplinks(
    viewModel: WebViewModel,
    onDeeplink: (NavDestination.DeepLinkMatch) -> Unit,
    onOtherLink: (Uri) -> Unit,
    onPageLink: (String) -> Unit,
) {
    observeEvent(viewModel.linkEvents) { uri ->
        val match = findNavController().graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(uri).build())
        when {
            match != null -> onDeeplink(match)
            uri.scheme == "http" || uri.scheme == "https" -> onPageLink(uri.toString())
            else -> onOtherLink(uri)
        }
    }
}
