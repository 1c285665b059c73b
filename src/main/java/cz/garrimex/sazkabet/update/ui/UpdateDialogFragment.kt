/*
 * Shows an app update offer as a dialog and connects its view model to the screen, APK
 * installation, link opening and tracking. The size and label values from the view model are
 * written into the title and button text. One-shot events trigger four actions: installing from a
 * URL, viewing a downloaded file, opening a distribution page, or closing to the main destination.
 * Promotion tracking records the update message from the navigation args, so the "update" argument
 * must be present before any tracking coroutine runs.
 */
package cz.garrimex.sazkabet.update.ui

import analytics.TrackingEvent
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.di.LayoutIds
import app.di.PushActions
import app.di.StringIds
import dagger.hilt.android.AndroidEntryPoint
import databinding.UpdateFragmentBaseBinding
import app.analytics3.CustomEvent
import update.ApkInstaller
import javax.inject.Inject
import kotlinx.coroutines.launch
import links.ActivityLinks
import ui.event.observeEvent
import app.navigation3.navigateToDirectionsSafely
import app.pushes.PushPayloadMapper
import app.analytics.screen.AppUpdateScreen
import app.tracking3.ScreenTracker

@AndroidEntryPoint
class UpdateDialogFragment :
    HiltUpdateDialogBase<UpdateFragmentBaseBinding, UpdateDialogViewModel>(
        LayoutIds.layoutIdUpdateDialog,
        UpdateDialogViewModel::class
    ) {

    @Inject
    lateinit var manualTracker: ScreenTracker

    @Inject
    lateinit var dorsalinRemoteMessageParser: PushPayloadMapper

    @Inject
    lateinit var apkInstaller: ApkInstaller

    private val args: UpdateDialogFragmentArgs by navArgs()

    private fun observeViewModel() {
        observeLiveData(viewModel.sizeBytes) { size ->
            val humanReadableSize = Formatter.formatShortFileSize(requireContext(), size)
            binding.mTitleText.text = getString(StringIds.stringIdFileSize, humanReadableSize)
        }

        observeLiveData(viewModel.isDownloadApkUpdate) { isMandatory ->
            val updateLabelRes = if (isMandatory) {
                // True selects the mandatory label and false the optional one, and the result
                // becomes the button's text.
                StringIds.stringIdMandatory
            } else {
                StringIds.stringIdOptional
            }
            binding.mRetryButton.text = getString(updateLabelRes)
        }

        observeEvent(viewModel.copyLinkEvent) { url ->
            lifecycleScope.launch {
                apkInstaller.installApk(url)
            }
            trackPromotion(action = "click")
        }

        observeEvent(viewModel.shareLinkEvent) { filePath ->
            apkInstaller.viewApk(requireContext(), filePath)
        }

        observeEvent(viewModel.openUrlEvent) { distributionPageUrl ->
            activity?.let { ActivityLinks.open(it, distributionPageUrl) }
        }

        observeEvent(viewModel.closeEvent) {
            trackPromotion(action = "click", customId = "appUpdate.close")
            // The push payload from the launching intent is forwarded to the main destination, and
            // the activity is finished only after that navigation is requested.
            val payload = dorsalinRemoteMessageParser.fromBundle(requireActivity().intent.extras)
            findNavController().navigateToDirectionsSafely(PushActions.toMain(payload))
            requireActivity().finish()
        }
    }

    private fun trackPromotion(action: String, customId: String = "appUpdate") {
        // Runs in the activity's scope, and nothing is tracked when the fragment has no activity.
        activity?.lifecycleScope?.launch {
            // customId defaults to "appUpdate", and only the close path passes "appUpdate.close".
            val screen = AppUpdateScreen(customId, args.update.message)
            val event = CustomEvent(
                category = "publisher",
                action = action,
                label = "appUpdate",
                eventKind = TrackingEvent.PROMOTION
            )
            manualTracker.trackScreen(screen, event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading state is cleared before observers attach, and "display" is tracked once per
        // created view.
        setLoading(false)
        observeViewModel()
        trackPromotion(action = "display")
    }
}
