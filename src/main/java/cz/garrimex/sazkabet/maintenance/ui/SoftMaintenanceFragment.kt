package cz.garrimex.sazkabet.maintenance.ui

import ag.R
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gj.FragmentSoftMaintenanceBinding
import si.close

class SoftMaintenanceFragment: BaseBottomSheetFragment<FragmentSoftMaintenanceBinding, SoftMaintenanceViewModel>(
    R.layout.fragment_soft_maintenance, SoftMaintenanceViewModel::class
) {

    private fun observeClose() = observeEvent(viewModel.closeEvent){
        findNavController().close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot dismiss the sheet, so it leaves only through
        // closeEvent.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By onViewCreated the dialog exists; the sheet is then forced fully expanded rather than
        // peeking.
        observeClose()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
