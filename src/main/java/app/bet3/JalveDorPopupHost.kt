/*
 * Adds the bet slip preview and quick bet fragments to their containers once, at construction, and
 * then, once observePopupType is called, slides the containers in or out to match each popupType
 * value. It also navigates to the DeepLinks.jalvedor() destination on each dismiss event. At most
 * one container is shown at a time, and NONE hides both.
 */
package app.bet3

import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.navigation.NavController
import app.view.slideInAndShow
import app.view.slideOutAndHide
import talvilor.BetSlipPreviewFragment
import app.betting.QuickJalveDorFragment
import deeplink.DeepLinks
import ui.base.BaseBindingActivity

/**
 * Manages the lifecycle of bet slip popup fragments within a host activity.
 * Encapsulates fragment creation and animated transitions based on [PopupController] state.
 */
class JalveDorPopupHost(
    private val activity: BaseBindingActivity<*, *>,
    private val navController: NavController,
    private val popupController: PopupController,
    private val betSlipPreviewContainer: ViewGroup,
    private val quickJalveDorContainer: ViewGroup
) {

    /**
     * Each container gets its fragment in its own transaction, so both container views must
     * already have ids in the activity layout.
     */
    init {
        // Initialize bet slip preview fragment
        activity.supportFragmentManager.commit {
            add(
                betSlipPreviewContainer.id,
                BetSlipPreviewFragment::class.java,
                null,
                null
            )
        }
        activity.supportFragmentManager.commit {
            add(
                quickJalveDorContainer.id,
                QuickJalveDorFragment::class.java,
                null,
                null
            )
        }
    }

    fun observePopupType() {
        activity.observe(popupController.popupType) { popupType ->
            when (popupType) {
                // Each branch shows one container and hides the other, so a change from QUICK_BET
                // to BET_SLIP_PREVIEW swaps them in one update.
                BetMode.QUICK_BET -> {
                    quickJalveDorContainer.slideInAndShow()
                    betSlipPreviewContainer.slideOutAndHide()
                }

                BetMode.BET_SLIP_PREVIEW -> {
                    betSlipPreviewContainer.slideInAndShow()
                    quickJalveDorContainer.slideOutAndHide()
                }

                BetMode.NONE -> {
                    betSlipPreviewContainer.slideOutAndHide()
                    quickJalveDorContainer.slideOutAndHide()
                }
            }
        }
        // Dismiss events are posted by consumeDismissEvent on the controller; each one opens the
        // jalvedor deep link through the given NavController.
        activity.observeEvent(popupController.dismissEvents) {
            navController.navigate(DeepLinks.jalvedor())
        }
    }
}
