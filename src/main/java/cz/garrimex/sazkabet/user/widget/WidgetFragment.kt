/*
 * Shows a widget web page in a WebView and answers that page's image requests from the camera or
 * the gallery. Widget payloads from the view model drive loadWebView, which builds a
 * HostPageController whose listener and JS bridge both route back into the view model. An image
 * request stores the WebView's ValueCallback and shows a choice dialog; a picked or captured Uri
 * goes through updateFilePath and publishFilePath and returns via filePathLiveData to that
 * callback, while a declined or cancelled step answers it with null. Other view-model events close
 * the screen, open the deposit or rglimits destinations, or open an external tracked link.
 */
package cz.garrimex.sazkabet.user.widget

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.WidgetFragmentBinding
import app.hostpage.callback.ImagePicker
import app.hostpage.HostPageController
import app.hostpage.HostPageConfiguration
import app.hostpage.HostPageJsBridge
import app.image2.createCacheFile
import app.image2.getFileUri
import app.settings.DispatcherSet
import app.user3.IdRes
import app.user3.LayoutRes
import app.user3.StringRes
import app.user3.UserConfiguration
import app.viewstate.ErrorPresentation
import navigation.navigateTo
import widgets.open
import pages.OpenPageResponse
import ui.event.observeEvent
import user.session.WidgetArgument
import intents.createCameraIntent
import intents.createImagePickerIntent
import links.ActivityLinks
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WidgetFragment :
    WidgetBaseFragment<WidgetFragmentBinding, WidgetViewModel>(LayoutRes.widget, WidgetViewModel::class) {

    @Inject
    lateinit var userConfiguration: UserConfiguration

    @Inject
    lateinit var linkBuilder: OpenPageTrackingBuilder

    @Inject
    lateinit var dispatchersProvider: DispatcherSet

    /**
     * Replaced by a new controller each time a widget payload is loaded.
     */
    private var webBridge: HostPageController? = null
    /**
     * Set by the ImagePicker hook; the launchers, dialog buttons and filePathLiveData observer all
     * answer through it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Launchers are property initializers so they are registered during construction, which the
     * Activity Result API requires before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // The photo Uri is stored in the view model before the camera starts, because the
            // camera result carries no data and publishFilePath later sends this stored path.
            context?.let { ctx ->
                ctx.createCacheFile()?.let { file ->
                    file.getFileUri(ctx)?.let { uri ->
                        viewModel.updateFilePath(uri.toString())
                        cameraLauncher.launch(createCameraIntent(uri))
                    }
                }
            }
        } else {
            // A denied permission answers the page's pending request with null.
            filePathCallback?.onReceiveValue(null)
        }
    }

    /**
     * On success only the path stored before launch is published; any other result code answers
     * null.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.publishFilePath()
        } else {
            filePathCallback?.onReceiveValue(null)
        }
    }

    /**
     * A successful pick stores the returned Uri string and publishes it at once; if the result has
     * no data intent, nothing is answered.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.let { intent ->
                viewModel.updateFilePath(intent.dataString)
                viewModel.publishFilePath()
            }
        } else {
            filePathCallback?.onReceiveValue(null)
        }
    }

    /**
     * Listener, JS bridge and image picker are attached before openWidget and loadBaseUrl, so page
     * callbacks already reach the view model when loading starts.
     */
    private fun loadWebView(widget: String, playerId: String?, sessionToken: String?) {
        binding.webViewWidget.run {
            val config = createWebConfig(playerId)
            webBridge = HostPageController(this, config).also {
                it.pageListener = viewModel
                it.nativeInterface = HostPageJsBridge(viewModel, userConfiguration.isWebViewDebuggable)
                // The callback is stored after the dialog is shown; the dialog's buttons act on it
                // only when later pressed.
                it.imagePicker = ImagePicker { callback ->
                    showCameraPermissionDialog()
                    filePathCallback = callback
                }
                // The widget string is converted with WidgetArgument.getWidgetFromArgument before
                // being opened.
                it.openWidget(WidgetArgument.getWidgetFromArgument(widget), playerId, sessionToken)
                it.loadBaseUrl()
            }
        }
    }

    /**
     * These query values go out with the base URL; a null playerId is sent as an empty string.
     */
    private fun createWebConfig(playerId: String?): HostPageConfiguration {
        return HostPageConfiguration(
            baseUrl = userConfiguration.hostpageApiUrl,
            customQueries = mapOf(
                "appid" to userConfiguration.appId,
                "appversion" to userConfiguration.appVersionName,
                "playerid" to playerId.orEmpty(),
            ),
            gameVerticalIds = userConfiguration.gameVerticalIds
        )
    }

    /**
     * Events are handled once each, while the payload goes through observeLiveData and each
     * non-null value rebuilds the web view controller.
     */
    private fun bindViewModel() = viewModel.run {
        observeEvent(closeLiveData) {
            findNavController().navigateUp()
        }
        observeEvent(openPageLiveData) {
            openPage(it)
        }
        observeEvent(depositAvailableLiveData) {
            findNavController().navigateTo(IdRes.deposit)
        }
        observeLiveData(widgetPayloadLiveData) { payload ->
            payload?.let { loadWebView(it.widget, it.playerId, it.sessionToken) }
        }
        // The published Uri string is parsed and handed to the page as a one-element array.
        observeEvent(filePathLiveData) { uri ->
            filePathCallback?.onReceiveValue(arrayOf(Uri.parse(uri)))
        }
        observeEvent(rgLimitsLiveData) {
            findNavController().open("rglimits")
        }
    }

    /**
     * Positive asks for camera permission, negative opens the gallery picker, and neutral or
     * cancel answers the request with null.
     */
    private fun showCameraPermissionDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(StringRes.title)
            .setMessage(StringRes.message)
            .setPositiveButton(StringRes.positive) { _, _ ->
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
            .setNegativeButton(StringRes.negative) { _, _ ->
                filePickerLauncher.launch(createImagePickerIntent())
            }
            .setNeutralButton(StringRes.neutral) { _, _ ->
                filePathCallback?.onReceiveValue(null)
            }
            .setOnCancelListener {
                filePathCallback?.onReceiveValue(null)
            }
            .show()
    }

    private fun openPage(response: OpenPageResponse) {
        // Responses keyed "GamesLobby" are ignored here.
        if (response.key != "GamesLobby") {
            lifecycleScope.launch {
                // The tracking URL is built on the IO dispatcher and the result is used back on
                // the lifecycle scope's dispatcher.
                val url = withContext(dispatchersProvider.ioDispatcher) {
                    linkBuilder.buildTrackingUrl(response)
                }
                // The fragment may have detached while the URL was built, so a missing activity
                // ends the coroutine.
                val hostActivity = activity ?: return@launch
                ActivityLinks.open(hostActivity, url)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding follows the status bar height; the insets are returned unconsumed so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            binding.root.updatePadding(top = statusBarInsets.top)
            windowInsets
        }
        binding.errorPresentation = ErrorPresentation(requireContext())
        bindViewModel()
        // Ties the view model to the view lifecycle, not the fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    companion object
}
