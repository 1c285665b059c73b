package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceFragment
import cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceFragmentInjector
import cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceFragmentMembersInjector
import cz.garrimex.sazkabet.review.dialog.ReviewOnboardingDialog
import cz.garrimex.sazkabet.review.dialog.ReviewOnboardingDialogInjection
import cz.garrimex.sazkabet.review.dialog.ReviewOnboardingDialogInjector
import cz.garrimex.sazkabet.update.ui.UpdateDialogEntryPoint
import cz.garrimex.sazkabet.update.ui.UpdateDialogFieldSetter
import cz.garrimex.sazkabet.update.ui.UpdateDialogFragment

/** The system screens' injector interfaces whose objects come from the main graph. */
interface SystemShellInjectors :
    UpdateDialogEntryPoint,
    HardMaintenanceFragmentInjector,
    ReviewOnboardingDialogInjector

/** The field injection of the system screens that take the main graph's objects. */
class SystemShellInjection(private val app: AppGraph) : SystemShellInjectors {

    override fun injectUpdateDialogFragment(updateDialogFragment: UpdateDialogFragment) {
        UpdateDialogFieldSetter.setUpdateConfig(updateDialogFragment, app.pushPayloadMapper)
        UpdateDialogFieldSetter.setUpdateListener(updateDialogFragment, app.mainGraph.screenTracker)
        UpdateDialogFieldSetter.setBuildInfo(updateDialogFragment, app.systemGraph.apkInstaller)
    }

    override fun injectFragment(hardMaintenanceFragment: HardMaintenanceFragment) {
        HardMaintenanceFragmentMembersInjector.injectFactory(hardMaintenanceFragment, app.mainGraph.screenTracker)
    }

    override fun injectReviewOnboardingDialog(reviewOnboardingDialog: ReviewOnboardingDialog) {
        ReviewOnboardingDialogInjection.injectViewModelFactory(reviewOnboardingDialog, app.systemGraph.subjectShareHelper)
    }
}

/** The system screens' ViewModels that take the main graph's objects, for ViewModels.creators. */
internal val systemShellViewModels: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf(
    cz.garrimex.sazkabet.maintenance.ui.SoftMaintenanceViewModel::class.java to { app, handle ->
        cz.garrimex.sazkabet.maintenance.ui.SoftMaintenanceViewModel(repo = app.mainGraph.maintenanceRepository, savedStateHandle = handle)
    },
    cz.garrimex.sazkabet.review.dialog.ReviewOnboardingViewModel::class.java to { app, _ ->
        cz.garrimex.sazkabet.review.dialog.ReviewOnboardingViewModel(reviewDataStore = app.mainGraph.reviewDataStore, userRepository = app.mainGraph.userRepository)
    },
    notifications.NotificationsOnboardingViewModel::class.java to { app, _ ->
        val graph = app.mainGraph
        notifications.NotificationsOnboardingViewModel(changeConsentUseCase = cz.garrimex.sazkabet.settings.consents.ChangeConsentUseCase(userRepository = graph.userRepository, bravoVel = app.bravoVel, dispatchersProvider = app.dispatcherSet), notificationsOnboardingDataStore = graph.notificationsOnboardingDataStore, consentTracker = graph.consentTracker)
    },
    cz.garrimex.sazkabet.webresources.webview.WebviewViewModel::class.java to { app, handle ->
        cz.garrimex.sazkabet.webresources.webview.WebviewViewModel(dispatchersProvider = app.dispatcherSet, createWebResourceLink = webresources.WebResourceModule.createWebResourceLinkDelegate(userRepository = app.mainGraph.userRepository, webViewLinkBuilder = app.systemGraph.webViewLinkBuilder), savedStateHandle = handle)
    },
)
