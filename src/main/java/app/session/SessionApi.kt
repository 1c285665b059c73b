package app.session

import android.content.Context
import android.webkit.CookieManager

/**
 * The web session the in-app web flows run in: the WebView's cookie store, which keeps the
 * server's session cookies between pages. Null when the system has no WebView to hold it.
 */
object SessionApi {
    fun openSession(context: Context): CookieManager? =
        runCatching { CookieManager.getInstance().apply { setAcceptCookie(true) } }.getOrNull()
}
