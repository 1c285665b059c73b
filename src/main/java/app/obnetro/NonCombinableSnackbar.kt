/*
 * Shows an indefinite snackbar while the controller reports a non-combinable slip and dismisses it
 * on hide. Its action forwards to the controller's remove handler. bind ties the controller to the
 * activity's lifecycle and subscribes to both events.
 */
package app.obnetro

import android.view.View
import app.jalvedor.data.BettingMessages
import app.snackbar.SnackbarHost
import app.snackbar.showSnackbarResInHost
import com.google.android.material.snackbar.Snackbar
import ui.base.BaseBindingActivity

class NonCombinableSnackbar(
    private val baseActivity: BaseBindingActivity<*,*>,
    private val nonCombinableController: NonCombinableController,
    private val snackbarContainerProvider: SnackbarHost
) {

    private var snackbar: Snackbar? = null

    fun bind(){
        nonCombinableController.bindScope(baseActivity)
        baseActivity.observeEvent(nonCombinableController.showEvent, ::showSnackbar)
        baseActivity.observeEvent(nonCombinableController.hideEvent, ::dismissSnackbar)
    }

    private fun showSnackbar(nothing: Unit){
        // create and show snackbar
        snackbar = snackbarContainerProvider.showSnackbarResInHost(
            BettingMessages.nonCombinableMessage, Snackbar.LENGTH_INDEFINITE
        )
        // Tapping the action calls the controller's onRemoveNonCombinableClicked.
        snackbar?.setAction(BettingMessages.nonCombinableAction, ::onActionClicked)

        snackbar?.show()
    }

    private fun onActionClicked(view: View){
        nonCombinableController.onRemoveNonCombinableClicked()
    }

    private fun dismissSnackbar(nothing: Unit){
        // remove snackbar
        snackbar?.dismiss()
        // Cleared so a repeated hide event does nothing.
        snackbar = null
    }
}
