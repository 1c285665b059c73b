/*
 * Serves as a base for dialogs whose whole content is a Compose screen. Subclasses supply
 * ComposeScreen, and onCreateView hosts it in a new ComposeView. ViewModels are resolved through
 * the activity's Hilt factory.
 */
package composeui

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.compose.view.create
import styles.DialogStyles

abstract class BaseComposeDialogFragment : DialogFragment() {

    /**
     * The dialogs' ViewModels come from the app's graph, through the activity's Hilt factory, as
     * the Hilt bases of these dialogs handed it on.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    @Composable
    abstract fun ComposeScreen()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate. STYLE_NO_FRAME removes the default frame, so DialogStyles.dialogStyle and
        // the Compose content decide how the dialog looks.
        setStyle(STYLE_NO_FRAME, DialogStyles.dialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).create {
            ComposeScreen()
        }
    }
}
