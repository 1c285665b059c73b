/*
 * Shows the countdown screen by rendering CountdownScreen from the view model's collected state,
 * and passes the confirm, longer-break and reload clicks to view model methods. Once the view
 * exists, it subscribes to three view model event streams, and each one leads to a single
 * navigation. The finished event goes up, longExclusion opens the longer exclusion destination
 * with its payload, and moreThanMonth opens the exclusion graph. The view model is created lazily
 * on first access, and the composable and the event subscriptions share that one instance.
 */
package cz.garrimex.sazkabet.user.panicbutton.countdown

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.panicbutton3.bindPopAfterLogout
import app.navigation3.navigateToDirectionsSafely
import navigation.navigateUpSafe
import cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionPayload
import ui.event.observeEvent

class CountdownFragment : CountdownFragmentBase() {

    // The fragment itself owns the view model store, as with viewModels()
    private val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The store, the creation extras and the factory all come from the same owner. If that owner
     * lacked defaults, the casts would fall back to CreationExtras.Empty and to the fragment's own
     * factory.
     */
    private val viewModelLazy: Lazy<CountdownViewModel> = createViewModelLazy(
        CountdownViewModel::class,
        { owner.value.viewModelStore },
        { owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        { owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    /**
     * Reading value inside the composable makes it recompose when the collected state changes.
     */
    private fun State<CountdownState>.readState(): CountdownState = value

    private fun getViewModel(): CountdownViewModel = viewModelLazy.value

    private fun observeEvents() {
        observeEvent(getViewModel().finished) {
            navigateBack(it)
        }

        observeEvent(getViewModel().longExclusion) {
            navigateToLongExclusion(it)
        }

        observeEvent(getViewModel().moreThanMonth) {
            navigateToNextScreen(it)
        }
    }

    /**
     * The Unit parameter only matches the payload type of the finished event and is ignored.
     */
    private fun navigateBack(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        findNavController().navigateUpSafe()
    }

    /**
     * Carries the payload from the view model event into the action's argument bundle.
     */
    private fun navigateToLongExclusion(longExclusionPayload: LongExclusionPayload) {
        CountdownFragmentDirections
            .actionToLongExclusion(longExclusionPayload)
            .let { findNavController().navigateToDirectionsSafely(it) }
    }

    private fun navigateToNextScreen(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        CountdownFragmentDirections
            .actionToDefault()
            .let { findNavController().navigateToDirectionsSafely(it) }
    }

    @Composable
    override fun ComposeScreen() {
        val viewModel = getViewModel()
        CountdownScreen(
            viewModel.state.collectAsStateWithLifecycle().readState(),
            onConfirmClicked = viewModel::onCountdownFinished,
            onLongerBreakClicked = viewModel::onLongerBreakClicked,
            onReload = viewModel::fetchScreenConfig
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the subscriptions are set up again if the view is
        // recreated.
        observeEvents()
        bindPopAfterLogout(getViewModel())
    }

}
