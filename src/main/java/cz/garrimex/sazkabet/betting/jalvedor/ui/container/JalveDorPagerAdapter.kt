/*
 * Maps bet slip pager positions to the Ako and Combi pages. The item count equals the number of
 * JalveDorTab entries, and each position is resolved to its enum entry, which picks the fragment
 * to create.
 */
package cz.garrimex.sazkabet.betting.jalvedor.ui.container

import app.jalvedor.ako.JalveDorAkoFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.jalvedor.data.BettingMessages
import jalvedor.combi.JalveDorCombiFragment

/**
 * Adapter for JalveDor tabs (Ako, Combi).
 */
class JalveDorPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = JalveDorTab.entries.size

    override fun createFragment(position: Int): Fragment {
        return when (JalveDorTab.entries.first { it.position == position }) {
            JalveDorTab.AKO -> JalveDorAkoFragment.newInstance()
            JalveDorTab.COMBI -> JalveDorCombiFragment.newInstance()
        }
    }

    /**
     * Positions must be unique and run from 0 up to the entry count minus one, or the position
     * lookups throw.
     */
    enum class JalveDorTab(val position: Int, val titleResId: Int) {
        AKO(0, BettingMessages.akoTabTitle),
        COMBI(1, BettingMessages.combiTabTitle),
    }
}
