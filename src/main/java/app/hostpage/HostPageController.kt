/*
 * Drives one WebView that shows the host page. Construction applies JavaScript, DOM storage,
 * multi-window and no-cache settings and clears the cache. openWidget builds the preferences and
 * installs the chrome client, the page client and the NativeAppInterface bridge, so it should run
 * before loadBaseUrl loads the configured page. The page client injects the preferences once as a
 * JavaScript function, fades the view in on each page start and reports selected errors to
 * pageListener. Pop-ups open as child WebViews added inside the main view, and each child keeps
 * the bridge only while its main-frame URL shares the base URL's scheme, host and port.
 */
package app.hostpage

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import app.hostpage.callback.ImagePicker
import app.hostpage.callback.PageListener
import app.hostpage.payment.toPaymentMethodName
import cz.garrimex.hostpage.widget.Widget

internal class HostPageController(
    private val webView: WebView,
    private val configuration: HostPageConfiguration
) {

    var pageListener: PageListener? = null
    /**
     * Must be set before the page opens a file chooser, otherwise onShowFileChooser throws
     * IllegalStateException.
     */
    var imagePicker: ImagePicker? = null
    /**
     * Read only when attachJsInterface runs, so it must be assigned before openWidget or before a
     * child window navigates; while it is null no bridge is added.
     */
    var nativeInterface: HostPageJsBridge? = null

    /**
     * Set after the first injection and never reset, so the preferences are injected at most once
     * per controller, even across later page loads.
     */
    private var frameworkInjected = false

    init {
        configureSettings()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureSettings() {
        with(webView.settings) {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            domStorageEnabled = true
            setSupportMultipleWindows(true)
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // Passing true also drops cached disk files, and with LOAD_NO_CACHE set above each load
        // goes to the network.
        webView.clearCache(true)
    }

    private fun attachJsInterface(view: WebView) {
        nativeInterface?.let {
            view.addJavascriptInterface(it, "NativeAppInterface")
        }
    }

    private fun updateChildBridge(view: WebView, url: Uri?) {
        val base = Uri.parse(configuration.baseUrl)
        if (url != null && url.scheme == base.scheme && url.host == base.host && url.port == base.port) {
            attachJsInterface(view)
        } else {
            view.removeJavascriptInterface("NativeAppInterface")
        }
    }

    /**
     * When the page closes a child window, the view is taken out of the main WebView and
     * destroyed.
     */
    private class ChildWindowClient(private val controller: HostPageController): WebChromeClient() {
        override fun onCloseWindow(w: WebView) {
            controller.webView.removeView(w)
            w.destroy()
        }
    }

    private fun setupChromeClient() {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // The child is added as a view of the main WebView; the transport hands it to the
                // engine, sendToTarget completes the request, and returning true reports that a
                // window was created.
                val webViewChild = createChildWindow()

                webView.addView(webViewChild)
                (resultMsg.obj as WebView.WebViewTransport).webView = webViewChild
                resultMsg.sendToTarget()
                return true
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true means the picker now owns filePathCallback; with no imagePicker
                // set this throws instead.
                imagePicker?.pick(filePathCallback) ?: error("Image picker not initialized!")
                return true
            }

            @SuppressLint("SetJavaScriptEnabled")
            private fun createChildWindow(): WebView {
                return WebView(webView.context).apply {
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            // Only main-frame navigations change the bridge, so frames inside the
                            // child keep whatever the top page was given; returning false lets the
                            // child load the URL itself.
                            if (request.isForMainFrame) updateChildBridge(view, request.url)
                            return false
                        }

                        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                            // Rechecking on page start also covers loads that never reach
                            // shouldOverrideUrlLoading.
                            updateChildBridge(view, Uri.parse(url))
                            super.onPageStarted(view, url, favicon)
                        }
                    }
                    webChromeClient = ChildWindowClient(this@HostPageController)
                    with(settings) {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        setSupportMultipleWindows(true)
                        cacheMode = WebSettings.LOAD_NO_CACHE
                    }

                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                }
            }
        }
    }

    private fun setupWebViewClient(frameworkPreferences: String) {
        webView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView, url: String) {
                // Injection waits for the first resource whose URL differs from baseUrl, e.g. a
                // script the page requests after its main document, then defines
                // window.getFrameworkPreferences to return the serialized preferences as a
                // literal.
                if (configuration.injectFrameworkPreferences && !frameworkInjected) {
                    if (url != configuration.baseUrl) {
                        webView.loadUrl("javascript:window.getFrameworkPreferences = function(){return $frameworkPreferences;}")
                        frameworkInjected = true
                    }
                }
                super.onLoadResource(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Each page start makes the view visible but transparent, then fades it to full
                // opacity in 10 ms after a 500 ms delay.
                webView.visibility = View.VISIBLE
                webView.alpha = 0f
                webView.animate().setStartDelay(500).setDuration(10).alpha(1f).start()
                pageListener?.onPageStarted()
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                super.onReceivedSslError(view, handler, error)
                webView.visibility = View.INVISIBLE
                pageListener?.onReceivedSslError(error)
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // The newer callback also fires for subresources, so only main-frame failures are
                // passed on.
                if (request?.isForMainFrame == true) {
                    error.handleReceivedError()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                errorCode.handleReceivedError()
            }


            private fun WebResourceError?.handleReceivedError() {
                if (this != null) {
                    errorCode.handleReceivedError()
                }
            }

            private fun Int.handleReceivedError() {
                // Only proxy-authentication and host-lookup failures are handled; any other code,
                // e.g. ERROR_TIMEOUT, leaves the view as it is and is not reported.
                if (this == ERROR_PROXY_AUTHENTICATION || this == ERROR_HOST_LOOKUP) {
                    if (configuration.hideWebViewInCaseOfError) {
                        webView.visibility = View.INVISIBLE
                    }
                    pageListener?.onReceivedError(this)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val uri = request?.url
                val scheme = uri?.scheme
                // tel: links open the dialer and return true so the WebView does not load them;
                // other URLs and a null request fall through to the default handling.
                return if (scheme == "tel") {
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    webView.context.startActivity(intent)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }

    fun loadBaseUrl() {
        webView.loadUrl(configuration.baseUrl)
    }

    /**
     * The serialized preferences are captured by the new page client, so a later call replaces
     * both clients, but frameworkInjected still blocks a second injection.
     */
    private fun loadPreferences(preferences: HostPagePreferences) {
        val frameworkPreferences = json.encodeToString(
            HostPagePreferences.serializer(),
            preferences
        )

        setupChromeClient()
        setupWebViewClient(frameworkPreferences)
        attachJsInterface(webView)
    }

    fun openWidget(widget: Widget, playerId: String?, sessionToken: String?) {
        val builder = HostPagePreferences.Builder(widget)
            .putPlayerSession(playerId, sessionToken)
            .applyConfiguration(configuration)

        // Deposit widgets also carry a paymentid URL parameter, empty when toPaymentMethodName
        // yields null; other widgets add nothing.
        when (widget) {
            Widget.DEPOSIT_CARD, Widget.DEPOSIT_TRANSFER, Widget.DEPOSIT_PAYPAL ->
                builder.addUrlParams(mapOf("paymentid" to widget.toPaymentMethodName().orEmpty()))
            else -> Unit
        }
        loadPreferences(builder.build())
    }

    companion object
}
