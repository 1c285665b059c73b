/*
 * Links a fragment result and the LiveData events of NotificationsFlowDelegate to the
 * POST_NOTIFICATIONS runtime permission for a host activity. A fragment result under
 * "REQUEST_PUSH_NOTIFICATION_PERMISSIONS" starts requestPermission. The permission outcome goes
 * back to the delegate as dismissed or denied. Three delegate LiveData streams each open a
 * Material dialog: a retry prompt, a prompt to open settings, and a close-only notice. The handler
 * must be built while the activity can still register for activity results, because registration
 * happens in a field initializer and in init.
 */
package notifications

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import app.di.StringIds
import ui.base.BaseBindingActivity
import ui.event.Event
import ui.event.EventObserver

class NotificationsPermissionHandler(
    private val activity: BaseBindingActivity<*, *>,
    private val notificationsFlowDelegate: NotificationsFlowDelegate,
) {

    /**
     * Registered at construction, and the boolean result is routed to onPermissionGranted.
     */
    private val permissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onPermissionGranted,
    )

    init {
        registerResultListener()
        observePermissionPrompts()
    }

    private fun requestPermission() {
        // Below API 33 (TIRAMISU) there is no runtime notification permission, so the delegate is
        // told directly that the dialog was dismissed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationsFlowDelegate.onPushDialogPermissionDisplayed()
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            notificationsFlowDelegate.onPushDialogDismissed()
        }
    }

    private fun registerResultListener() {
        // The activity is the lifecycle owner, so the listener is removed when the activity is
        // destroyed.
        activity.supportFragmentManager.setFragmentResultListener(
            "REQUEST_PUSH_NOTIFICATION_PERMISSIONS",
            activity,
            ::onPermissionResult,
        )
    }

    /**
     * Both key and bundle are ignored; any result delivered under the registered key starts a
     * permission request.
     */
    private fun onPermissionResult(key: String, bundle: Bundle) {
        requestPermission()
    }

    private fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .apply {
                // A "package" scheme URI with this app's package name makes the settings screen
                // show this app's details page.
                data = Uri.fromParts("package", activity.packageName, null)
            }
            .also {
                activity.startActivity(it)
            }
    }

    private fun showDialog(
        event: LiveData<Event<Unit>>,
        @StringRes messageId: Int,
        @StringRes positiveButtonId: Int,
        @StringRes negativeButtonId: Int? = null,
        positiveAction: () -> Unit = {},
        negativeAction: () -> Unit = {},
    ) {
        // A new dialog is built for each event delivered while the activity is observing.
        event.observe(activity, EventObserver {
            com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
                .setMessage(messageId)
                .setPositiveButton(positiveButtonId) { _, _ -> positiveAction() }
                .apply {
                    // The close-only notice passes no negative id, so its dialog has just one
                    // button.
                    if (negativeButtonId != null) {
                        setNegativeButton(negativeButtonId) { _, _ -> negativeAction() }
                    }
                }
                .show()
        })
    }

    private fun observePermissionPrompts() {
        showDialog(
            notificationsFlowDelegate.dialogDismissedFlow,
            StringIds.template_settings_notifications_title,
            StringIds.form_button_close,
        )
        // The positive button asks for the permission again; the negative button uses the default
        // no-op.
        showDialog(
            notificationsFlowDelegate.permissionGrantedFlow,
            StringIds.permission_notification_title,
            StringIds.onboarding_back,
            StringIds.permission_notification_cancel_button,
            { requestPermissionAction() },
        )
        // The positive button opens the system settings for this app, since the request was denied
        // there.
        showDialog(
            notificationsFlowDelegate.permissionDeniedFlow,
            StringIds.login_dialog_error_title,
            StringIds.account_profile_dialog_ok,
            StringIds.texts_disable_push_modal_btn,
            { openSettingsAction() },
        )
    }

    private fun requestPermissionAction() {
        requestPermission()
    }

    private fun openSettingsAction() {
        openAppSettings()
    }

    /**
     * Receives the launcher's result: granted reports a dismissal to the delegate, while refused
     * reports a denial.
     */
    private fun onPermissionGranted(granted: Boolean) {
        if (granted) {
            notificationsFlowDelegate.onPushDialogDismissed()
        } else {
            notificationsFlowDelegate.onPushNotificationsDenied()
        }
    }

    companion object
}
