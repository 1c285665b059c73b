/*
 * Hosts a registration web page inside a WebView and passes its navigation, permission and layout
 * needs on to the app. The view model's payload drives loading: each payload builds the
 * registration URL, records its host as the only origin allowed camera access, and loads the URL
 * with player and session headers. Page starts and link clicks report each URL back, and that URL
 * decides whether the lifecycle observer reloads on the next start. Camera requests from the page
 * are granted at once when the app already holds the permission. Otherwise they are parked in a
 * field until the system permission dialog answers.
 */
package cz.garrimex.sazkabet.user.registration

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.RegistrationBaseBinding
import app.zenvemex.bindInteractor
import app.zenvemex.configureZenveMex
import links.ActivityLinks
import app.navigation3.navigateToDirectionsSafely
import app.navigation3.navigateSafely
import app.session.SessionApi
import app.snackbar.showSnackbarRes
import app.user3.R
import app.viewstate.ErrorPresentation
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.event.observeEvent

class RegistrationFragment :
        RegistrationFragmentBase<RegistrationBaseBinding, RegistrationViewModel>(
                R.layout.fragment_registration, RegistrationViewModel::class,
        ) {

    /**
     * Created in onCreate and added to the fragment lifecycle, so each start re-posts the payload
     * and reloads the page unless the last URL turned reloading off.
     */
    private lateinit var reloadObserver: ReloadObserver

    @Inject
    lateinit var registrationLinkBuilder: RegistrationUrlBuilder

    /**
     * The page's pending camera request, held while the system permission dialog is open; the
     * launcher callback answers it.
     */
    private var permissionRequest: PermissionRequest? = null

    /**
     * Host of the last registration URL; it stays null until the first payload loads, and while it
     * is null every page permission request is denied.
     */
    private var allowedHost: String? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches the started state.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
            registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
            ) { isGranted: Boolean ->
                onCameraPermissionResult(isGranted)
            }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // A null stored request, such as when the page never asked for the camera, makes this
            // call do nothing.
            permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } else {
            permissionRequest?.deny()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = binding.webView
        with(webView.settings) {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }

        webView.webChromeClient =
                object : WebChromeClient() {
                    override fun onPermissionRequest(request: PermissionRequest?) {
                        // A request from any other host, or one that arrives before the first load
                        // sets allowedHost, is refused outright.
                        if (request == null || allowedHost == null || request.origin?.host != allowedHost) {
                            request?.deny()
                            return
                        }
                        if (ContextCompat.checkSelfPermission(
                                        requireContext(),
                                        Manifest.permission.CAMERA,
                                ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Only video capture is granted, even if the page also asked for audio
                            // or other resources.
                            request?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                        } else {
                            // Stored before launching so onCameraPermissionResult can answer this
                            // same request later; a newer request replaces one that is still
                            // unanswered.
                            permissionRequest = request
                            permissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    }
                }

        webView.webViewClient =
                object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // Each new page clears any error state left from the previous one before
                        // its URL is reported.
                        viewModel.resetError()
                        viewModel.onUrlChanged(Uri.parse(url))
                    }

                    override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?,
                    ): Boolean {
                        viewModel.onUrlChanged(request?.url)
                        // Returning false lets the WebView load the link itself; the override only
                        // reports the URL.
                        return false
                    }
                }

        webView.configureZenveMex(viewModel)
    }

    private fun observeEvents() {
        viewModel.payload.observe { loadWithPayload(it) }
        observeEvent(viewModel.url) { openLink(it) }
        observeEvent(viewModel.deeplink) { showMessage(it) }
        observeEvent(viewModel.closeEvent) { goBackInWebView() }
        // This flag toggles the reload observer, so a return to the screen reloads the page only
        // while the last reported URL was on the matching domain.
        viewModel.isGarrimexDomain.observe { setReloadEnabled(it) }

        // Routes reported through the interactor open the PDF screen through navigateToRoute.
        bindInteractor(viewModel, { navigateToRoute(it) })
    }

    private fun navigateToRoute(route: String) {
        findNavController().navigateToDirectionsSafely(
                RegistrationDirections.actionShowPdf(route),
        )
    }

    private fun loadWithPayload(registrationPayload: RegistrationPayload) {
        lifecycleScope.launch {
            val urlWithoutLogin = registrationLinkBuilder.buildUrlWithoutLogin()
            // The host is recorded before loading so the page's first permission request can
            // already be checked against it.
            allowedHost = Uri.parse(urlWithoutLogin).host
            // The coroutine can resume after the view is gone, so the URL loads only while the
            // binding is still bound.
            if (isBound) {
                binding.webView.loadUrl(
                        urlWithoutLogin,
                        buildMap {
                            // A header is added only for a non-null value; with both values null
                            // the page loads with no extra headers.
                            registrationPayload.playerId?.let { put("S-PlayerID", it) }
                            registrationPayload.sessionToken?.let { put("S-SessionToken", it) }
                        },
                )
            }
        }
    }

    private fun openLink(link: String) {
        findNavController().navigateSafely(Uri.parse(link))
    }

    private fun showMessage(deeplink: String) {
        ActivityLinks.open(requireActivity(), deeplink)
    }

    private fun goBackInWebView() {
        binding.webView.goBack()
    }

    private fun setReloadEnabled(enabled: Boolean) {
        reloadObserver.setEnabled(enabled)
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

        val imeBottom = imeInsets.bottom

        // Pad the layout by the keyboard height
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, imeBottom)

        // Keep the WebView above the system bars while the keyboard is hidden
        binding.webView.run {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            // Example: keyboard hidden and a 48 px navigation bar give padding 0 and margin 48; an
            // 800 px keyboard gives padding 800 and margin 0, because the padding already lifts
            // the WebView past the bars.
            val safeNavigationBarHeight = if (imeBottom == 0) systemBarsInsets.bottom else 0

            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, safeNavigationBarHeight)
            layoutParams = lp
        }

        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the observer in onCreate, before the view exists, means its first onStart comes
        // after onViewCreated and triggers the first load.
        reloadObserver = ReloadObserver()
        lifecycle.addObserver(reloadObserver)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // Without a session the screen can't be shown, so report it and go back
        return if (SessionApi.openSession(requireContext()) == null) {
            // Returning null means the framework never calls onViewCreated, so the WebView and the
            // observers are not set up for this visit.
            showSnackbarRes(R.string.logged_out_error_message).show()
            findNavController().popBackStack()
            null
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setRegistrationData(ErrorPresentation(requireContext()))
        setTitle(getString(R.string.registration_title))
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
            applyWindowInsets(v, insets)
        }
        setupWebView()
        observeEvents()
    }

    private inner class ReloadObserver() : DefaultLifecycleObserver {

        /**
         * Starts true so the first onStart loads the page before any URL has been reported.
         */
        private val enabled = AtomicBoolean(true)

        fun setEnabled(enabled: Boolean) {
            this.enabled.set(enabled)
        }

        override fun onStart(owner: LifecycleOwner) {
            if (enabled.get()) {
                // refresh posts a new payload, which loadWithPayload turns into a fresh page load.
                viewModel.refresh()
            }
        }
    }
}
