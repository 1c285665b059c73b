package cz.garrimex.sazkabet.settings.ui.consentdialog

import Da.confirmationBubble
import Yf.TrackingEvent
import Zf.Promotion
import Sf.EventType
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import bg.ManualTracker
import cd.Layouts
import cd.Strings
import cd.getStringResource
import cz.garrimex.sazkabet.settings.ui.LinkBuilder
import dagger.hilt.android.AndroidEntryPoint
import dd.ConsentDialogBinding
import hd.Links.Website
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.launchChromeCustomTabs
import ui.event.observeEvent
import xa.navigateToHomepageEvents
import ui.base2.BindingFragment

@AndroidEntryPoint
class ConsentDialogFragment :
    BindingFragment<ConsentDialogBinding, ConsentViewModel>(Layouts.consentDialog, ConsentViewModel::class) {

    @Inject
    lateinit var linkBuilder: LinkBuilder

    @Inject
    lateinit var manualTracker: ManualTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press and outside taps cannot close the dialog, so the screen is left only through
        // the close or confirm events below.
        setDismissible(false)
        initLiveData()
        // Runs on every view creation, so a recreated view logs another display.
        trackPromotion("display")
    }

    private fun initLiveData() {
        observeEvent(viewModel.closeEvent()) {
            // The distinct name separates a close click from a confirm click, which keeps the
            // default "consents".
            trackPromotion("click", "consents.close")
            findNavController().navigateToHomepageEvents()
        }
        observeEvent(viewModel.confirmEvent()) {
            trackPromotion("click")
            findNavController().navigateToHomepageEvents()
        }
        observeEvent(viewModel.gdprLinkEvent()) {
            // Building the URL runs in a coroutine tied to the fragment, so it is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                val url = linkBuilder.buildUrl(Website.GDPR)
                requireActivity().launchChromeCustomTabs(url)
            }
        }
        observeEvent(viewModel.purposeEvent()) { consent ->
            val purposeString = consent.getStringResource().run(::getString)
            val text = getString(Strings.purposeMessage, purposeString)
            confirmationBubble(text)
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
            val attributes = TrackingEvent(
                "publisher",
                action,
                "consents",
                eventType = EventType.PROMOTION
            )
            manualTracker.track(promo, attributes)
        }
    }
}
