/*
 * Shows the soft-maintenance dialog. The user cannot dismiss it by pressing back or tapping
 * outside, so it leaves the screen only when the view model's close event pops it from the
 * navigation back stack.
 */
package cz.garrimex.sazkabet.maintenance.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.di.LayoutIds
import databinding.MaintenanceButtonBinding
import ui.event.observeEvent

class SoftMaintenanceFragment: SoftMaintenanceDialogHiltBase<MaintenanceButtonBinding, SoftMaintenanceViewModel>(
    LayoutIds.dialog_soft_maintenance, SoftMaintenanceViewModel::class
) {

    private fun observeClose() = observeEvent(viewModel.closeEvent){
        // Removes the dialog through navigation instead of dismissing it directly.
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeClose()
    }
}
