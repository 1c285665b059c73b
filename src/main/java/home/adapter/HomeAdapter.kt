package home.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.view.ViewGroup
import app.betting.outcome2.OutcomeSlot
import app.competitions.ui.Competitions
import app.competitions2.Competition
import app.listitems.CompetitionsItem
import app.listitems.ListItem
import app.listitems.SportNavigationItem
import app.listitems.StoriesItem
import app.listitems.TopEventsItems
import app.navigation.NavigationItem
import cz.garrimex.sazkabet.home.HomeLayouts
import home.databinding.ItemStoriesBinding
import home.databinding.ItemTopEventsBinding
import eventitems.EventItem
import match.events.MatchEventsAdapter
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ItemViewHolder
import recyclerview.binding.ListBindingAdapter
import composeui.ComposeViewHolder
import story.StoryPreview
import common.DividerSizeRes
import home.decoration.StoryItemDecoration

class HomeAdapter : ListBindingAdapter<ListItem>(diffCallback = HomeDiffCallback) {

    var sportNavigationClickListener: ((NavigationItem) -> Unit)? = null
    var leagueClickListener: ((StoryPreview) -> Unit)? = null
    var promoClickListener: ((OutcomeSlot) -> Unit)? = null
    var pageSelectedListener: ((position: Int) -> Unit)? = null
    var matchClickListener: ((EventItem) -> Unit)? = null
    var showAllClickListener: (() -> Unit)? = null
    var competitionClickListener: ((Competition) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * The cast is unchecked. Each holder accepts only the item type that its viewType maps to.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<ListItem> {
        // These numbers must match each item's viewType. Any other value throws.
        return when (viewType) {
            0 -> SportNavigationViewHolder(ComposeView(parent.context))
            1 -> CompetitionsViewHolder(ComposeView(parent.context))
            3 -> PromoViewHolder(inflateBinding(parent, HomeLayouts.itemTopEvents))
            2 -> LeagueListViewHolder(inflateBinding(parent, HomeLayouts.itemStories))
            else -> error("Unsupported viewType: $viewType.")
        } as ItemViewHolder<ListItem>
    }

    inner class CompetitionsViewHolder(composeView: ComposeView) : ComposeViewHolder<CompetitionsItem>(composeView) {
        @Composable
        override fun Content(data: CompetitionsItem) {
            Competitions(
                data.competitions,
                Modifier.padding(dimensionResource(DividerSizeRes.spacing)),
                {
                    showAllClickListener?.invoke()
                },
                { competition ->
                    competitionClickListener?.invoke(competition)
                }
            )
        }
    }

    inner class SportNavigationViewHolder(composeView: ComposeView) : ComposeViewHolder<SportNavigationItem>(composeView) {
        @Composable
        override fun Content(data: SportNavigationItem) {
            SportNavigation(data, { sportItem ->
                sportNavigationClickListener?.invoke(sportItem)
            })
        }
    }

    inner class PromoViewHolder(
        binding: ItemTopEventsBinding,
    ) : BindingViewHolder<TopEventsItems, ItemTopEventsBinding>(binding) {

        /**
         * Both listeners are copied when the holder is created, so later changes to
         * matchClickListener or promoClickListener on the outer adapter do not reach holders that
         * already exist.
         */
        private val promoAdapter = MatchEventsAdapter().apply {
            eventClickListener = this@HomeAdapter.matchClickListener
            outcomesListener = this@HomeAdapter.promoClickListener
        }

        init {
            binding.viewPager.apply {
                // Keeps one page on each side of the current one attached, in addition to the
                // visible page.
                offscreenPageLimit = 1
                adapter = promoAdapter
                setPageTransformer(PagePeekTransformer(context))
                j(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Every page change is reported with its position, including changes made
                        // by setCurrentItem.
                        pageSelectedListener?.invoke(position)
                    }
                })
            }
        }

        // Jumps to the selected page once the submitted events are applied
        private fun syncCurrentPage(data: TopEventsItems) {
            // The pager moves only when its page differs from the selection, so rebinding with the
            // same selection leaves it where it is.
            if (data.selectedIndex != binding.viewPager.getCurrentItem()) {
                binding.viewPager.setCurrentItem(data.selectedIndex, /* smoothScroll = */ false)
            }
        }

        override fun onBound(data: TopEventsItems) {
            // The page is set only after the new events are applied, so selectedIndex is checked
            // against the new list rather than the old one.
            promoAdapter.submitEvents(data.events) {
                syncCurrentPage(data)
            }
        }
    }

    inner class LeagueListViewHolder(
        binding: ItemStoriesBinding,
    ) : BindingViewHolder<StoriesItem, ItemStoriesBinding>(binding) {

        private val leagueAdapter = StoryAdapter().apply {
            // Unlike the promo holder, this lambda reads leagueClickListener at click time, so
            // reassigning it affects holders that already exist.
            storyItemClickListener = { story -> leagueClickListener?.invoke(story) }
        }

        init {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, /* reverseLayout = */ false)
                adapter = leagueAdapter
                j(StoryItemDecoration(context))
            }
        }

        override fun onBound(data: StoriesItem) {
            super.onBound(data)
            leagueAdapter.submitStories(data.stories)
        }
    }
}
