/*
 * Builds an EventListAdapter wired to a SportsFilterViewModel and sets up the configured
 * RecyclerView around it. Setup gives the list a linear layout manager plus divider and spacing
 * decorations. It feeds the delegate's eventItems into the adapter and turns the delegate's
 * one-shot streams into detail navigation or snackbars. Cleanup is tied to the view lifecycle
 * through two observers.
 */
package app.eventlist

import app.navigation3.navigateSafely
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.snackbar.showSnackbarRes
import app.view.bindScrollToTop
import deeplink.DeepLinks
import decoration.ViewTypeDividerDecoration
import event.list.EventListAdapter
import ellato.SportsFilterViewModel
import preview.ViewTypeSpacingDecoration
import ui.event.observeEvent
import resources.EventTypes
import resources.LayoutResources

/**
 * The with block makes the EventPreviewConfig the receiver, so the adapter is built from it. Each
 * call adds more decorations and observers, so repeated calls on one RecyclerView stack them. The
 * adapter is returned for callers that set attachAdapter to false.
 */
fun Fragment.setupEventList(
    eventListConfig: EventListConfig,
    eventListDelegate: SportsFilterViewModel<*>,
    navigateToDetailAction: (id: String) -> Unit,
): EventListAdapter = with(eventListConfig.eventPreviewConfig) {

    // The click listeners hold method references to the delegate. RecyclerViewLifecycleObserver
    // clears them on destroy.
    val eventListAdapter = EventListAdapter(this).apply {
        eventClickListener = eventListDelegate::closeEvent
        matchClickListener = eventListDelegate::openEvent
        outcomeClickListener = eventListDelegate::handleOutcome
        itemClickListener = eventListDelegate::addEventItem
    }

    eventListConfig.recyclerView.apply {
        layoutManager = LinearLayoutManager(context)
        // Only these two view types get dividers from ViewTypeDividerDecoration.
        val viewTypes = intArrayOf(LayoutResources.firstDividedLayout, LayoutResources.secondDividedLayout)
        addItemDecoration(ViewTypeDividerDecoration(context, *viewTypes))
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        addItemDecoration(ViewTypeSpacingDecoration(context))

        // When false, the adapter is still built, wired and returned, but the caller must put it
        // on the RecyclerView.
        if (eventListConfig.attachAdapter) {
            adapter = eventListAdapter
        }

        eventListConfig.scrollToTopView?.bindScrollToTop(eventListConfig.recyclerView)
    }

    // After each diff is committed, decorations are invalidated on a later frame through post, so
    // view-type-based dividers and spacing are recomputed for rows that moved or changed.
    eventListDelegate.eventItems.observe(eventListConfig.viewLifecycleOwner) { events ->
        eventListAdapter.submitList(events) { eventListConfig.recyclerView.post { eventListConfig.recyclerView.invalidateItemDecorations() } }
    }

    observeDelegate(eventListDelegate, navigateToDetailAction)

    // Observers added late are brought up to the owner's current state, so dismiss2 still runs
    // when setup happens after creation.
    eventListConfig.viewLifecycleOwner.lifecycle.run {
        addObserver(RecyclerViewLifecycleObserver(eventListConfig.recyclerView, eventListAdapter))
        addObserver(EventListLifecycleObserver(eventListDelegate))
    }

    eventListAdapter
}

private fun Fragment.observeDelegate(
    eventListDelegate: SportsFilterViewModel<*>,
    navigateToDetailAction: (id: String) -> Unit,
) {
    // Error messages carry an id that is handed to navigateToDetailAction; the other two streams
    // only show snackbars.
    observeEvent(eventListDelegate.errorMessages) { navigateToDetail(navigateToDetailAction, it) }
    observeEvent(eventListDelegate.navigationEvents) { showSecondaryLinkSnackbar(it) }
    observeEvent(eventListDelegate.confirmEvents) { showPrimaryLinkSnackbar(it) }
}

/**
 * The Unit parameter just matches the event payload; the snackbar action opens the favourites deep
 * link.
 */
private fun Fragment.showPrimaryLinkSnackbar(unit: Unit) {
    showSnackbarRes(EventTypes.primaryLinkMessage)
        .setAction(EventTypes.primaryLinkAction) { openPrimaryLink(it) }
        .show()
}

private fun Fragment.openPrimaryLink(view: View) {
    findNavController().navigateSafely(DeepLinks.favourites())
}

private fun navigateToDetail(navigateToDetailAction: (id: String) -> Unit, id: String) {
    navigateToDetailAction(id)
}

/**
 * Uses the secondary message and action texts but opens the same favourites deep link as the
 * primary snackbar.
 */
private fun Fragment.showSecondaryLinkSnackbar(unit: Unit) {
    showSnackbarRes(EventTypes.secondaryLinkMessage)
        .setAction(EventTypes.secondaryLinkAction) { openSecondaryLink(it) }
        .show()
}

private fun Fragment.openSecondaryLink(view: View) {
    findNavController().navigateSafely(DeepLinks.favourites())
}
