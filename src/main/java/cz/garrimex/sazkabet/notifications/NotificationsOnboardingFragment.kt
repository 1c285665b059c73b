/*
 * Hosts the Compose notifications-onboarding screen and links its buttons to the view model and
 * the runtime permission dialog. On Android 13 and later, enabling goes through the
 * POST_NOTIFICATIONS request, and its answer picks the enable or the disable handler. The view
 * model's one-shot events then close the screen, show an error snackbar, or report success to the
 * parent fragment.
 */
package cz.garrimex.sazkabet.notifications

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.di.StringIds
import app.snackbar.showSnackbarRes
import ui.event.observeEvent
import composeui.BaseComposeFragment
import notifications.NotificationsOnboardingViewModel

class NotificationsOnboardingFragment : BaseComposeFragment() {

    private val viewModel: NotificationsOnboardingViewModel by viewModels()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.onEnableNotificationsClicked()
            } else {
                viewModel.onDisableNotificationsClick()
            }
        }

    private fun requestNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so enabling proceeds directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            viewModel.onEnableNotificationsClicked()
        }
    }

    @Composable
    override fun ComposeScreen() {
        val isConsentEnabled by viewModel.consentEnabled.collectAsStateWithLifecycle()
        showContent(isConsentEnabled, ::requestNotificationPermission, viewModel::onDisableNotificationsClick, viewModel::onMaybeLaterClicked)
    }

    private fun observeViewModel() {
        observeEvent(viewModel.navigateEvent) {
            findNavController().navigateUp()
        }
        observeEvent(viewModel.errorEvent) {
            showSnackbarRes(StringIds.genericError, 0).show()
        }
        observeEvent(viewModel.enableNavigateEvent) {
            // The parent gets an empty bundle under this key before the screen is popped, so its
            // result listener sees the enable path was taken.
            parentFragment?.setFragmentResult("REQUEST_PUSH_NOTIFICATION_PERMISSIONS", bundleOf())
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
