/*
 * Backs a RecyclerView home list by picking one of four holders from each ListItem's viewType: two
 * render through Compose (a sport navigation strip and a competitions block), and two inflate
 * bindings that host nested adapters (a ViewPager2 of top events and a horizontal story list).
 * Click and page callbacks live as nullable properties on HomeAdapter and the inner holders reach
 * them, so they should be assigned before the list is shown. Most holders read a listener when the
 * event fires, but PromoViewHolder copies two of them into its pager adapter once, at creation.
 * The private composables below draw the navigation strip and its items.
 */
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
import app.category.NavigationItem
import cz.garrimex.sazkabet.home.HomeLayouts
import home.databinding.ItemStoriesBinding
import home.databinding.ItemTopEventsBinding
import eventitems.EventItem
import match.events.PagerEventsAdapter
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ItemViewHolder
import recyclerview.binding.ListBindingAdapter
import composeui.ComposeViewHolder
import story.StoryPreview
import common.DividerSizeRes
import home.decoration.StoryItemDecoration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import cz.garrimex.sazkabet.home.HomeDimens
import cz.garrimex.sazkabet.home.HomeStyles
import drawables.ColorIds
import ui.theme.AppTheme

/**
 * Item identity and change detection come from HomeDiffCallback, so items are compared there
 * rather than by reference here.
 */
class HomeAdapter : ListBindingAdapter<ListItem>(diffCallback = HomeDiffCallback) {

    var sportNavigationClickListener: ((NavigationItem) -> Unit)? = null
    var leagueClickListener: ((StoryPreview) -> Unit)? = null
    /**
     * Copied into each PromoViewHolder's pager adapter when that holder is built, so reassigning
     * it later does not reach promo holders that already exist.
     */
    var promoClickListener: ((OutcomeSlot) -> Unit)? = null
    /**
     * Called from the pager's onPageSelected, which ViewPager2 also fires when syncCurrentPage
     * moves the page in code, not only on user swipes.
     */
    var pageSelectedListener: ((position: Int) -> Unit)? = null
    /**
     * Like promoClickListener, this is copied into the pager adapter at holder creation rather
     * than read when a match is tapped.
     */
    var matchClickListener: ((EventItem) -> Unit)? = null
    var showAllClickListener: (() -> Unit)? = null
    var competitionClickListener: ((Competition) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Each item reports its own type, and the value must be one of the four cases handled in
        // onCreateViewHolder or creating the holder fails.
        return getItem(position).viewType
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<ListItem> {
        // Unknown types throw IllegalStateException through error(). The cast is unchecked because
        // each holder is typed on a ListItem subtype, so it holds only while every item with a
        // given viewType really is that subtype.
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
        override fun renderItem(data: CompetitionsItem) {
            Competitions(
                data.competitions,
                Modifier.padding(dimensionResource(DividerSizeRes.spacing)),
                {
                    // Both callbacks read the adapter's listener when clicked, so assigning a
                    // listener later still takes effect, and a null listener makes the click do
                    // nothing.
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
        override fun renderItem(data: SportNavigationItem) {
            SportNavigation(data, { sportItem ->
                sportNavigationClickListener?.invoke(sportItem)
            })
        }
    }

    inner class PromoViewHolder(
        binding: ItemTopEventsBinding,
    ) : BindingViewHolder<TopEventsItems, ItemTopEventsBinding>(binding) {

        private val promoAdapter = PagerEventsAdapter().apply {
            // These references are read once here, so a listener that is still null at this point
            // stays null in this holder.
            eventClickListener = this@HomeAdapter.matchClickListener
            outcomesClickListener = this@HomeAdapter.promoClickListener
        }

        init {
            binding.viewPager.apply {
                // Keeps one page on each side of the current one created and attached, in addition
                // to the visible page.
                offscreenPageLimit = 1
                adapter = promoAdapter
                setPageTransformer(PagePeekTransformer(context))
                // Registered once per holder in init, so rebinding does not add further callbacks.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        pageSelectedListener?.invoke(position)
                    }
                })
            }
        }

        // Jumps to the selected page once the submitted events are applied
        private fun syncCurrentPage(data: TopEventsItems) {
            // Only moves the pager when the index differs. For example, with selectedIndex 2 and
            // the pager on page 0, it jumps straight to page 2 with no animation, while an index
            // that is already current changes nothing.
            if (data.selectedIndex != binding.viewPager.getCurrentItem()) {
                binding.viewPager.setCurrentItem(data.selectedIndex, /* smoothScroll = */ false)
            }
        }

        override fun onBound(data: TopEventsItems) {
            // The page sync runs in the commit callback, after the diff has been applied, so the
            // target page already exists in the pager adapter. Setting the page before that could
            // aim at a page the adapter does not hold yet.
            promoAdapter.submitList(data.events) {
                syncCurrentPage(data)
            }
        }
    }

    inner class LeagueListViewHolder(
        binding: ItemStoriesBinding,
    ) : BindingViewHolder<StoriesItem, ItemStoriesBinding>(binding) {

        private val leagueAdapter = StoryAdapter().apply {
            // Reads the listener at click time, so unlike the promo holder it follows later
            // reassignment.
            itemClickListener = { story -> leagueClickListener?.invoke(story) }
        }

        init {
            binding.recyclerView.apply {
                // Stories scroll sideways in reading order.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, /* reverseLayout = */ false)
                adapter = leagueAdapter
                addItemDecoration(StoryItemDecoration(context))
            }
        }

        override fun onBound(data: StoriesItem) {
            super.onBound(data)
            // The nested adapter diffs against its previous list, so rebinding with equal stories
            // causes little or no change.
            leagueAdapter.submitList(data.stories)
        }
    }
}

@Composable
private fun SportNavigation(
    navigation: SportNavigationItem,
    onItemClick: (NavigationItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept across recompositions, so the strip's scroll position survives updates until the effect
    // below resets it.
    val state = rememberLazyListState()

    Column(modifier = modifier) {
        LazyRow(
            state = state,
            contentPadding = PaddingValues(start = dimensionResource(dimens.DividerSizeRes.spacingMedium)),
        ) {
            // Keying by id keeps each item's identity and state when the list is reordered.
            // Compose's lazy lists reject duplicate keys, so ids must be unique within one
            // navigation list.
            items(navigation.navigation, key = { it.id }) { item ->
                SportNavigationItem(
                    navigation = item,
                    onItemClick = onItemClick,
                )
            }
        }
        Divider(
            color = AppTheme.colors.border.border,
        )
    }

    // Jump back to the first item when the navigation asks for it
    LaunchedEffect(navigation) {
        // The effect restarts only when navigation changes by equality, so an equal item that
        // still has the flag set does not scroll again.
        if (navigation.shouldScrollToStart) {
            state.scrollToItem(0)
        }
    }
}

@Composable
private fun SportNavigationItem(
    navigation: NavigationItem,
    onItemClick: (NavigationItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source is kept across recompositions and the ripple state is not
    // lost.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = { onItemClick(navigation) },
            )
            .padding(
                top = dimensionResource(dimens.DividerSizeRes.spacingMedium),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Loads whatever formatIcon returns, which is either the Sport object or a drawable id.
        // While loading, and on failure, it shows the same placeholder drawable.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(navigation.formatIcon())
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(HomeDimens.homeHorizontalPadding)),
            placeholder = painterResource(id = ColorIds.iconPlaceholder),
            error = painterResource(id = ColorIds.iconPlaceholder),
        )

        // The text comes from formatName, so Favourites shows its fixed string and each Sport
        // shows its own name.
        Text(
            text = navigation.formatName(),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(dimens.DividerSizeRes.spacingSmall),
                    vertical = dimensionResource(dimens.DividerSizeRes.spacingMedium),
                ),
            color = AppTheme.colors.text.heading,
            style = AppTheme.typography.body.regularM,
        )
    }
}

/**
 * Sports go to the image loader as they are (an icon request); Favourites becomes a drawable id.
 * The when has no else, so a new NavigationItem subtype stops this from compiling until it is
 * handled.
 */
@Composable
private fun NavigationItem.formatIcon(): Any {
    return when (this) {
        is NavigationItem.Sport -> this
        is NavigationItem.Favourites -> ColorIds.iconFallback
    }
}

/**
 * Favourites has no title of its own and shows a fixed string resource.
 */
@Composable
private fun NavigationItem.formatName(): String {
    return when (this) {
        is NavigationItem.Favourites -> stringResource(id = HomeStyles.homeStyle)
        is NavigationItem.Sport -> name
    }
}
