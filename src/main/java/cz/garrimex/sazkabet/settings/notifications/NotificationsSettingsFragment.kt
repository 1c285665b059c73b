/*
 * Shows the notifications settings screen and connects the view model's state and one-shot events
 * to Android UI actions. Compose renders the collected state, and consent toggles and GDPR clicks
 * go back to the view model. The view model answers through events: errors and failed purposes
 * show snackbars, a GDPR link opens, and a success event starts the notification permission step.
 * Only a granted permission, or an Android version that needs none, leads to changeConsent; a
 * denial offers the system app settings.
 */
package cz.garrimex.sazkabet.settings.notifications

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.sazkabet.settings.consents.getPurposeLabel
import resources.R
import ui.event.observeEvent
import links.ActivityLinks
import app.navigation3.navigateToDirectionsSafely
import app.snackbar.showSnackbar
import app.snackbar.showSnackbarRes

class NotificationsSettingsFragment : NotificationsSettingsFragmentBase() {

    /**
     * Resolves to the fragment itself, so the view model below is kept in, and created by, this
     * fragment's own store and factory.
     */
    private val owner by lazy(LazyThreadSafetyMode.NONE) { this }

    private val viewModel: NotificationsSettingsViewModel by createViewModelLazy(
        NotificationsSettingsViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires; each result is passed to onPermissionResult.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the system app settings that
        // openAppSettings opens.
        viewModel.observeNotificationsState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    @Composable
    override fun ComposeScreen() {
        showNotificationScreen(
            state = viewModel.state.collectAsStateWithLifecycle().value,
            onConsentChange = viewModel::onConsentChange,
            onGdprClick = viewModel::onGdprButtonClick
        )
    }

    private fun bindViewModel() {
        observeEvent(viewModel.errorEvent, ::showSettingsSnackbar)
        observeEvent(viewModel.gdprLinkEvent, ::openGdprLink)
        // A success event does not finish the change by itself; it starts the permission step,
        // which ends in changeConsent only when allowed.
        observeEvent(viewModel.successEvent, ::requestNotificationPermission)
        observeEvent(viewModel.failedPurposeEvent, ::showConsentSnackbar)
    }

    private fun showConsentSnackbar(purpose: Purpose) {
        showSnackbar(requireContext().getPurposeLabel(purpose), Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * The Unit parameter only matches the event's payload type; the snackbar action leads onward
     * through navigateToSettings.
     */
    private fun showSettingsSnackbar(unit: Unit) {
        showSnackbarRes(R.string.notifications_settings_error_message, Snackbar.LENGTH_SHORT)
            .setAction(R.string.notifications_settings_error_action, ::navigateToSettings)
            .show()
    }

    private fun navigateToSettings(view: View) {
        findNavController().navigateToDirectionsSafely(NotificationsSettingsNavigation.destination())
    }

    private fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
            // The package URI points the system details screen at this app rather than at a
            // general settings list.
            it.data = Uri.fromParts("package", requireActivity().packageName, null)
            requireActivity().startActivity(it)
        }
    }

    private fun openGdprLink(link: String) {
        ActivityLinks.open(requireActivity(), link)
    }

    private fun requestNotificationPermission(unit: Unit) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); older versions
        // show no prompt, so the consent change goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            viewModel.changeConsent()
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            viewModel.changeConsent()
        } else {
            // A denial leaves the consent unchanged; the dialog's positive button opens the app's
            // system settings, and cancel only dismisses it.
            showPermissionDialog()
        }
    }

    private fun showPermissionDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.notifications_permission_dialog_title)
            .setPositiveButton(R.string.notifications_permission_dialog_open_settings) { _, _ -> openAppSettings() }
            .setNegativeButton(R.string.notifications_permission_dialog_cancel, null)
            .show()
    }
}
