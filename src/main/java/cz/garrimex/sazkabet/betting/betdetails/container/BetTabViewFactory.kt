/*
 * Builds one tab view per bet by inflating the tab layout with data binding and binding a header
 * built from that bet.
 */
package cz.garrimex.sazkabet.betting.betdetails.container

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.bet2.Bet
import app.bindings.ItemBetDetailsTabBinding as ChipBetTabBinding
import app.jalvedor.data.BetDetailsContainerLayout

/**
 * Factory for bet tab views.
 */
class BetTabViewFactory(private val layoutInflater: LayoutInflater) {

    /**
     * Returns bet tab view.
     */
    fun createTabView(tab: Bet): View {
        return DataBindingUtil.inflate<ChipBetTabBinding>(
            layoutInflater,
            BetDetailsContainerLayout.item_bet_details_tab,
            null,
            false
        ).apply {
            header = BetDetailsHeader(tab)
            // Bindings are applied at once, so the returned root already shows the header before
            // it is attached.
            executePendingBindings()
        }.root
    }
}
