/*
 * Shows a dialog that cannot be cancelled and asks the user to enable ticket notifications. On
 * Android 13 and newer, Allow requests the notification permission; on older versions it goes
 * straight to the view model. A granted permission enables notifications, while a denial or
 * Decline records a revoked consent. Success events close the dialog, and error events show a
 * snackbar.
 */
package cz.garrimex.sazkabet.settings.notifications.ticket

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.settings.consents.getPurposeLabel
import ui.event.observeEvent
import app.snackbar.showSnackbar

class TicketNotificationsDialog : TicketNotificationsDialogBase() {

    private val viewModel: TicketNotificationsViewModel by viewModels()

    /**
     * The launcher is registered as a property initializer so that it exists before the fragment
     * starts, as the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.onEnableNotificationsClicked()
            } else {
                viewModel.trackRevokedConsent()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so closing it is left to the
        // success event observed below.
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent(viewModel.successEventsLive) {
            onDismissRequested()
        }
        // An error leaves the dialog open and shows a snackbar labelled with the all-tickets
        // notification purpose.
        observeEvent(viewModel.errorEventsLive) {
            openTicketNotificationsScreen()
        }
    }

    @Composable
    override fun ComposeScreen() {
        val isEnabled by viewModel.enabled.collectAsStateWithLifecycle()

        TicketNotificationsDialogContent(
            isEnabled = isEnabled,
            onAllowClick = ::requestNotificationPermission,
            onDeclineClick = viewModel::trackRevokedConsent,
        )
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            viewModel.onEnableNotificationsClicked()
        }
    }

    private fun onDismissRequested() {
        dismiss()
    }

    private fun openTicketNotificationsScreen() {
        val context = requireContext()
        showSnackbar(
            duration = Snackbar.LENGTH_LONG,
            message = context.getPurposeLabel(Purpose.NOTIFICATIONS_ALL_TICKETS)
        ).show()
    }
}
