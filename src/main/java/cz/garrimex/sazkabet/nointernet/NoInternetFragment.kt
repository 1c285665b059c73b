/*
 * Shows the no-internet screen and reacts to one-shot events from its view model. An available
 * update opens the update screen, and a geo block goes back to splash. When the connection comes
 * back, the way the screen is left depends on where it was opened from.
 * NoInternetLifecycleObserver ties the automatic internet checks to the view lifecycle.
 */
package cz.garrimex.sazkabet.nointernet

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.R

import databinding.FragmentNoInternetBinding

import ui.event.observeEvent

import app.navigation3.navigateToDirectionsSafely
import app.navigation3.popBackStackOrFail

class NoInternetFragment : NoInternetFragmentHiltBase<FragmentNoInternetBinding, NoInternetViewModel>(
    R.layout.fragment_no_internet, NoInternetViewModel::class
) {

    private val navArgs by navArgs<NoInternetFragmentArgs>()

    private fun observeEvents() {
        observeEvent(viewModel.updateEvent) { update ->
            findNavController().navigateToDirectionsSafely(NoInternetFragmentDirections.actionToUpdate(update))
        }
        observeEvent(viewModel.connectionRestoredEvent) {
            // When the screen came from splash, it opens main and finishes the current activity.
            // When it came from main, popping the back stack returns to the screen underneath.
            when(navArgs.source) {
                NoInternetSource.SPLASH -> {
                    findNavController().navigateToDirectionsSafely(NoInternetFragmentDirections.actionToMain())
                    requireActivity().finish()
                }
                NoInternetSource.MAIN ->
                    findNavController().popBackStackOrFail()
            }
        }
        observeEvent(viewModel.geoBlockedEvent) {
            findNavController().navigateToDirectionsSafely(NoInternetFragmentDirections.actionToSplash())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        // The observer is added to the view lifecycle rather than the fragment lifecycle, so
        // checks follow the view's start and stop.
        viewLifecycleOwner.lifecycle.addObserver(NoInternetLifecycleObserver(viewModel))
    }

}
