/*
 * Turns a list of EventItem rows into RecyclerView views, where each item's integer viewType picks
 * a layout and a matching view holder. getItemViewType maps that number to a layout id, and
 * onCreateViewHolder inflates that layout and wraps it in the holder made for it. Each holder's
 * onBound then pushes the item's data into the binding and wires its clicks. Clicks leave the
 * adapter only through the public nullable listener properties, which do nothing while null. Two
 * holders host their own horizontal lists, and the custom markets holders share the adapter's
 * scrollPosition so a clicked market's offset survives rebinds.
 */
package event.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectableItemAdapter
import app.ui.binding.ContentRecyclerBinding as ItemEventCustomMarketsBinding
import app.ui.binding.RotatingButtonBinding as ItemEventLeagueHeaderBinding
import app.ui.binding.EventItemBinding as ItemEventMatchBinding
import app.ui.binding.ConstraintBinding as ItemEventNoItemsPlaceholderBinding
import app.ui.binding.ImageRotationBinding as ItemEventPrematchLiveHeaderBinding
import app.ui.binding.EventStateItemBinding as ItemEventSpecialOfferBinding
import app.ui.binding.IconTextItemBinding as ItemEventSpecialOfferHeaderBinding
import app.ui.binding.SportItemBinding as ItemEventSportHeaderBinding
import app.ui.binding.SectionListBinding as ItemSportChipsBinding
import decoration.CustomMarketsItemDecoration
import decoration.SportChipsItemDecoration
import eventitems.CustomMarketsEventItem
import eventitems.EventItem
import eventitems.LeagueHeaderEventItem
import eventitems.MatchEventItem
import eventitems.PrematchLiveHeaderEventItem
import eventitems.PrematchLiveHeaderEventItem.PrematchLiveType
import eventitems.SelectableCustomMarket
import eventitems.SpecialOfferHeaderEventItem
import eventitems.SportChip
import eventitems.SportChipsItem
import eventitems.SportHeaderEventItem
import app.betting.outcome2.OutcomeSlot
import outcomes.OutcomesDelegate
import outcomes.OutcomesHolder
import app.eventpreview.EventPreviewTitleFormatter
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ItemViewHolder
import recyclerview.binding.ListBindingAdapter
import recyclerview.binding.RecyclerScrollListener
import recyclerview.binding.getCenterOffset
import res.EventTypes
import res.LayoutResources
import app.text2.LeagueNameText
import app.betting.outcome.OutcomeTitleResolver

/**
 * The superclass gets the match layout and the diff callback, and eventPreviewConfig is passed
 * unchanged to the sport header binding and to the title formatters of both match-style holders.
 */
class EventListAdapter(
    private val eventPreviewConfig: EventPreviewConfig = EventPreviewConfig(
        markLiveEvents = true,
        supportSportCollapsing = false,
    ),
) : ListBindingAdapter<EventItem>(LayoutResources.item_event_match, EventDiffCallback) {

    /**
     * Identity, content equality and change payload are all decided by the EventItem subclasses,
     * so a new item type controls how DiffUtil matches and updates it through those methods.
     */
    private object EventDiffCallback : DiffUtil.ItemCallback<EventItem>() {
        override fun areItemsTheSame(oldItem: EventItem, newItem: EventItem): Boolean = oldItem.isSameItem(other = newItem)
        override fun areContentsTheSame(oldItem: EventItem, newItem: EventItem): Boolean = oldItem.isContentSame(other = newItem)
        override fun getChangePayload(oldItem: EventItem, newItem: EventItem) = oldItem.getChangePayload(newItem)
    }

    /**
     * Most callbacks are read only when a click happens. The special offer and match holders
     * differ: their OutcomesDelegate receives outcomeClickListener, eventClickListener and
     * matchClickListener once, when the holder is created, so those three must be set before the
     * list creates its holders.
     */
    var outcomeClickListener: ((OutcomeSlot) -> Unit)? = null
    var eventClickListener: ((String) -> Unit)? = null
    var matchClickListener: ((String) -> Unit)? = null
    var leagueClickListener: ((String) -> Unit)? = null
    var sportClickListener: ((String) -> Unit)? = null
    /**
     * Receives the sport id and that sport's leagueIds when a sport header's action button is
     * clicked.
     */
    var sportExpandListener: ((String, List<String>) -> Unit)? = null
    var customMarketClickListener: ((SelectableCustomMarket) -> Unit)? = null
    var chipClickListener: ((SportChip) -> Unit)? = null

    /**
     * Offset from getCenterOffset for the last clicked custom market. It starts at 0 and is one
     * value shared by every CustomMarketsViewHolder, which uses it as the scroll offset on its
     * next bind.
     */
    private var scrollPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<EventItem> {
        // viewType is already a layout resource id (see getItemViewType), so it is inflated
        // directly and the when below picks the holder for that layout.
        val binding = inflateBinding<androidx.databinding.ViewDataBinding>(parent, viewType)
        // Each holder is cast to accept any EventItem. Whether the item later bound to it is the
        // subtype it expects depends on getItemViewType giving each item kind its own layout.
        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            LayoutResources.item_event_match -> {
                EventMatchViewHolder(binding as ItemEventMatchBinding) as ItemViewHolder<EventItem>
            }
            LayoutResources.item_event_special_offer -> {
                SpecialOfferViewHolder(binding as ItemEventSpecialOfferBinding) as ItemViewHolder<EventItem>
            }
            LayoutResources.item_event_league_header -> {
                LeagueHeaderViewHolder(binding as ItemEventLeagueHeaderBinding) as ItemViewHolder<EventItem>
            }
            LayoutResources.item_event_sport_header -> {
                SportHeaderViewHolder(binding as ItemEventSportHeaderBinding) as ItemViewHolder<EventItem>
            }
            LayoutResources.item_event_prematch_live_header -> {
                PrematchLiveHeaderViewHolder(binding as ItemEventPrematchLiveHeaderBinding) as ItemViewHolder<EventItem>
            }
            LayoutResources.item_event_special_offer_header -> {
                SpecialOfferHeaderViewHolder(binding as ItemEventSpecialOfferHeaderBinding) as ItemViewHolder<EventItem>
            }
            LayoutResources.item_event_custom_markets -> {
                CustomMarketsViewHolder(binding as ItemEventCustomMarketsBinding) as ItemViewHolder<EventItem>
            }
            LayoutResources.item_event_no_items_placeholder -> {
                NoItemsViewHolder(binding as ItemEventNoItemsPlaceholderBinding) as ItemViewHolder<EventItem>
            }
            LayoutResources.item_sport_chips -> {
                SportChipsViewHolder(binding as ItemSportChipsBinding) as ItemViewHolder<EventItem>
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Items carry a plain number from 0 to 8, which is translated here into the layout id used
        // as view type. A new row kind needs a number here and a branch in onCreateViewHolder, and
        // any other number throws IllegalStateException.
        return when (getItem(position).viewType) {
            0 -> LayoutResources.item_event_match
            1 -> LayoutResources.item_event_special_offer
            2 -> LayoutResources.item_event_league_header
            3 -> LayoutResources.item_event_sport_header
            4 -> LayoutResources.item_event_prematch_live_header
            5 -> LayoutResources.item_event_no_items_placeholder
            6 -> LayoutResources.item_sport_chips
            7 -> LayoutResources.item_event_custom_markets
            8 -> LayoutResources.item_event_special_offer_header
            else -> error("Unknown viewType")
        }
    }

    /**
     * Finds the [LeagueHeaderEventItem] for the item at a given [position] in the list.
     *
     * @return the last [LeagueHeaderEventItem] up to [position] if one exists, otherwise `null`
     * (also when the item at [position] is a [SportHeaderEventItem]).
     */
    fun findHeaderForPosition(position: Int): LeagueHeaderEventItem? =
        currentList.take(minOf(position + 1, currentList.size)).let { items ->
            val result = items.lastOrNull()
                .takeUnless { last -> last is SportHeaderEventItem }
                ?.let { lastItem -> items.filterIsInstance<LeagueHeaderEventItem>() }
            // Example: for [sport header, league L1, match, league L2, match], position 2 takes
            // three items ending in a match and returns L1, and position 4 returns L2. Position 0
            // returns null because the last taken item is the sport header. An empty list yields
            // null, and a position past the end looks at the whole list.
            result?.lastOrNull()
        }

    inner class PrematchLiveHeaderViewHolder(binding: ItemEventPrematchLiveHeaderBinding) : BindingViewHolder<PrematchLiveHeaderEventItem, ItemEventPrematchLiveHeaderBinding>(
        binding,
    ) {
        override fun onBound(data: PrematchLiveHeaderEventItem) {
            super.onBound(data)
            // The when is an expression over the enum, so a new PrematchLiveType will not compile
            // until it gets a string here.
            val textRes = when (data.type) {
                PrematchLiveType.PREMATCH -> EventTypes.prematch
                PrematchLiveType.LIVE -> EventTypes.live
            }
            binding.label.text = context.getString(textRes)
        }
    }

    inner class CustomMarketsViewHolder(binding: ItemEventCustomMarketsBinding) : BindingViewHolder<CustomMarketsEventItem, ItemEventCustomMarketsBinding>(
        binding,
    ) {

        /**
         * Created once per holder and kept across binds. Its click callback goes through
         * handleMarketClick so the scroll offset is stored before the outer listener runs.
         */
        private val marketsAdapter = ItemAdapter().apply {
            itemClickListener = { market ->
                handleMarketClick(binding = binding, market = market)
            }
        }

        private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        /**
         * Runs once per holder, so the scroll listener and item decoration are added a single time
         * rather than on every bind.
         */
        init {
            binding.recyclerView.apply {
                layoutManager = this@CustomMarketsViewHolder.layoutManager
                addOnScrollListener(RecyclerScrollListener(recyclerView = this))
                addItemDecoration(CustomMarketsItemDecoration(context))
                itemAnimator = null
                adapter = marketsAdapter
            }
        }

        /**
         * Declared on ItemAdapter so that positionOf looks the market up in this holder's list.
         * The offset is saved before customMarketClickListener runs, so a rebind triggered by that
         * listener already sees it.
         */
        private fun ItemAdapter.handleMarketClick(binding: ItemEventCustomMarketsBinding, market: SelectableCustomMarket) {
            scrollPosition = binding.recyclerView.getCenterOffset(positionOf(market))
            customMarketClickListener?.invoke(market)
        }

        override fun onBound(data: CustomMarketsEventItem) {
            // Example: for markets [A, B selected, C] this is 1, so once the new list is applied
            // the row scrolls to B using the saved scrollPosition as offset. With nothing selected
            // it is -1.
            val scrollPos = data.customMarkets.indexOfFirst { it.selected }

            // The scroll runs in the commit callback, so it happens only after the submitted list
            // has been applied.
            marketsAdapter.submitList(data.customMarkets) {
                layoutManager.scrollToPositionWithOffset(scrollPos, scrollPosition)
            }
        }
    }

    inner class LeagueHeaderViewHolder(binding: ItemEventLeagueHeaderBinding) : BindingViewHolder<LeagueHeaderEventItem, ItemEventLeagueHeaderBinding>(
        binding,
    ) {
        override fun onBound(data: LeagueHeaderEventItem) {
            binding.setStateListener(LeagueNameText(name = data.leagueName))
            // The listener is set again on each bind so a recycled holder reports the league id of
            // the item now shown.
            binding.backButton.setOnClickListener {
                leagueClickListener?.invoke(data.leagueId)
            }
        }
    }

    inner class SportHeaderViewHolder(binding: ItemEventSportHeaderBinding) : BindingViewHolder<SportHeaderEventItem, ItemEventSportHeaderBinding>(
        binding,
    ) {

        override fun onBound(data: SportHeaderEventItem) {
            super.onBound(data)
            // The same config object given to the adapter decides this header's view state.
            binding.setViewState(eventPreviewConfig)
            // expandButton reports only the sport id, while actionButton goes to
            // sportExpandListener with the id and its league ids.
            binding.expandButton.setOnClickListener {
                sportClickListener?.invoke(data.id)
            }
            binding.actionButton.setOnClickListener {
                sportExpandListener?.invoke(data.id, data.leagueIds)
            }
        }
    }

    /**
     * Renders a MatchEventItem with the special offer layout. The delegate draws outcomes in
     * composeView but, unlike in EventMatchViewHolder, gets no toggle button and no match click
     * listener.
     */
    inner class SpecialOfferViewHolder(binding: ItemEventSpecialOfferBinding) : BindingViewHolder<MatchEventItem, ItemEventSpecialOfferBinding>(
        binding,
    ), OutcomesHolder by OutcomesDelegate(
        outcomesView = binding.composeView,
        outcomeClickListener = outcomeClickListener,
        eventClickListener = eventClickListener,
    ) {

        override fun onBound(data: MatchEventItem) {
            super.onBound(data)
            // bindOutcomes comes from the OutcomesHolder delegate and receives the event id
            // together with the primary outcomes.
            bindOutcomes(outcomes = data.primaryOutcomes, eventId = data.id)
            binding.setEventState(EventPreviewTitleFormatter(data, eventPreviewConfig))
            binding.setSummary(OutcomeTitleResolver(data.name))
        }
    }

    inner class SpecialOfferHeaderViewHolder(binding: ItemEventSpecialOfferHeaderBinding) : BindingViewHolder<SpecialOfferHeaderEventItem, ItemEventSpecialOfferHeaderBinding>(
        binding,
    ) {
        override fun onBound(data: SpecialOfferHeaderEventItem) {
            binding.setTitleModel(LeagueNameText(name = data.leagueName))
        }
    }

    /**
     * The delegate here also receives toggleButton and matchClickListener, and the title formatter
     * feeds the content description instead of an event state.
     */
    inner class EventMatchViewHolder(binding: ItemEventMatchBinding) : BindingViewHolder<MatchEventItem, ItemEventMatchBinding>(
        binding,
    ), OutcomesHolder by OutcomesDelegate(
        outcomesView = binding.composeView,
        outcomeClickListener = outcomeClickListener,
        outcomesButton = binding.toggleButton,
        matchClickListener = matchClickListener,
        eventClickListener = eventClickListener,
    ) {

        override fun onBound(data: MatchEventItem) {
            super.onBound(data)
            bindOutcomes(outcomes = data.primaryOutcomes, eventId = data.id)
            binding.setContentDescriptionSource(EventPreviewTitleFormatter(data, eventPreviewConfig))
            binding.setTextSource(OutcomeTitleResolver(data.name))
        }
    }

    /**
     * Placeholder row that adds no binding of its own.
     */
    inner class NoItemsViewHolder(binding: ItemEventNoItemsPlaceholderBinding) : BindingViewHolder<Any, ItemEventNoItemsPlaceholderBinding>(binding)

    inner class SportChipsViewHolder(binding: ItemSportChipsBinding) : BindingViewHolder<SportChipsItem, ItemSportChipsBinding>(binding) {

        /**
         * One chip adapter per holder, created once. Clicks are forwarded to chipClickListener as
         * read at click time, so it can be changed at any point.
         */
        private val sportChipsAdapter: SelectableItemAdapter = SelectableItemAdapter().apply {
            onItemClick = { chip ->
                handleSportChipClick(chip)
            }
        }

        init {
            binding.recyclerView.apply {
                // Same once-per-holder setup as the custom markets list, but without a scroll
                // listener. Item animations are turned off.
                val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                layoutManager = manager
                addItemDecoration(
                    SportChipsItemDecoration(context),
                )
                itemAnimator = null
                adapter = sportChipsAdapter
            }
        }

        private fun handleSportChipClick(chip: SportChip) {
            chipClickListener?.invoke(chip)
        }

        override fun onBound(data: SportChipsItem) {
            super.onBound(data)
            // Replaces the chip list on each bind; unlike custom markets, no scroll position is
            // restored.
            sportChipsAdapter.submitList(data.sportChips)
        }
    }
}
