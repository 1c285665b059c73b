package app.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The ViewModels of the account's and settings' screens that have no injecting base of their own
 * (payment methods, responsible-gaming tools, the consent dialog, the identity verification and its
 * enrollment, the mentor), created with their real constructors; ViewModels.creators takes them in.
 */
val accountScreenViewModels: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf(
    paymentmethod.PaymentMethodsViewModel::class.java to { _, _ -> paymentmethod.PaymentMethodsViewModel() },
    cz.garrimex.sazkabet.settings.ui.consentdialog.ConsentDialogViewModel::class.java to { graph, _ ->
        cz.garrimex.sazkabet.settings.ui.consentdialog.ConsentDialogViewModel(
            cz.garrimex.sazkabet.settings.ui.consentdialog.ConsentsDialogRepository(graph.context, graph.dispatcherSet), graph.userGraph.changeConsentUseCase,
        )
    },
    identity.IdentityVerificationViewModel::class.java to { _, _ -> identity.IdentityVerificationViewModel() },
    identity.IdentityVerificationRedirectionViewModel::class.java to { graph, _ ->
        identity.IdentityVerificationRedirectionViewModel(graph.mainGraph.userRepository, graph.userGraph.fetchIdentityVerificationOpenInUseCase)
    },
    webview.EnrollmentViewModel::class.java to { graph, handle ->
        webview.EnrollmentViewModel(graph.mainGraph.userRepository, graph.userGraph.zenveMexInteractor(), handle)
    },
    gamingtools.GarriRioToolsViewModel::class.java to { graph, _ ->
        gamingtools.GarriRioToolsViewModel(
            graph.mainGraph.userRepository, graph.mainGraph.panicButton, graph.userGraph.fetchNetLossDisplayedUseCase, graph.userGraph.fetchRgLimitsNavigationUseCase,
        )
    },
    mentorui.MentorViewModel::class.java to { graph, _ -> mentorui.MentorViewModel(graph.mainGraph.userRepository) },
)

/**
 * These screens get their fields as they attach, as an entry point's generated base would give
 * them; the main activity's injection registers this on its fragment manager.
 */
internal fun AppGraph.accountScreensInjection(): FragmentManager.FragmentLifecycleCallbacks =
    object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            when (fragment) {
                is cz.garrimex.sazkabet.settings.paymentmethods.PaymentMethodsFragment -> fragment.autoTracker = autoTracker
                is cz.garrimex.sazkabet.user.responsiblegamingtools.GarriRioToolsFragment -> fragment.autoTracker = autoTracker
                is cz.garrimex.sazkabet.user.identityverification.IdentityVerificationRedirectionDialog -> fragment.identityLinkBuilder = userGraph.identityLinkBuilder
                is cz.garrimex.sazkabet.user.enrollment.WebViewEnrollmentFragment -> fragment.linkBuilder = userGraph.enrollmentLinkBuilder
                is cz.garrimex.sazkabet.settings.ui.consentdialog.ConsentDialogFragment -> {
                    fragment.linkBuilder = userGraph.consentUrlResolver
                    fragment.manualTracker = mainGraph.screenTracker
                }
            }
        }
    }
