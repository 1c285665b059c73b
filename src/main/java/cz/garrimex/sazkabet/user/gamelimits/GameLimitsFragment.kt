/*
 * Hosts the RG hub page in the binding's WebView. It applies shared settings, installs a client
 * that forwards load errors to the view model, and loads the URL with its headers whenever the
 * view model publishes new GameLimitsData. Error display comes from the ErrorPresentation bound to
 * the layout, and URLs delivered through the bound interactor open the PDF screen through
 * navigation.
 */
package cz.garrimex.sazkabet.user.gamelimits

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import app.databinding.AbstractGameLimitsWebBinding
import app.zenvemex.bindInteractor
import app.zenvemex.configureZenveMex
import app.uri.applySettings
import app.navigation3.navigateToDirectionsSafely
import user.R
import app.viewstate.ErrorPresentation

/**
 * Displays Responsible gaming hub in a WebView
 */
class GameLimitsFragment : BaseGameLimitsFragment<AbstractGameLimitsWebBinding, GameLimitsViewModel>(
    R.layout.fragment_game_limits, GameLimitsViewModel::class
) {

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.webView) {
            with(settings) {
                applySettings()
            }

            webViewClient = object : WebViewClient() {
                @Deprecated("Deprecated in Java")
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // Only the error code is passed on; the view model decides which codes put the
                    // screen into a failure state.
                    viewModel.onWebError(errorCode)
                }
            }

            binding.webView.configureZenveMex(viewModel)
        }

        with(viewModel) {
            gameLimitsData.observe {
                // The headers accompany the request made by this load call.
                binding.webView.loadUrl(it.gameLimitsUrl, it.headers)
            }
            bindInteractor(this, {
                findNavController().navigateToDirectionsSafely(ShowPdfDirections.actionShowPdf(it))
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(ErrorPresentation(requireContext()))
        setupWebView()
    }
}
