package app.hostpage.callback

import android.net.Uri
import android.net.http.SslError
import android.webkit.ValueCallback

/** What the host page's web view reports while it loads. */
interface PageListener {
    fun onPageStarted() {}

    fun onReceivedSslError(error: SslError)

    fun onReceivedError(errorCode: Int)
}

/** Picks the files the page asks for and answers its callback. */
fun interface ImagePicker {
    fun pick(callback: ValueCallback<Array<Uri>>)
}

/**
 * The events of the host page's JavaScript interface. The deposit events and the chat have no
 * screen of their own, so they do nothing unless the receiver handles them.
 */
interface HostPageJsCallback {
    fun onIdleState()

    fun onCustomEvent(key: String?, customInfo: String?)

    fun onReload()

    fun onDepositTimeout() {}

    fun onDepositSucceeded() {}

    fun onDepositAborted() {}

    fun onShowChat() {}
}
