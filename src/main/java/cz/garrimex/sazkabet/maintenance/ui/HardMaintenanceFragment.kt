/*
 * Builds the hard maintenance screen on the shared Hilt base class, passing it the layout and the
 * view model class. Each tracking event from the view model reports the screen to the injected
 * tracker.
 */
package cz.garrimex.sazkabet.maintenance.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.screen.ErrorScreen
import app.di.LayoutIds
import app.tracking3.ScreenTracker
import dagger.hilt.android.AndroidEntryPoint
import databinding.MaintenanceHeaderBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.event.observeEvent

/**
 * The hard maintenance screen: shows the maintenance message until the queue hides it, and tracks
 * it as a maintenance error screen.
 */
@AndroidEntryPoint
class HardMaintenanceFragment : HardMaintenanceFragmentHiltBase<MaintenanceHeaderBinding, HardMaintenanceViewModel>(
    LayoutIds.fragment_hard_maintenance,
    HardMaintenanceViewModel::class,
) {

    @Inject
    lateinit var manualTracker: ScreenTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated, so the base setup runs first. Each emitted text is
        // tracked in a coroutine on lifecycleScope, which is cancelled when the fragment is
        // destroyed.
        observeEvent(viewModel.eventTrackMaintenance) { text ->
            lifecycleScope.launch {
                manualTracker.trackScreen(ErrorScreen(ErrorScreen.ErrorType.MAINTENANCE, text))
            }
        }
    }
}
