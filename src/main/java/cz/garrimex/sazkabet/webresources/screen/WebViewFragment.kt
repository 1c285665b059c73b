/*
 * Shows a WebView screen whose pages come from the view model: the fragment loads each value of
 * url and loadUrlEvent, and navigates to another destination on openUrlEvent. Back presses step
 * through the WebView history before leaving the screen. UrlOverrideClient decides where tapped
 * links go, and page scripts reach the view model through the bridge named "Android". The WebView
 * is configured before observeViewModel runs, so the first loadUrl already uses these settings and
 * this client.
 */
package cz.garrimex.sazkabet.webresources.screen

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import browser.openInBrowser
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentWebViewBinding
import design.R as DesignR
import ui.event.observeEvent
import navigation.navigateBack
import app.navigation3.navigateToDirectionsSafely
import app.navigation3.navigateSafely
import webresources.R
import websettings.configure
import cz.garrimex.sazkabet.webresources.webview.WebViewFragmentArgs
import webview.WebViewViewModel
import webview.isWebViewScheme

@AndroidEntryPoint
internal class WebViewFragment :
    BaseViewModelFragment<WebViewViewModel, FragmentWebViewBinding>(
        layoutId = R.layout.fragment_web_view,
        viewModelClass = WebViewViewModel::class,
    ) {

    private val args by NavArgsLazy(WebViewFragmentArgs::class, WebViewFragmentArguments(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so it only handles back while the
        // fragment is started. It handles every back press and calls navigateBack once the history
        // is empty.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                findNavController().navigateBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A null title becomes an empty toolbar title.
            toolbar.setTitle(args.title.orEmpty())
            toolbar.setNavigationIcon(DesignR.drawable.ic_arrow_back)
            toolbar.setNavigationOnClickListener {
                findNavController().navigateBack()
            }
            toolbar.inflateMenu(R.menu.menu_web_view)
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_action -> viewModel.onMenuActionClick()
                }
                // Returning true marks every menu click as handled, including ids other than
                // menu_action.
                true
            }

            val webSettings = webView.settings
            webSettings.configure()
            webView.webViewClient = UrlOverrideClient()
            // Scripts on the loaded page see this object as window.Android, and only its
            // @JavascriptInterface methods can be called.
            webView.addJavascriptInterface(JavascriptBridge(), "Android")
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            observe(url) {
                binding.webView.loadUrl(it)
            }
            observeEvent(openUrlEvent) {
                findNavController().navigateToDirectionsSafely(WebViewFragmentDirections.actionOpenUrl(it))
            }
            observeEvent(loadUrlEvent) {
                binding.webView.loadUrl(it)
            }
        }
    }

    inner class JavascriptBridge {

        /**
         * The WebView calls this from a background thread, not the main thread; the method only
         * passes the URL to the view model.
         */
        @JavascriptInterface
        fun showPDF(url: String) {

            viewModel.onShowPdf(url)
        }
    }

    /**
     * When enabled, routes URLs to in-app navigation, to the WebView itself for supported
     * schemes, or to the external browser otherwise.
     */
    private inner class UrlOverrideClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val target = request?.url
            // Links are only intercepted while isOpenInBrowser is true; otherwise returning false
            // lets the WebView load every URL itself.
            return if (isOpenInBrowser) {
                when {
                    // In-app navigation is tried first, so a link that navigateSafely accepts
                    // never reaches the WebView or the browser.
                    findNavController().navigateSafely(target) -> true
                    // For a scheme the WebView supports, the view model is told about the URL and
                    // returning false lets the WebView load it in place.
                    target?.scheme != null && isWebViewScheme(target.scheme!!) -> {
                        viewModel.onUrlLoading(target.toString())
                        false
                    }
                    else -> {
                        // Any other link opens in the external browser, and returning true stops
                        // the WebView from loading it.
                        requireActivity().openInBrowser(target.toString())
                        true
                    }
                }
            } else { // let webview handle it
                false
            }
        }
    }
}
