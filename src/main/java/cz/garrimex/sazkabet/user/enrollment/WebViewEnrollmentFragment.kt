/*
 * Runs a registration or identity verification flow inside a WebView, chosen by the navigation
 * argument. Each payload from the view model yields a URL whose host is recorded before the page
 * is loaded with player and session headers. Page starts and followed links report the current URL
 * back to the view model, and its events drive in-app navigation, opening messages, going back in
 * WebView history and enabling reloads. Camera requests from the page are granted only when their
 * origin host matches the recorded host, and may first wait on the runtime permission dialog. A
 * lifecycle observer asks the view model to reload on each start while reloading is enabled.
 */
package cz.garrimex.sazkabet.user.enrollment

import android.Manifest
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebViewCompat
import app.zenvemex.bindInteractor
import app.zenvemex.configureZenveMex
import app.viewstate.ErrorPresentation
import databinding.FragmentWebviewEnrollmentBinding
import ui.event.observeEvent
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.launch
import links.ActivityLinks
import links.openExternalUri
import app.navigation3.navigateToDirectionsSafely
import app.navigation3.navigateSafely
import resources.R
import app.snackbar.showSnackbarRes
import webview.EnrollmentLinkBuilder
import webview.EnrollmentViewModel
import webview.WebViewEnrollmentArgs
import webview.externalSchemes

/**
 * The layout resource and view model class are handed to BaseEnrollmentFragment together with the
 * binding type.
 */
internal class WebViewEnrollmentFragment :
    BaseEnrollmentFragment<FragmentWebviewEnrollmentBinding, EnrollmentViewModel>(
        R.layout.fragment_webview_enrollment,
        EnrollmentViewModel::class
    ) {

    @Inject
    lateinit var linkBuilder: EnrollmentLinkBuilder

    /**
     * Assigned in onCreate, before observeViewModel forwards reload flags to it.
     */
    private lateinit var reloadObserver: ReloadObserver

    /**
     * Keeps the page's camera request alive while the system permission dialog is open, so
     * handlePermissionResult can answer it.
     */
    private var pendingPermissionRequest: PermissionRequest? = null

    /**
     * Stays null until the first payload builds a URL, and every page permission request is denied
     * meanwhile.
     */
    private var allowedHost: String? = null

    private val args: WebViewEnrollmentArgs by navArgs()

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handlePermissionResult(isGranted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment rather than per view, so it follows the fragment lifecycle
        // across view recreation.
        reloadObserver = ReloadObserver()
        lifecycle.addObserver(reloadObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without an installed WebView provider the screen cannot work at all
        val webViewPackage = WebViewCompat.getCurrentWebViewPackage(requireContext())
        // Returning null creates no view, so onViewCreated and all WebView setup are skipped while
        // the back stack pops.
        if (webViewPackage == null) {
            showSnackbarRes(R.string.webview_unavailable).show()
            findNavController().popBackStack()
            return null
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setStateView(ErrorPresentation(requireContext()))

        // The when is exhaustive over the enum, so a new use case needs a title here.
        val titleRes = when (args.useCase) {
            EnrollmentUseCase.REGISTRATION -> R.string.registration_title
            EnrollmentUseCase.IDENTITY_VERIFICATION -> R.string.identity_verification_title
        }
        val titleText = getString(titleRes)
        setToolbarTitle(titleText)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { containerView, windowInsets ->
            val systemBarsBottom = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            val imeBottom = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            // Bottom padding equals the keyboard height, for example 800 px while typing and 0
            // when it is hidden, keeping content above the keyboard.
            containerView.setPadding(
                containerView.paddingLeft,
                containerView.paddingTop,
                containerView.paddingRight,
                imeBottom
            )

            val layoutParams =
                binding.webViewEnrollment.layoutParams as ConstraintLayout.LayoutParams
            // With the keyboard hidden and a 48 px bottom system bar the margin becomes 48; with
            // the keyboard shown it drops to 0 because the padding already covers the bottom.
            // Identity verification keeps its existing margins.
            if (args.useCase == EnrollmentUseCase.REGISTRATION) {
                // Keep clear of the system bars only while the keyboard is hidden
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    if (imeBottom != 0) 0 else systemBarsBottom
                )
            }
            binding.webViewEnrollment.layoutParams = layoutParams

            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }

        setupWebView()
        observeViewModel()
    }

    private fun setupWebView() {
        binding.webViewEnrollment.settings.javaScriptEnabled = true
        binding.webViewEnrollment.settings.allowContentAccess = true
        binding.webViewEnrollment.settings.allowFileAccess = true
        binding.webViewEnrollment.settings.domStorageEnabled = true
        binding.webViewEnrollment.settings.mediaPlaybackRequiresUserGesture = false

        binding.webViewEnrollment.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                // A request whose origin host differs from allowedHost, or that arrives before any
                // URL was built, is denied.
                if (request == null || allowedHost == null || request.origin?.host != allowedHost) {
                    request?.deny()
                    return
                }
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Only video capture is granted, even if the page asked for more resources.
                    request?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                } else {
                    pendingPermissionRequest = request
                    // The answer to the page is given later, in handlePermissionResult.
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }

        binding.webViewEnrollment.webViewClient = object : WebViewClient() {
            // Every page start notifies the view model and reports its URL, which may be null.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                viewModel.onPageStarted()
                viewModel.updateCurrentUrl(url?.toUri())
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                val uri = request?.url
                // A null URI gives the string "null" here. Schemes in externalSchemes go to other
                // apps, and returning true stops the WebView from loading them.
                if (uri?.scheme.toString() in externalSchemes) {
                    onExternalLinkClicked(uri)
                    return true
                }
                viewModel.updateCurrentUrl(request?.url)
                // Returning false lets the WebView load the link itself after its URL has been
                // recorded.
                return false
            }
        }
        binding.webViewEnrollment.configureZenveMex(viewModel)
    }

    private fun observeViewModel() {

        // Each payload emission builds and loads a fresh URL.
        observe(viewModel.payload) { payload ->
            lifecycleScope.launch {
                val url = linkBuilder.buildUrl(payload.useCase)
                // The host is stored before loading, so permission requests from the new page
                // match it.
                allowedHost = url.toUri().host
                // The coroutine may resume after the view is destroyed, so the binding is checked
                // before use.
                if (isBindingAvailable()) {
                    // A header is added only when its value is non-null; with both null the map is
                    // empty.
                    binding.webViewEnrollment.loadUrl(url, buildMap {
                        payload.playerId?.let { put("S-PlayerID", it) }
                        payload.sessionToken?.let { put("S-SessionToken", it) }
                    })
                }
            }
        }

        observeEvent(viewModel.deepLink) { link ->
            findNavController().navigateSafely(link.toUri())
        }

        observeEvent(viewModel.message) { message ->
            ActivityLinks.open(requireActivity(), message)
        }

        // Navigates back within the WebView's own history, not the fragment back stack.
        observeEvent(viewModel.back) {
            binding.webViewEnrollment.goBack()
        }

        // The flag is stored in the observer and read on the next start.
        observe(viewModel.reloadEnabled) { enabled ->
            reloadObserver.setReloadEnabled(enabled)
        }

        bindInteractor(viewModel, { route ->
            findNavController().navigateToDirectionsSafely(
                WebViewEnrollmentFragmentDirections.actionOpenRoute(route)
            )
        })
    }

    private fun onExternalLinkClicked(external: Uri?) {
        // With no attached context nothing happens; the trailing lambda shows the generic error
        // snackbar.
        context?.openExternalUri(external.toString()) {
            showErrorSnackbar()
        }
    }

    private fun showErrorSnackbar() {
        showSnackbarRes(R.string.error_generic).show()
    }

    /**
     * With no pending request the result is ignored.
     */
    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            pendingPermissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        } else {
            pendingPermissionRequest?.deny()
        }
    }

    private inner class ReloadObserver : DefaultLifecycleObserver {

        /**
         * Starts true, so a start before any reloadEnabled emission triggers a reload.
         */
        private val reloadEnabled = AtomicBoolean(true)

        fun setReloadEnabled(enabled: Boolean) {
            reloadEnabled.set(enabled)
        }

        /**
         * Runs on every start, including returning from the background, not only the first.
         */
        override fun onStart(owner: LifecycleOwner) {
            if (reloadEnabled.get()) {
                viewModel.reload()
            }
        }
    }
}
