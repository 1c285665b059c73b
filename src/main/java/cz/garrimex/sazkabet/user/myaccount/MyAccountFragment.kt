/*
 * Hosts the account screen: a single-row grid of buttons, a Compose list of account actions, and
 * observers that turn one-shot view-model events into navigation, toasts and analytics.
 * onViewCreated attaches screen tracking first, then wires the observers, the grid and the action
 * list. onResume asks the view model to refresh the account status every time the screen comes
 * back. The view model decides what was clicked and the fragment only reacts, building web view
 * links for stats and contests inside coroutines. autoTracker and myAccountLinksBuilder are
 * lateinit and must be set before the view is created.
 */
package cz.garrimex.sazkabet.user.myaccount

import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.compose.view.create
import app.databinding.MyAccountBinding
import deeplink.DeepLinks
import app.analytics3.CustomEvent
import kotlinx.coroutines.launch
import app.model.ScreenType
import navigation.navigateBack
import navigation.navigateTo
import ui.event.observeEvent
import app.navigation3.navigateSafely
import app.user3.LayoutRes
import app.user3.LeagueMenuIds
import app.user3.StringRes
import app.analytics.screen.BaseScreen
import app.tracking3.AutoTracker
import widgets.open

class MyAccountFragment :
    MyAccountFragmentBase<MyAccountBinding, MyAccountViewModel>(
        LayoutRes.fragment_my_account,
        MyAccountViewModel::class
    ) {

    /**
     * Must be assigned before onViewCreated uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var autoTracker: AutoTracker

    lateinit var myAccountLinksBuilder: MyAccountLinksBuilder

    private fun initAccountActions() {
        binding.composeView.create {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED
            // and recomposes the list on each new value.
            val actions by viewModel.accountActions.collectAsStateWithLifecycle()
            MyAccountActions(list = actions, onClick = viewModel::onAccountActionSelected)
        }
    }

    private fun initButtonList() {
        val adapter = MyAccountAdapter().also { adapter ->
            adapter.onButtonClickListener = { button ->
                viewModel.onButtonClicked(button)
            }
        }
        binding.recyclerView.apply {
            this.adapter = adapter
            addItemDecoration(
                MyAccountItemDecoration(requireContext())
            )
        }

        // Each emission replaces the layout manager so the span count follows the list size; for
        // example, four buttons give four columns and therefore one row.
        viewModel.buttons.observe { list ->
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), list.size)
            adapter.submitList(list)
        }
    }

    private fun initObservers() {
        observeEvent(viewModel.logoutEventLive) { findNavController().navigateBack() }
        observeEvent(viewModel.balanceErrorEventLive) {
            val text = getString(StringRes.balance_error)
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
        // The raw navigation string is first checked for an analytics event and only then opened
        // through the nav controller.
        observeEvent(viewModel.navigationEventLive) { navigationObj ->
            handleWidgetClick(navigationObj)
            findNavController().open(navigationObj)
        }
        observeEvent(viewModel.myTicketsClickLive) {
            findNavController().navigateTo(LeagueMenuIds.my_tickets)
        }
        observeEvent(viewModel.statsClickLive) {
            // The link is built inside a coroutine on the fragment's lifecycleScope, which is
            // cancelled when the fragment is destroyed rather than when its view is; the title is
            // read before the link is built.
            lifecycleScope.launch {
                val title = getString(StringRes.my_account_stats)
                val navController = findNavController()
                val url = myAccountLinksBuilder.buildStats()
                navController.navigateSafely(DeepLinks.webview(url, title))
            }
        }
        observeEvent(viewModel.contestsClickLive) {
            lifecycleScope.launch {
                val title = getString(StringRes.my_account_contests)
                val navController = findNavController()
                val url = myAccountLinksBuilder.buildContests()
                navController.navigateSafely(DeepLinks.webview(url, title))
            }
        }
        observeEvent(viewModel.settingsClickLive) {
            findNavController().navigateTo(LeagueMenuIds.settings)
        }
        observeEvent(viewModel.favouritesClickLive) {
            findNavController().navigateSafely(DeepLinks.favourites())
        }
        // This handler only records analytics and does not navigate; it logs the same event as the
        // "deposit" navigation string.
        observeEvent(viewModel.depositClickLive) {
            trackEvent(CustomEvent("money", "deposit"))
        }
        // The event value is passed on as the to_permanent flag of the panic-button action.
        observeEvent(viewModel.permanentExclusionResultLive) { result ->
            findNavController().navigateTo(MyAccountDirections.toPanicButtonAction(result))
        }
        // Every emission of loadingStartedLive is logged as the Permanent Exclusion button click.
        observeEvent(viewModel.loadingStartedLive) {
            trackEvent(CustomEvent("button", "click", "Permanent Exclusion"))
        }
    }

    private fun trackEvent(eventProvider: CustomEvent) {
        // Uses the activity's lifecycleScope, which is null while the fragment is detached; that
        // null is passed to the tracker as it is.
        autoTracker.trackEvent(activity?.lifecycleScope, eventProvider)
    }

    // Only some widgets have a dedicated analytics event.
    private fun handleWidgetClick(navigationObj: String) {
        // Matches exact strings, so for example "deposit" logs money/deposit and "netloss" logs
        // the Information Obligation click; any other value goes on to navigation with no event.
        when (navigationObj) {
            "deposit" -> trackEvent(CustomEvent("money", "deposit"))
            "netloss" -> trackEvent(CustomEvent("button", "click", "Information Obligation"))
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshAccountStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so tracking follows this view instance rather than the
        // fragment, and each screen view goes to three providers.
        autoTracker.attach(
            viewLifecycleOwner,
            BaseScreen(
                screenType = ScreenType.ACCOUNT,
                screenName = "myAccount",
                executorIds = setOf(AnalyticsProvider.ATI, AnalyticsProvider.LOGGING, AnalyticsProvider.FACEBOOK),
                measurementOption = EventGroup.SCREEN_VIEW
            )
        )
        initObservers()
        initButtonList()
        initAccountActions()
    }
}
