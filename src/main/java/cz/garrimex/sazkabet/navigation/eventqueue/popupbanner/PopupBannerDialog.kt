/*
 * Shows the popup banner dialog and tracks a promotion "display" event when its view is created.
 * It then follows two view-model streams: a target URL, which may track a "click" and open the
 * link, and close events. Both streams end in dismiss. Tracking reads the banner's id and image
 * URL from the navigation arguments.
 */
package cz.garrimex.sazkabet.navigation.eventqueue.popupbanner

import analytics.TrackingEvent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.analytics.screen.PopupBannerScreen
import app.analytics3.CustomEvent
import app.tracking3.ScreenTracker
import dagger.hilt.android.AndroidEntryPoint
import databinding.PopupBannerBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import links.ActivityLinks
import resources.R

@AndroidEntryPoint
class PopupBannerDialog : PopupBannerDialogHiltBase<PopupBannerBinding, PopupBannerViewModel>(
    R.layout.dialog_popup_banner,
    PopupBannerViewModel::class
) {

    @Inject
    lateinit var manualTracker: ScreenTracker

    private val navArgs by navArgs<PopupBannerDialogArgs>()

    /**
     * An empty action only dismisses, with no click tracked and no link opened. A non-empty action
     * is tracked, opened through ActivityLinks, and then the dialog is dismissed.
     */
    private fun handleAction(action: String) {
        if (action.isNotEmpty()) {
            trackPromotion(action = "click")
            ActivityLinks.open(requireActivity(), action)
        }
        dismiss()
    }

    /**
     * The Unit payload is ignored, and every close event dismisses the dialog.
     */
    private fun handleClose(unit: Unit) {
        dismiss()
    }

    private fun trackPromotion(action: String) {
        // Launched in the activity's scope, not the dialog's, so the click event still gets sent
        // after dismiss runs right after it.
        activity?.lifecycleScope?.launch {
            manualTracker.trackScreen(
                screen = PopupBannerScreen(
                    navArgs.banner.id,
                    navArgs.banner.imageUrl
                ),
                event = CustomEvent(
                    category = "publisher",
                    action = action,
                    label = "vsadteSi",
                    eventKind = TrackingEvent.PROMOTION
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs each time the dialog's view is created, so a recreated view sends "display"
        // again.
        trackPromotion(action = "display")

        // Both observers are registered here, after tracking has started, and they are tied to the
        // view's creation.
        observeLiveData(viewModel.getTargetUrl()) { handleAction(it) }
        observeLiveData(viewModel.getCloseEvents()) { handleClose(it) }
    }
}
