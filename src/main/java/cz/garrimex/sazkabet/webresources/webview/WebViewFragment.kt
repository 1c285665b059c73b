/*
 * Hosts a WebView whose pages come from WebviewViewModel: its link LiveData and its url2 events
 * are loaded into the view. Links a page opens pass through UrlInterceptClient, which tries in-app
 * navigation first and otherwise stores the URL in the view model. Page script calls showPDF on
 * the bridge named Android, and the call returns as a pdfUrl event that navigates to the PDF
 * screen. Back presses walk the WebView history before leaving the fragment.
 */
package cz.garrimex.sazkabet.webresources.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.WebViewBinding
import design.ColorRes
import ui.event.observeEvent
import navigation.navigateBack
import navigation.navigateTo
import app.uri.applySettings
import app.navigation3.navigateSafely
import webresources.R
import ui.base2.BindingFragment

class WebViewFragment : BindingFragment<WebViewBinding, WebviewViewModel>(
    R.layout.fragment_web_view, WebviewViewModel::class
) {
    private val args by navArgs<WebViewFragmentArgs>()

    private inner class UrlInterceptClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (shouldHandleUrls()) {
                // Try to handle the URL as an in-app navigation action
                if (findNavController().navigateSafely(request?.url)) return true

                // If the URL isn't handled, propagate it to the ViewModel.
                viewModel.url = request?.url.toString()
            }

            // Returning false lets the WebView load the link itself, even after its URL was stored
            // in the view model; the early true above means in-app navigation took the link over.
            return false
        }
    }

    inner class JavascriptBridge {
        @JavascriptInterface
        fun showPDF(url: String) {
            viewModel.openPdf(url)
        }
    }

    private fun observeViewModel() {
        viewModel.getLink().observe { it?.let(::loadWebUrl) }
        observeEvent(viewModel.pdfUrl) { url -> navigateToPdf(url) }
        // url2 fires when emitCurrentUrl runs after the toolbar menu item is clicked, and reloads
        // that URL in this WebView.
        observeEvent(viewModel.url2) { url -> loadPageUrl(url) }
    }

    /**
     * Links the page opens are tried as the app's own destinations first.
     */
    private fun shouldHandleUrls() = true

    private fun loadPageUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    private fun loadWebUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    private fun navigateToPdf(url: String) {
        findNavController().navigateTo(WebViewFragmentDirections.actionShowPdf(url))
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        // Steps back through the WebView's own history first, and pops the fragment only when
        // there is no earlier page to return to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            findNavController().navigateBack()
        }
    }

    private fun onMenuItemClick(item: MenuItem) : Boolean {
        when (item.itemId) {
            R.id.menu_item_open_in_browser -> {
                viewModel.emitCurrentUrl()
            }
        }
        return true
    }

    private fun navigateUp(view: View?) {
        findNavController().navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackPress(this) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.apply {
                title = args.title ?: ""
                setNavigationIcon(ColorRes.backIcon)
                setNavigationOnClickListener(::navigateUp)
                inflateMenu(R.menu.menu_web_view)
                setOnMenuItemClickListener ( ::onMenuItemClick )
            }

            webView.apply {
                // Apply default WebView settings
                settings.applySettings()

                // Attach a WebViewClient to allow custom URL handling.
                webViewClient = UrlInterceptClient()
                // The client and the bridge are installed before observeViewModel starts loading
                // URLs, so the first page already goes through them.
                addJavascriptInterface(JavascriptBridge(), "Android" )
            }
        }

        observeViewModel()
    }
}
