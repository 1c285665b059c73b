package composeui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.compose.components.AppSurface
import app.compose.view.create
import ui.theme.AppTheme

abstract class BaseComposeFragment : Fragment() {

    @Composable
    abstract fun ComposeScreen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
}
