/*
 * Shows a mixed search list in one RecyclerView: section titles, event and team rows, a
 * recent-searches block, and NoResultsItem and Min3CharactersItem rows. Each item supplies its own
 * viewType, which onCreateViewHolder maps to a holder and a layout. The recent-searches holder
 * nests a RecentSearchAdapter and passes chip taps and the clear-all tap out through two listener
 * properties that the owner sets. Diffing is left to the items' own isSameItem, equals and
 * getChangePayload.
 */
package cz.garrimex.sazkabet.velderio.search.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.resources.LayoutResources
import app.searchtitle.SearchTitleLabel
import app.text2.LeagueNameText
import app.ui.binding.AbstractEventStateBinding
import app.ui.binding.EventResultBinding
import app.ui.binding.LeagueResultBinding
import app.ui.binding.RecentSearchesBinding
import app.ui.binding.TeamResultBinding
import app.ui.binding.TitleTextBaseBinding
import com.google.android.flexbox.FlexboxLayoutManager
import search2.Min3CharactersItem
import search2.NoResultsItem
import search2.RecentSearchItem
import search2.SearchEventItem
import search2.SearchLeagueItem
import search2.SearchItem as SearchResultItem
import search2.SearchTitleItem
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

class SearchResultsAdapter :
    ListBindingAdapter<SearchResultItem>(LayoutResources.TITLE_ITEM, SearchResultDiffCallback) {

    /**
     * While these listeners are null, recent-chip taps and clear-all taps are dropped by the
     * ?.invoke calls.
     */
    var onRecentSelectListener: ((String) -> Unit)? = null
    var onClearListener: (() -> Unit)? = null

    /**
     * The item decides its row type, so every item's viewType must be one of 0 to 5, or
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<out SearchResultItem, out ViewDataBinding> {
        // Each view type maps to one holder and one layout. For example, an item whose viewType is
        // 3 gets a RecentSearchesViewHolder inflated from RECENT_SEARCHES_ITEM.
        return when (viewType) {
            0 -> GroupedResultViewHolder(inflateBinding<TitleTextBaseBinding>(parent, LayoutResources.TITLE_ITEM))
            1 -> CompetitionViewHolder(inflateBinding<AbstractEventStateBinding>(parent, LayoutResources.EVENT_STATE_ITEM))
            2 -> TeamViewHolder(inflateBinding<TeamResultBinding>(parent, LayoutResources.TEAM_RESULT_ITEM))
            3 -> RecentSearchesViewHolder(inflateBinding<RecentSearchesBinding>(parent, LayoutResources.RECENT_SEARCHES_ITEM))
            4 -> LeagueResultViewHolder(inflateBinding<LeagueResultBinding>(parent, LayoutResources.LEAGUE_RESULT_ITEM))
            5 -> EventResultViewHolder(inflateBinding<EventResultBinding>(parent, LayoutResources.EVENT_RESULT_ITEM))
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    /**
     * Identity comes from isSameItem, content from equals, and the payload from the old item. A
     * non-null payload lets the adapter rebind part of a row instead of all of it.
     */
    object SearchResultDiffCallback : DiffUtil.ItemCallback<SearchResultItem>() {
        override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
            return oldItem.isSameItem(newItem)
        }

        override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: SearchResultItem, newItem: SearchResultItem): Any? {
            return oldItem.getChangePayload(newItem)
        }
    }

    inner class GroupedResultViewHolder(binding: TitleTextBaseBinding) :
        BindingViewHolder<SearchTitleItem, TitleTextBaseBinding>(binding) {

        override fun onBound(data: SearchTitleItem) {
            binding.setTitleProvider(SearchTitleLabel(data))
        }
    }

    inner class CompetitionViewHolder(binding: AbstractEventStateBinding) :
        BindingViewHolder<SearchEventItem, AbstractEventStateBinding>(binding) {

        override fun onBound(data: SearchEventItem) {
            binding.setOdds(LeagueNameText(data.leagueName))
        }
    }

    inner class TeamViewHolder(binding: TeamResultBinding) :
        BindingViewHolder<SearchLeagueItem, TeamResultBinding>(binding) {

        override fun onBound(data: SearchLeagueItem) {
            binding.odds = LeagueNameText(data.leagueName)
        }
    }

    inner class RecentSearchesViewHolder(binding: RecentSearchesBinding) :
        BindingViewHolder<RecentSearchItem, RecentSearchesBinding>(binding) {

        /**
         * One nested adapter is created per holder and reused each time the holder is rebound.
         */
        private val recentSearchAdapter = RecentSearchAdapter()

        /**
         * This wiring runs once per holder. The click handlers read the outer adapter's listener
         * properties at click time, so listeners set after holders exist still take effect.
         */
        init {
            recentSearchAdapter.itemClickListener = { notifyRecentSelected(it) }

            binding.clearAll.setOnClickListener(this::onClearRecentClicked)

            with(binding.recentList) {
                adapter = recentSearchAdapter
                layoutManager = FlexboxLayoutManager(context)
                // The flexbox manager wraps chips onto new lines. SpacingItemDecoration adds a gap
                // to the right of each chip.
                addItemDecoration(SpacingItemDecoration(context))
            }
        }

        private fun onClearRecentClicked(view: View) {
            onClearListener?.invoke()
        }

        private fun notifyRecentSelected(recent: String) {
            onRecentSelectListener?.invoke(recent)
        }

        /**
         * Each bind passes the item's recentSearches to the nested adapter, which diffs them
         * against the chips already shown.
         */
        override fun onBound(data: RecentSearchItem) {
            super.onBound(data)
            recentSearchAdapter.submitList(data.recentSearches)
        }
    }

    /**
     * This holder and the next have no onBound override and add nothing to the base holder's
     * binding.
     */
    inner class LeagueResultViewHolder(binding: LeagueResultBinding) :
        BindingViewHolder<NoResultsItem, LeagueResultBinding>(binding)

    inner class EventResultViewHolder(binding: EventResultBinding) :
        BindingViewHolder<Min3CharactersItem, EventResultBinding>(binding)
}
