/*
 * Place-bet error screen that reacts only to two view-model events. navigateBack pops the nav back
 * stack, and navigateToDestination navigates to PlaceBetErrorNavigation.Destination. Both
 * listeners are attached in onViewCreated, once the base class has done its own setup.
 */
package cz.garrimex.sazkabet.betting.placebet

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import bettingbinding.PlaceBetErrorBinding
import bettingviews.PlaceBetErrorBindingInflater
import ui.event.observeEvent
import navigation.navigateTo
import ui.base2.BindingFragment

class PlaceBetErrorDialogFragment : BindingFragment<PlaceBetErrorBinding, PlaceBetErrorViewModel>(
    PlaceBetErrorBindingInflater,
    PlaceBetErrorViewModel::class,
) {

    private fun observeViewModel() {
        observeEvent(viewModel.navigateBack) {
            findNavController().navigateUp()
        }

        observeEvent(viewModel.navigateToDestination) {
            findNavController().navigateTo(
                PlaceBetErrorNavigation.Destination.toDestination()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base fragment's view setup is done before any event can trigger
        // navigation.
        observeViewModel()
    }
}
