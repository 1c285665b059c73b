/*
 * Shows the sports tabs in a ViewPager2 fed by SportsPagerAdapter, with a TabLayoutMediator
 * labelling each tab from SportsContainerTab. It then moves the pager to whichever tab the view
 * model's one-shot event asks for. Setup happens in onViewCreated, and onDestroyView undoes it.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.container

import android.os.Bundle
import android.view.View
import app.ui.binding.AbstractTabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import ui.event.observeEvent
import res.LayoutResources

class SportsContainerFragment : SportsContainerFragmentBase<AbstractTabPagerBinding, SportsContainerViewModel>(
    LayoutResources.sportsContainerFragment,
    SportsContainerViewModel::class
) {

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while binding is still usable, so the pager and the
        // mediator release this view.
        binding.viewPager.adapter = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    private fun setupTabs() {
        binding.viewPager.adapter = SportsPagerAdapter(this)
        // The label is looked up by matching position, so each position the adapter reports needs
        // an entry with that position, or first throws.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(SportsContainerTab.entries.first { it.position == position }.titleResId)
        }.apply { attach() }
        observeEvent(viewModel.tabState) { selectTab(it) }
    }

    private fun selectTab(tab: SportsContainerTab) {
        binding.viewPager.setCurrentItem(tab.position, false)
    }
}
