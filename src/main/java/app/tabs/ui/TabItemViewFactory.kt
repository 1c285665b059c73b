/*
 * Turns a TabItem into an inflated, already-bound tab view through TabItemViewModel and data
 * binding.
 */
package app.tabs.ui

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.R
import app.sports.tabs.TabItem
import app.ui.binding.EventBinding

class TabItemViewFactory(private val layoutInflater: LayoutInflater) {

    fun createView(item: TabItem): View {
        val viewModel = TabItemViewModel(item)

        val eventBinding = DataBindingUtil.inflate<EventBinding>(layoutInflater, R.layout.item_live_container_tab, null, false)
        eventBinding.setViewModel(viewModel)
        // Applies the bindings immediately, so the returned view already shows its data before the
        // caller attaches it anywhere.
        eventBinding.executePendingBindings()

        return eventBinding.root
    }
}
