/*
 * Hosts the stream player screen in Compose: it renders the view model's UI state through
 * StateContainer and routes player controls and the retry, close and login callbacks into the view
 * model. One-off events from the view model become navigation: opening the fullscreen stream
 * destination, going back, or opening the login or registration deep link. Mute changes pass
 * between stream screens through saved state under the key muted_changed. An orientation listener
 * feeds device rotation to the view model from onViewCreated until onDestroyView.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.stream

import android.content.res.Configuration
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.navigation3.navigateToDirectionsSafely
import app.navigation3.navigateSafely
import navigation.navigateBack

import app.analytics.screen.BaseScreen
import app.analytics3.CustomEvent
import app.model.ScreenType
import app.tracking3.ScreenTracker

import cz.garrimex.sazkabet.velderio.events.detail.EventDetailActions
import cz.garrimex.sazkabet.velderio.events.detail.model.Stream

import deeplink.DeepLinks

import javax.inject.Inject

import kotlinx.coroutines.launch

import composeui.BaseComposeFragment
import media.stream.StreamFragmentArgs
import media.stream.StreamViewModel
import media.stream.VideoPlayerControls
import media.stream.StateContainer

import resources.R

import ui.base2.observeNavResult
import ui.event.observeEvent

class StreamFragment : BaseComposeFragment() {

    private val viewModel by viewModels<StreamViewModel>()

    private var orientationListener: OrientationEventListener? = null

    override fun onResume() {
        super.onResume()
        // For any other host the safe cast gives null, so hiding the action bar is skipped; this
        // runs on every resume.
        val activity = activity as? AppCompatActivity
        activity?.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservers()
        setupOrientationListener()
    }

    @Composable
    override fun ComposeScreen() {
        // Collection runs only while the lifecycle is at least STARTED, so state changes made in
        // the background show up on return.
        val currentState = viewModel.uiState.collectAsStateWithLifecycle()

        val controls = object : VideoPlayerControls {
            override fun play() {
                viewModel.showControls()
            }

            override fun pause() {
                viewModel.onFullscreenButtonClick()
                trackEvent("fullscreen")
            }

            override fun enterFullscreen() {
                viewModel.toggleMute()
            }

            override fun exitFullscreen() {
                viewModel.togglePlayPause()
                trackEvent("play")
            }

            override fun setMuted(isMuted: Boolean) {
                // Hand the mute state back to the previous screen
                val navBackStackEntry = findNavController().previousBackStackEntry
                // With no previous back stack entry the safe calls skip the write; bindObservers
                // reads the same muted_changed key.
                val savedStateHandle = navBackStackEntry?.savedStateHandle
                savedStateHandle?.set("muted_changed", isMuted)
            }
        }

        // remember keyed on the view model keeps these function references the same across
        // recompositions and replaces them only if the view model instance changes.
        val onReloadStream = remember(viewModel) { viewModel::reloadStream }
        val onLoginClicked = remember(viewModel) { viewModel::onBackClick }
        val onRegisterClicked = remember(viewModel) { viewModel::onRetryClick }

        StateContainer(
            state = currentState.value,
            controls = controls,
            onRetry = onReloadStream,
            onClose = onRegisterClicked,
            onLogin = onLoginClicked
        )
    }

    override fun onDestroyView() {
        // Disabling here stops rotation callbacks from reaching the view model once the view is
        // gone; clearing the field drops the listener and its context.
        orientationListener?.disable()
        orientationListener = null
        super.onDestroyView()
    }

    private fun bindObservers() {
        observeEvent(viewModel.fullscreenEvents) { (stream, config) ->
            // Skip when the fullscreen stream is already shown
            val currentDestination = findNavController().currentDestination
            // A null current destination also counts as not shown, so navigation still happens in
            // that case.
            if (currentDestination == null || currentDestination.id != R.id.fullscreenStreamFragment) {
                findNavController().navigateToDirectionsSafely(EventDetailActions.createToStream(stream, config))
            }
        }
        observeEvent(viewModel.exitFullscreenEvents) {
            findNavController().navigateBack()
        }
        observeEvent(viewModel.backEvents) {
            findNavController().navigateSafely(DeepLinks.login())
        }
        observeEvent(viewModel.refreshEvents) {
            findNavController().navigateSafely(DeepLinks.registration())
        }
        // Takes the Boolean stored under muted_changed, the key setMuted writes, and passes it to
        // the view model.
        observeNavResult<Boolean>(R.id.getStreamFragment, "muted_changed") { isMuted ->
            viewModel.setMuted(isMuted)
            true
        }
    }

    private fun setupOrientationListener() {
        val isPortrait =
            requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // The current portrait state is reported before the listener is enabled, so the view model
        // has it before the first degree callback.
        viewModel.onPortraitChanged(isPortrait)
        orientationListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(degree: Int) {
                // degree runs from 0 to 359, or is ORIENTATION_UNKNOWN (-1) when the device is
                // close to flat, and is passed on unchanged.
                viewModel.onOrientationChanged(degree)
            }
        }
        orientationListener?.enable()
    }

    private fun trackEvent(label: String) {
        // Launched in lifecycleScope, so the tracking call is cancelled if the fragment is
        // destroyed first. Each call sends screen stream with category game, action stream and the
        // given label.
        lifecycleScope.launch {
            manualTracker.trackScreen(
                screen = BaseScreen(
                    screenType = ScreenType.GAME,
                    screenName = "stream",
                    relatedToBetting = true
                ),
                event = CustomEvent(
                    category = "game",
                    action = "stream",
                    label = label
                )
            )
        }
    }

    /**
     * Injected field read by trackEvent, so it must be set before any control triggers tracking.
     */
    @Inject lateinit var manualTracker: ScreenTracker

    companion object Factory {
        fun newInstance(stream: Stream) = StreamFragment().apply {
            // New instances start windowed and unmuted.
            arguments = StreamFragmentArgs(stream, StreamConfig(isFullscreen = false, isMuted = false)).toBundle()
        }
    }
}
