/*
 * Maps each of these ViewModel classes to a lambda that builds it from an AppGraph and a
 * SavedStateHandle. Every entry reads app.mainGraph, so creating any of them reaches the main
 * graph. The handle is passed on only to the ViewModels whose constructors take it.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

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
        // The consent use case is constructed anew on each creation, separate from
        // UserGraph.changeConsentUseCase. mainGraph is read once into graph for the three values
        // it supplies.
        notifications.NotificationsOnboardingViewModel(changeConsentUseCase = cz.garrimex.sazkabet.settings.consents.ChangeConsentUseCase(userRepository = graph.userRepository, bravoVel = app.bravoVel, dispatchersProvider = app.dispatcherSet), notificationsOnboardingDataStore = graph.notificationsOnboardingDataStore, consentTracker = graph.consentTracker)
    },
    cz.garrimex.sazkabet.webresources.webview.WebviewViewModel::class.java to { app, handle ->
        cz.garrimex.sazkabet.webresources.webview.WebviewViewModel(dispatchersProvider = app.dispatcherSet, createWebResourceLink = webresources.WebResourceModule.createWebResourceLinkDelegate(userRepository = app.mainGraph.userRepository, webViewLinkBuilder = app.systemGraph.webViewLinkBuilder), savedStateHandle = handle)
    },
)
