/*
 * Shows a consent dialog that cannot be dismissed directly and turns the view model's one-shot
 * events into navigation, an opened link or a snackbar. Closing and consenting both record a
 * promotion click and then navigate home, differing only in the promotion name. A promotion event
 * with the action "display" is also tracked once the view is created.
 */
package cz.garrimex.sazkabet.settings.ui.consentdialog

import app.snackbar.showSnackbar
import app.analytics3.CustomEvent
import Zf.Promotion
import analytics.TrackingEvent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.tracking3.ScreenTracker
import cd.Layouts
import cd.Strings
import cd.getStringResource
import cz.garrimex.sazkabet.settings.consents.ConsentUrlResolver
import dagger.hilt.android.AndroidEntryPoint
import dd.ConsentDialogBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import links.ActivityLinks
import ui.event.observeEvent
import app.navigation3.navigateSafely
import deeplink.DeepLinks
import ui.base2.BindingDialogFragment

@AndroidEntryPoint
class ConsentDialogFragment :
    BindingDialogFragment<ConsentDialogBinding, ConsentDialogViewModel>(Layouts.consentDialog, ConsentDialogViewModel::class) {

    @Inject
    lateinit var linkBuilder: ConsentUrlResolver

    @Inject
    lateinit var manualTracker: ScreenTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With cancelling turned off, back press and outside taps do not close the dialog, so it
        // is left only through the view model's events.
        isCancelable = false
        initLiveData()
        trackPromotion("display")
    }

    private fun initLiveData() {
        observeEvent(viewModel.dismissEvents) {
            // Passes "consents.close" as the promotion name so a close can be told apart from a
            // consent, which keeps the default "consents".
            trackPromotion("click", "consents.close")
            findNavController().navigateSafely(DeepLinks.home())
        }
        observeEvent(viewModel.consentedEvents) {
            trackPromotion("click")
            findNavController().navigateSafely(DeepLinks.home())
        }
        observeEvent(viewModel.successEvents) {
            // The URL is resolved in a coroutine on the fragment's lifecycle scope, so the work is
            // cancelled if the fragment is destroyed first.
            lifecycleScope.launch {
                val url = linkBuilder.resolvePrivacyPolicyUrl()
                ActivityLinks.open(requireActivity(), url)
            }
        }
        observeEvent(viewModel.purposeEvents) { consent ->
            val purposeString = consent.getStringResource().run(::getString)
            val text = getString(Strings.purposeMessage, purposeString)
            showSnackbar(text)
                .show()
        }
    }

    private fun trackPromotion(
        action: String,
        name: String = "consents"
    ) {
        // Launched in the activity's scope; skipped when the fragment is not attached
        activity?.lifecycleScope?.launch {
            val promo = Promotion(name = name, creative = getString(Strings.promotionCreative))
            val attributes = CustomEvent(
                "publisher",
                action,
                "consents",
                eventKind = TrackingEvent.PROMOTION
            )
            manualTracker.trackScreen(promo, attributes)
        }
    }
}
