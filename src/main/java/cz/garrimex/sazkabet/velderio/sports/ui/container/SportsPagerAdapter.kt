/*
 * Supplies one page per SportsContainerTab and builds the matching fragment for each position.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.container

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.sports.list.SportsFragment
import trending.TrendingFragment

class SportsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = SportsContainerTab.entries.size

    /**
     * The tab is found by its position field, not its ordinal. The when covers both entries, so
     * adding a tab needs a branch here too.
     */
    override fun createFragment(position: Int): Fragment =
        when (SportsContainerTab.entries.first { it.position == position }) {
            SportsContainerTab.SPORTS -> SportsFragment.newInstance()
            SportsContainerTab.TRENDING -> TrendingFragment.newInstance()
        }
}
