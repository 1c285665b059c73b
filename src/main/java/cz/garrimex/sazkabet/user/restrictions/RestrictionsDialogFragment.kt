/*
 * Shows the restrictions screen and turns two view-model events into actions. A link event builds
 * the restrictions URL off the main thread and opens it through the host activity. A back event
 * pops the navigation stack. Both observers are registered in onViewCreated, after the base
 * fragment's own setup has run.
 */
package cz.garrimex.sazkabet.user.restrictions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.RestrictionsBinding
import app.settings.DispatcherSet
import app.user3.LayoutRes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import links.ActivityLinks
import navigation.navigateBack
import ui.event.observeEvent

@AndroidEntryPoint
class RestrictionsDialogFragment :
    RestrictionsBaseFragment<RestrictionsBinding, RestrictionsViewModel>(
        LayoutRes.restrictions,
        RestrictionsViewModel::class
    ) {
    @Inject
    lateinit var userRestrictionsLinkBuilder: UserRestrictionsLinkBuilder

    @Inject
    lateinit var dispatchersProvider: DispatcherSet

    private fun observeEvents() {
        observeEvent(viewModel.linkEvent) {
            openRestrictionsLink()
        }
        observeEvent(viewModel.backEvent) {
            navigateBack()
        }
    }

    private fun openRestrictionsLink() {
        lifecycleScope.launch {
            // The URL is built on the IO dispatcher inside lifecycleScope, so the coroutine is
            // cancelled if the fragment's lifecycle ends before building finishes.
            val url = withContext(dispatchersProvider.ioDispatcher) {
                userRestrictionsLinkBuilder.buildRestrictionsUrl()
            }
            // The fragment can be detached while the URL is being built; in that case activity is
            // null and no link is opened.
            val hostActivity = activity ?: return@launch
            ActivityLinks.open(hostActivity, url)
        }
    }

    private fun navigateBack() {
        findNavController().navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are attached only after super.onViewCreated, so the base class's view setup is
        // complete before any event can arrive.
        super.onViewCreated(view, savedInstanceState)

        observeEvents()
    }
}
