/*
 * A dialog that turns its view model's two one-shot event streams into navigation. An in-app event
 * moves to the widget destination, carrying the widget, player id and session token. A browser
 * event first builds a deposit link, then opens it outside the app, and then pops the dialog.
 * Observation is wired only in onViewCreated, after the base class has finished its own view
 * setup.
 */
package cz.garrimex.sazkabet.user.widget

import navigation.navigateBack
import navigation.navigateTo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.user3.LayoutRes
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DepositRedirectionBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.event.observeEvent
import links.ActivityLinks

@AndroidEntryPoint
class DepositRedirectionDialog : DepositRedirectionBaseFragment<DepositRedirectionBinding, DepositRedirectionViewModel>(
    LayoutRes.depositRedirectionDialog,
    DepositRedirectionViewModel::class,
) {

    /**
     * Hilt fills this field when the fragment is injected, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var depositMethodLinkBuilder: DepositMethodLinkBuilder

    private fun observeEvents() {
        observeEvent(viewModel.navigation) { widgetSessionPayload ->
            findNavController().navigateTo(
                RedirectToWidgetDirections.create(
                    widget = widgetSessionPayload.widget,
                    playerId = widgetSessionPayload.playerId,
                    sessionToken = widgetSessionPayload.sessionToken,
                ),
            )
        }

        observeEvent(viewModel.browserNavigation) { widgetSessionPayload ->
            // Opens the built deposit link outside the app, then closes the dialog.
            lifecycleScope.launch {
                val link = depositMethodLinkBuilder.buildWidgetLink(widgetSessionPayload)
                // The link is built before anything is opened, and the back navigation comes after
                // the open call, so the dialog stays on the stack until the link has been handed
                // to ActivityLinks.
                ActivityLinks.open(
                    requireActivity(),
                    link,
                )
                findNavController().navigateBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base class's view setup is done before events can trigger
        // navigation.
        observeEvents()
    }
}
