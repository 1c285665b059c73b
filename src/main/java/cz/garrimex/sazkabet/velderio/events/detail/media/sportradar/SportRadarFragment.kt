/*
 * Shows a sport widget page in a web view and reports its loading progress to SportRadarViewModel.
 * The view model publishes a composed URL, and the observer loads it into the web view. The web
 * view client turns page start, finish and main-frame errors back into view model state. Reported
 * content heights reshape the view through its constraint ratio, and reload asks the view model to
 * compose the URL again.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.sportradar

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MediaDetailBaseBinding
import app.viewstate.ErrorPresentation
import app.viewstate.Reloadable
import cz.garrimex.sazkabet.core.view.MeasurableWebView
import cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.model.SportRadarPayload

class SportRadarFragment : HiltSportRadarFragment<MediaDetailBaseBinding, SportRadarViewModel>(
    R.layout.sport_radar,
    SportRadarViewModel::class
), Reloadable {

    companion object {
        /**
         * Arguments are stored under the payload key, where the view model's SavedStateHandle
         * reads them back.
         */
        fun newInstance(payload: SportRadarPayload): SportRadarFragment = SportRadarFragment().apply {
            arguments = SportRadarFragmentArgs(payload = payload).toBundle()
        }

        // Keeps the web view's aspect ratio matched to the reported content height
        private fun updateViewHeight(webView: MeasurableWebView, height: Int) {
            // The cast holds only while the web view sits in a ConstraintLayout.
            val layoutParams = webView.layoutParams as ConstraintLayout.LayoutParams
            // A width of 1080 and a reported height of 600 give the ratio 1080:600.
            layoutParams.dimensionRatio = "${webView.width}:$height"
            // Assigning the params back requests a new layout, which changing the object alone
            // would not do.
            webView.layoutParams = layoutParams
        }

        private fun SportRadarFragment.loadUrlInWebView(url: String) {
            binding.matchWeb.loadUrl(url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.matchWeb.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.setOnSizeChangedListener { height ->
                updateViewHeight(webView, height)
            }
            webView.webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The view model only moves from progress to content here, so a finish after
                    // an error keeps the failure.
                    viewModel.onPageLoaded()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    viewModel.showLoading()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Failures of images, scripts or other subresources are ignored, and only the
                    // main document fails the widget.
                    if (request?.isForMainFrame == true) viewModel.onLoadError()
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?,
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    if (request?.isForMainFrame == true) viewModel.onLoadError()
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    super.onReceivedSslError(view, handler, error)
                    // The superclass call cancels the request, and any SSL error fails the widget
                    // whatever frame it hit.
                    viewModel.onLoadError()
                }
            }
        }
        // Each new URL value reloads the page, so reload reaches the web view through this
        // observer.
        observeLiveData(viewModel.url) { url -> loadUrlInWebView(url) }
    }

    override fun onDestroyView() {
        // The web view is torn down before the base class handles view destruction, while the
        // binding still reaches it.
        binding.matchWeb.let {
            it.removeAllViews()
            it.destroy()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setEvent(ErrorPresentation(requireContext()))
        initWebView()
    }

    override fun reload() {
        viewModel.load()
    }
}
