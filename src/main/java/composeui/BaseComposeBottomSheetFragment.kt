package composeui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.compose.view.create
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class BaseComposeBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The sheets' ViewModels come from the app's graph, through the activity's Hilt factory, as
     * BaseComposeFragment's do; other ViewModels go to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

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
