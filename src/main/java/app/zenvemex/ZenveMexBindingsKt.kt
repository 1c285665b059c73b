/*
 * Connects an interactor's event streams to a fragment: deep links navigate within the nav graph,
 * browser URLs open through the activity, and PDF and chat events go to optional callbacks.
 */
package app.zenvemex

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import links.ActivityLinks
import app.navigation3.navigateSafely
import ui.event.observeEvent

fun Fragment.bindInteractor(
    zenveMexInteractor: ZenveMexInteractor,
    onOpenPdf: ((url: String) -> Unit)? = null,
    onShowChat: (() -> Unit)? = null,
) {
    observeEvent(zenveMexInteractor.deeplinkEvents) { deeplink ->
        findNavController().navigateSafely(Uri.parse(deeplink))
    }
    observeEvent(zenveMexInteractor.browserUrlEvents) { url ->
        activity?.let { activity ->
            ActivityLinks.open(activity, url)
        }
    }
    observeEvent(zenveMexInteractor.pdfEvents) { url ->
        onOpenPdf?.invoke(url)
    }
    observeEvent(zenveMexInteractor.flowEvents) { flow ->
        onShowChat?.invoke()
    }
}
