package composeui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.compose.components.AppSurface
import app.compose.view.create
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import ui.theme.AppTheme

abstract class BaseComposeFragment : Fragment() {

    /**
     * The screens' ViewModels come from the app's graph, through the activity's Hilt factory, as
     * the Hilt bases of these screens handed it on; other ViewModels go to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    @Composable
    abstract fun ComposeScreen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).create {
            // The AppSurface draws the surfaceBackground color behind whatever ComposeScreen
            // emits.
            AppSurface(color = surfaceBackground()) {
                ComposeScreen()
            }
        }
    }

    /**
     * Override to change the background behind ComposeScreen; the default reads the theme surface
     * background.
     */
    @Composable
    open fun surfaceBackground(): Color {
        return AppTheme.colors.surface.surface1
    }

    /** The action bar's title, where the activity has one. */
    protected fun setToolbarTitle(title: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    /** The action bar's subtitle, where the activity has one. */
    protected fun setToolbarSubtitle(subtitle: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = subtitle
    }
}
