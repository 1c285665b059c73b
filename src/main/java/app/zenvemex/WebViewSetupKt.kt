/*
 * Turns on JavaScript in the WebView and exposes a bridge to the page under the bridge's name.
 */
package app.zenvemex

import android.annotation.SuppressLint
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
fun WebView.configureZenveMex(interactor: ZenveMexInteractor) {
    settings.javaScriptEnabled = true
    addJavascriptInterface(ZenveMexBridge(interactor), ZenveMexBridge.name)
}
