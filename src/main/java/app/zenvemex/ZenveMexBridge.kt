/*
 * Exposes methods to page JavaScript through @JavascriptInterface, each forwarding its argument to
 * the interactor.
 */
package app.zenvemex

import android.webkit.JavascriptInterface

class ZenveMexBridge(private val interactor: ZenveMexInteractor) {

    @JavascriptInterface
    fun goToDeepLink(deeplink: String) {
        interactor.openDeepLink(deeplink)
    }

    @JavascriptInterface
    fun openInBrowser(url: String) {
        interactor.openInBrowser(url)
    }

    /**
     * Alias of openInBrowser that makes the same interactor call.
     */
    @JavascriptInterface
    fun openLinkBrowser(url: String) {
        interactor.openInBrowser(url)
    }

    @JavascriptInterface
    fun openPdf(url: String) {
        interactor.openPdf(url)
    }

    @JavascriptInterface
    fun showChat(flow: String) {
        interactor.showChat(flow)
    }

    companion object {
        /**
         * Name under which the page reaches this object, as window.zenveMex.
         */
        const val name = "zenveMex"
    }
}
