/*
 * Hosts the bet slip's Ako and Combi tabs in a ViewPager2 and reacts to view model events. In
 * onCreate it registers a back-press callback and forwards betting error results to child
 * fragments that implement StateRestorable. Once the view exists, it toggles the app bar shadow
 * from the content flag and handles the empty, tracking and delete events. It then attaches the
 * tab mediator. onDestroyView clears the adapter and mediator so neither outlives the view.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.container

import app.analytics3.TicketEvent
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import betting.BettingLayouts
import app.jalvedor.data.BettingMessages
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import ui.base.AppBarProvider
import app.bindings.JalveDorTabsBinding
import app.betting.errors.StateRestorable
import ui.event.observeEvent
import kotlinx.coroutines.launch
import app.navigation3.PopAllInstancesCallBack
import navigation.navigateBack
import app.bet3.quickBetHiddenAsFlow
import app.analytics.screen.TicketCheckoutScreen
import app.tracking3.ScreenTracker

/**
 * Fragment containing the bet slip with Ako and Combi tabs.
 */
class JalveDorContainerFragment : JalveDorContainerHiltBase<JalveDorTabsBinding, JalveDorContainerViewModel>(
    BettingLayouts.betDetailsContainerLayout,
    JalveDorContainerViewModel::class,
) {

    /**
     * Must be assigned before a tracking payload event arrives, because reading an unset lateinit
     * property throws.
     */
    lateinit var manualTracker: ScreenTracker

    /**
     * Kept so onDestroyView can detach it; it is null whenever no view exists.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        val navController = findNavController()

        val navigateBackCallback = PopAllInstancesCallBack(
            navController = navController,
            scope = lifecycle.coroutineScope,
            isEnabledFlow = quickBetHiddenAsFlow(),
        )

        // The callback is tied to this fragment's lifecycle, so the dispatcher removes it when the
        // fragment is destroyed.
        onBackPressedDispatcher.addCallback(this, navigateBackCallback)

        // Forwards betting error results to the child fragments that can restore their state
        setFragmentResultListener("RESULT_BETTING_ERROR") { _, bundle ->
            childFragmentManager.fragments.filterIsInstance<StateRestorable>().forEach {
                // Only children already added to the child fragment manager get the bundle; pager
                // pages that have not been created yet miss it.
                it.onRestoreState(bundle)
            }
        }
    }

    private fun observeOutline() {
        observeLiveData(
            viewModel.jalveDorStateHolder.isContent,
        ) { outlineEnabled ->
            val appBarProvider = requireActivity() as AppBarProvider
            val appBarLayout = appBarProvider.appBarLayout

            // A true content flag removes the outline, so no shadow is drawn under the app bar;
            // false lets the background shape cast one.
            if (outlineEnabled) {
                appBarLayout.setOutlineProvider(null)
            } else {
                appBarLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
            }
        }
    }

    private fun observeEvents() {
        observeEvent(viewModel.emptyJalveDorEvent) {
            // An empty bet slip closes this screen.
            findNavController().navigateBack()
        }
        observeEvent(viewModel.trackingPayloadEvent) { trackingPayload ->
            lifecycleScope.launch {
                manualTracker.trackScreen(
                    screen = TicketCheckoutScreen,
                    event = TicketEvent(trackingPayload.priceChangeBehaviour, trackingPayload.numberOfOutcomes),
                )
            }
        }

        observeEvent(viewModel.deleteJalveDorEvent) {
            // Deletion happens only through the positive button; the negative button just
            // dismisses the dialog.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(BettingMessages.deleteDialogTitle)
                .setMessage(BettingMessages.deleteDialogMessage)
                .setPositiveButton(BettingMessages.deleteDialogConfirm) { _, _ ->
                    viewModel.onDeleteJalveDorConfirmed()
                }
                .setNegativeButton(BettingMessages.deleteDialogCancel, null)
                .create()
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeOutline()

        observeEvents()

        setupViewPager()
    }

    private fun setupViewPager() {
        val binding = binding
        // Passing this fragment ties the pages to its child fragment manager and lifecycle.
        binding.pager.adapter = JalveDorPagerAdapter(this)

        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
        ) { tab, position ->
            val tabType = JalveDorPagerAdapter.JalveDorTab.entries.first { it.position == position }
            tab.text = getString(tabType.titleResId)
        }.also { it.attach() }
    }

    override fun onDestroyView() {
        // Cleared before super so that neither the pager nor the mediator keeps a reference to the
        // destroyed view.
        binding.pager.adapter = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }
}
