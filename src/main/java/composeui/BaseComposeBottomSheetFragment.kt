package composeui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.compose.view.create

abstract class BaseComposeBottomSheetFragment : BottomSheetDialogFragment() {

    @Composable
    abstract fun ComposeScreen()

    /**
     * Content goes straight into the ComposeView, without the AppSurface background that
     * BaseComposeFragment wraps around its content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).create {
            ComposeScreen()
        }
    }
}
