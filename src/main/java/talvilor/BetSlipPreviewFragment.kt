/*
 * Hosts the bet slip preview and hides its popup whenever the view model emits a close event.
 */
package talvilor

import android.os.Bundle
import android.view.View
import app.bet3.getPopupController
import app.bindings.BetTextsBinding
import app.jalvedor.data.BetDetailsContainerLayout
import ui.event.observeEvent
import ui.base2.BindingFragment

class BetSlipPreviewFragment :
    BindingFragment<BetTextsBinding, BetSlipPreviewViewModel>(
        layoutId = BetDetailsContainerLayout.layoutRes,
        viewModelClass = BetSlipPreviewViewModel::class
    ) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each close event from the view model hides the popup through the popup controller.
        observeEvent(viewModel.closeEvents) {
            closeBetSlipPreview(it)
        }
    }

    /**
     * The Unit argument carries no data; the event itself is the signal.
     */
    private fun closeBetSlipPreview(unit: Unit) {
        getPopupController().hidePopup()
    }
}
