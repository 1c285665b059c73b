/*
 * Connects a FiltersDelegate to a horizontal RecyclerView of filter chips and passes chip taps
 * outward. The init block builds a FilterAdapter, routes its three callbacks here, sets up the
 * list and observes filtersDelegate.filters. Each new list is diffed into the adapter, and the
 * view then jumps back to the first position. Header and custom chips only forward to
 * resetListener and textSelectedListener. Time-filter chips toggle the filter in the delegate and
 * report a label to the optional tracker.
 */
package filters.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter2.FilterItem
import app.filter2.MarketItem
import app.galnetix.StartTimeRange
import app.tracking3.OddsListTracker
import decoration.SportChipsItemDecoration
import filters.FiltersDelegate
import kotlinx.coroutines.launch
import recyclerview.binding.RecyclerScrollListener

class FiltersObserver(
    private val viewLifecycleOwner: LifecycleOwner,
    recyclerView: RecyclerView,
    private val filtersDelegate: FiltersDelegate,
    private val tracker: OddsListTracker? = null
) {

    var resetListener: (() -> Unit)? = null
    var textSelectedListener: ((String) -> Unit)? = null

    init {
        val filtersAdapter = FilterAdapter()

        filtersAdapter.buttonClickListener = ::dispatchReset
        filtersAdapter.textClickListener = { text -> dispatchTextSelected(text) }
        filtersAdapter.itemClickListener3 = ::onFilterItemSelected

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SportChipsItemDecoration(context))
            this.adapter = filtersAdapter

            addOnScrollListener(RecyclerScrollListener(this))
        }

        // The observer is bound to viewLifecycleOwner, so updates stop when that lifecycle ends.
        // The adapter and view are captured from the init block rather than stored as fields.
        filtersDelegate.filters.observe(viewLifecycleOwner) { filters ->
            updateAdapter(filtersAdapter, recyclerView, filters)
        }
    }

    private fun dispatchReset() {
        resetListener?.invoke()
    }

    private fun dispatchTextSelected(text: String) {
        textSelectedListener?.invoke(text)
    }

    private fun scrollToStart(view: RecyclerView) {
        view.layoutManager?.scrollToPosition(0)
    }

    private fun onFilterItemSelected(filterItem: FilterItem) {
        // The toggle runs first and synchronously. Tracking runs afterwards in a coroutine tied to
        // the lifecycle, and nothing is tracked when the tracker is null.
        filtersDelegate.toggleFilter(filterItem)

        viewLifecycleOwner.lifecycleScope.launch {
            tracker?.trackOddsList(filterItem.toTimeLabel())
        }
    }

    private fun updateAdapter(adapter: FilterAdapter, view: RecyclerView, list: List<MarketItem>) {
        // The commit callback runs after the diff is applied, so the scroll to position 0 happens
        // against the new list. It also runs for an empty list.
        adapter.submitList(list) {
            scrollToStart(view)
        }
    }

    // Label reported to the tracker for the selected time range
    private fun FilterItem.toTimeLabel(): String {
        // Any StartTimeRange value not listed here falls through to an empty string, which is
        // still sent to the tracker.
        return when (filter) {
            StartTimeRange.TODAY -> "Dnes"
            StartTimeRange.TOMORROW -> "Zitra"
            StartTimeRange.UP_TO_1_HOUR -> "Do1h"
            StartTimeRange.UP_TO_3_HOURS -> "Do3h"
            StartTimeRange.UP_TO_6_HOURS -> "Do6h"
            StartTimeRange.UP_TO_12_HOURS -> "Do12h"
            else -> ""
        }
    }
}
