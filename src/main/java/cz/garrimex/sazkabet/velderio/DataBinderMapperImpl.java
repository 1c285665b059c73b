/*
 * Turns an inflated view and its layout resource id into the matching data binding object for this
 * module's layouts. getDataBinder looks the layout id up in a static table that gives each of 65
 * entries a local index from 1 to 65, and rejects a view that has no tag. It then picks one of two
 * factory methods by index range, 1 to 50 or 51 to 65. Each factory case checks the root view's
 * tag against one accepted string before it constructs the binding class. Layouts not in the table
 * yield null, and collectDependencies supplies mappers for the library and the other modules.
 */
package cz.garrimex.sazkabet.velderio;

import resources.LayoutResources;

import app.ui.binding.ItemFilterCustomMarketBinding;
import app.ui.binding.FragmentLiveEventsBinding;
import app.ui.binding.ItemFilterSearchBinding;
import app.ui.binding.FragmentLiveScoreboardBinding;
import app.ui.binding.ItemLeagueBinding;
import app.ui.binding.OutrightsBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.SearchFieldBinding;
import app.ui.binding.IconBinding;
import app.ui.binding.SpecialOffersBinding2;
import app.ui.binding.BadgeBinding;
import app.ui.binding.SportradarMediaBinding;
import app.ui.binding.IconButtonBinding;
import app.ui.binding.ProgressStateBinding;
import app.ui.binding.MatchCardBinding;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.ScoreDetailBinding;
import app.ui.binding.EventStateBinding;
import app.ui.binding.FragmentStreamedEventsBinding;
import app.ui.binding.ItemSearchLeagueBinding;
import app.ui.binding.FragmentTrendingBinding;
import app.ui.binding.ItemSearchMin3CharsBinding;
import app.ui.binding.ItemBettingRatioBinding;
import app.ui.binding.ItemSearchNoResultsBinding;
import app.ui.binding.ItemEditSportOrderBinding;
import app.ui.binding.ItemEditSportOrderOtherHeaderBinding;
import app.ui.binding.ItemSearchRecentBinding;
import app.ui.binding.FragmentEditSportOrderBinding;
import app.ui.binding.ItemEditSportOrderToppedBinding;
import app.ui.binding.ItemSearchRecentQueryBinding;
import app.ui.binding.AnalysisDetailBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.BettingRatiosBinding;
import app.ui.binding.SelectableTextBinding;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.EventDetailBinding;
import app.ui.binding.ContentRecyclerBinding;
import app.ui.binding.ChipItemBinding;
import app.ui.binding.EventDetailBinding2;
import app.ui.binding.RotatingButtonBinding;
import app.ui.binding.SectionListBinding;
import app.ui.binding.EventDetailProgressBinding;
import app.ui.binding.EventItemBinding;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.RetryPopupBinding;
import app.ui.binding.ConstraintBinding;
import app.ui.binding.ImageButtonLayoutBinding;
import app.ui.binding.ErrorRecyclerBinding;
import app.ui.binding.ImageRotationBinding;
import app.ui.binding.FrameHolderBinding;
import app.ui.binding.LeagueEventsTabsBinding;
import app.ui.binding.EventStateItemBinding;
import app.ui.binding.EmptyStateItemBinding;
import app.ui.binding.LeagueEventsScreenBinding;
import app.ui.binding.IconTextItemBinding;
import app.ui.binding.EventsContainerBindingImpl;
import app.ui.binding.SportItemBindingImpl;
import app.ui.binding.LeaguesListBindingImpl;
import app.ui.binding.ChipBindingImpl;
import app.ui.binding.FragmentLiveContainerBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * All mapping data is static and filled when the class is first initialised, so every instance
 * reads the same table and keeps no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a 1-based local index. SparseIntArray.get returns 0 for a
     * missing key, so 0 means the layout is not handled here. The capacity of 65 matches the
     * number of entries.
     */
    private static final SparseIntArray layoutIndexById = new SparseIntArray(65);

    static {
        // The indices run from 1 to 65 without gaps, 1 to 61 in alphabetical order of layout name, and
        // each one must equal a case label in one of the group methods. Inserting a layout shifts
        // every later index, so the matching case labels have to shift too, or views get the wrong
        // binding class. The map is filled once here and only read afterwards.
        layoutIndexById.put(LayoutResources.fragment_edit_sport_order, 1);
        // Example: a view inflated from fragment_event_detail resolves to index 2 and falls in
        // group (2 - 1) / 50 = 0. Case 2 of createBindingGroupOne then returns an
        // EventDetailBinding, provided the view's tag is layout/fragment_event_detail_0.
        layoutIndexById.put(LayoutResources.fragment_event_detail, 2);
        // SparseIntArray.put replaces the value of a key that already exists. If two of these
        // resource constants were the same id, only the later index would remain, and the case for
        // the earlier one could not be reached.
        layoutIndexById.put(LayoutResources.fragment_event_detail_analysis, 3);
        layoutIndexById.put(LayoutResources.fragment_event_detail_betting_ratios, 4);
        layoutIndexById.put(LayoutResources.fragment_event_detail_markets, 5);
        // The binding class for an index does not follow from the layout name. Index 6,
        // fragment_favourite_events, is built as an EventDetailProgressBinding, so the class that
        // belongs to a layout has to be read from its case.
        layoutIndexById.put(LayoutResources.fragment_favourite_events, 6);
        layoutIndexById.put(LayoutResources.fragment_favourite_leagues, 7);
        layoutIndexById.put(LayoutResources.fragment_favourite_live_events, 8);
        layoutIndexById.put(LayoutResources.fragment_favourites_container, 9);
        layoutIndexById.put(LayoutResources.fragment_league_events, 10);
        layoutIndexById.put(LayoutResources.fragment_league_events_container, 11);
        layoutIndexById.put(LayoutResources.fragment_leagues, 12);
        // Index 13, fragment_live_container, is handled by case 13 of createBindingGroupOne, which
        // builds a FragmentLiveContainerBinding.
        layoutIndexById.put(LayoutResources.fragment_live_container, 13);
        layoutIndexById.put(LayoutResources.fragment_live_events, 14);
        layoutIndexById.put(LayoutResources.fragment_live_scoreboard, 15);
        layoutIndexById.put(LayoutResources.fragment_outrights, 16);
        layoutIndexById.put(LayoutResources.fragment_search, 17);
        layoutIndexById.put(LayoutResources.fragment_special_offers, 18);
        layoutIndexById.put(LayoutResources.fragment_sport_radar, 19);
        layoutIndexById.put(LayoutResources.fragment_sports, 20);
        layoutIndexById.put(LayoutResources.fragment_sports_container, 21);
        layoutIndexById.put(LayoutResources.fragment_streamed_events, 22);
        layoutIndexById.put(LayoutResources.fragment_trending, 23);
        // Indices from 24 on are the item_ layouts. In alphabetical order they come after every
        // fragment_ name, so the fragment_ layouts at 62 to 65 are the only ones placed outside
        // that order.
        layoutIndexById.put(LayoutResources.item_betting_ratio, 24);
        layoutIndexById.put(LayoutResources.item_edit_sport_order, 25);
        layoutIndexById.put(LayoutResources.item_edit_sport_order_other_header, 26);
        layoutIndexById.put(LayoutResources.item_edit_sport_order_topped, 27);
        layoutIndexById.put(LayoutResources.item_edit_sport_order_topped_empty, 28);
        layoutIndexById.put(LayoutResources.item_event_custom_market, 29);
        layoutIndexById.put(LayoutResources.item_event_custom_markets, 30);
        layoutIndexById.put(LayoutResources.item_event_league_header, 31);
        layoutIndexById.put(LayoutResources.item_event_match, 32);
        layoutIndexById.put(LayoutResources.item_event_no_items_placeholder, 33);
        layoutIndexById.put(LayoutResources.item_event_prematch_live_header, 34);
        layoutIndexById.put(LayoutResources.item_event_special_offer, 35);
        layoutIndexById.put(LayoutResources.item_event_special_offer_header, 36);
        layoutIndexById.put(LayoutResources.item_event_sport_header, 37);
        layoutIndexById.put(LayoutResources.item_filter, 38);
        layoutIndexById.put(LayoutResources.item_filter_custom_market, 39);
        layoutIndexById.put(LayoutResources.item_filter_search, 40);
        layoutIndexById.put(LayoutResources.item_league, 41);
        layoutIndexById.put(LayoutResources.item_league_favourites, 42);
        layoutIndexById.put(LayoutResources.item_league_header, 43);
        layoutIndexById.put(LayoutResources.item_live_container_tab, 44);
        layoutIndexById.put(LayoutResources.item_media_control, 45);
        layoutIndexById.put(LayoutResources.item_pager_event, 46);
        layoutIndexById.put(LayoutResources.item_scoreboard, 47);
        layoutIndexById.put(LayoutResources.item_search_event, 48);
        layoutIndexById.put(LayoutResources.item_search_league, 49);
        // Index 50 is the last one in group one, since (50 - 1) / 50 = 0. A layout inserted
        // anywhere before it pushes item_search_min_3_chars to 51, and its case must then move
        // into createBindingGroupTwo.
        layoutIndexById.put(LayoutResources.item_search_min_3_chars, 50);
        // Index 51 is the first in group two: (51 - 1) / 50 = 1.
        layoutIndexById.put(LayoutResources.item_search_no_results, 51);
        layoutIndexById.put(LayoutResources.item_search_recent, 52);
        layoutIndexById.put(LayoutResources.item_search_recent_query, 53);
        layoutIndexById.put(LayoutResources.item_search_title, 54);
        layoutIndexById.put(LayoutResources.item_sport, 55);
        layoutIndexById.put(LayoutResources.item_sport_chip, 56);
        layoutIndexById.put(LayoutResources.item_sport_chips, 57);
        layoutIndexById.put(LayoutResources.item_sport_favourite_empty, 58);
        layoutIndexById.put(LayoutResources.item_sport_favourite_header, 59);
        layoutIndexById.put(LayoutResources.item_sport_favourites, 60);
        // Index 61 closes the alphabetical run. A new name sorted into the run also pushes the
        // four entries below up by one, and their case labels in createBindingGroupTwo with them.
        layoutIndexById.put(LayoutResources.item_sport_other_header, 61);
        // The event detail's media screens, after the alphabetical run; index 62 falls into group
        // (62 - 1) / 50 = 1 and so belongs in createBindingGroupTwo.
        layoutIndexById.put(cz.garrimex.sazkabet.R.layout.fragment_dummy_media, 62);
        // fragment_native_scoreboard builds the same FragmentLiveScoreboardBinding class as
        // fragment_live_scoreboard at index 15. Each index still accepts only its own layout's
        // tag, so a change to that class affects both layouts.
        layoutIndexById.put(cz.garrimex.sazkabet.R.layout.fragment_native_scoreboard, 63);
        layoutIndexById.put(cz.garrimex.sazkabet.R.layout.fragment_prematch_scoreboard, 64);
        // Index 65 is the highest. An index of 101 or more would give (101 - 1) / 50 = 2, a group
        // for which getDataBinder has no case, so that layout would silently get null.
        layoutIndexById.put(cz.garrimex.sazkabet.R.layout.fragment_today_events, 65);
    }

    /**
     * Handles local indices 1 to 50. Each case accepts only the string layout/<layout name>_0 as
     * the tag. Any other tag throws IllegalArgumentException naming the layout and the received
     * value.
     */
    private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int localizedLayoutId,
            Object tag) {
        switch (localizedLayoutId) {
            // Every case body either returns a new binding or throws, so no case falls through
            // into the next.
            case 1: {
                // The literal comes first in equals, so a tag of any type is compared without a
                // cast. A non-String tag is simply unequal and leads to the exception below.
                if ("layout/fragment_edit_sport_order_0".equals(tag)) {
                    return new FragmentEditSportOrderBinding(component, view);
                }
                // The message echoes the received tag. For example, a view tagged
                // layout/fragment_search_0 that reaches this case reports Received:
                // layout/fragment_search_0.
                throw new IllegalArgumentException("The tag for fragment_edit_sport_order is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/fragment_event_detail_0".equals(tag)) {
                    return new EventDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/fragment_event_detail_analysis_0".equals(tag)) {
                    return new AnalysisDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_detail_analysis is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/fragment_event_detail_betting_ratios_0".equals(tag)) {
                    return new BettingRatiosBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_detail_betting_ratios is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/fragment_event_detail_markets_0".equals(tag)) {
                    return new EventDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_detail_markets is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/fragment_favourite_events_0".equals(tag)) {
                    return new EventDetailProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favourite_events is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/fragment_favourite_leagues_0".equals(tag)) {
                    return new RetryPopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favourite_leagues is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/fragment_favourite_live_events_0".equals(tag)) {
                    return new ErrorRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favourite_live_events is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/fragment_favourites_container_0".equals(tag)) {
                    return new LeagueEventsTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_favourites_container is invalid. Received: " + tag);
            }
            // fragment_league_events and fragment_league_events_container have tags that share a
            // prefix. equals compares the whole string, so neither case accepts the other layout's
            // tag.
            case 10: {
                if ("layout/fragment_league_events_0".equals(tag)) {
                    return new LeagueEventsScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_league_events is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/fragment_league_events_container_0".equals(tag)) {
                    return new EventsContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_league_events_container is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/fragment_leagues_0".equals(tag)) {
                    return new LeaguesListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_leagues is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/fragment_live_container_0".equals(tag)) {
                    return new FragmentLiveContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_container is invalid. Received: " + tag);
            }
            // A fragment_live_events view tagged layout/fragment_live_events_1 does not match and
            // throws here, because only the exact _0 string is accepted.
            case 14: {
                if ("layout/fragment_live_events_0".equals(tag)) {
                    return new FragmentLiveEventsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_events is invalid. Received: " + tag);
            }
            // Index 15 shares its binding class with index 63 in createBindingGroupTwo, but each
            // case matches a different tag string.
            case 15: {
                if ("layout/fragment_live_scoreboard_0".equals(tag)) {
                    return new FragmentLiveScoreboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_scoreboard is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/fragment_outrights_0".equals(tag)) {
                    return new OutrightsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_outrights is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/fragment_search_0".equals(tag)) {
                    return new SearchFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/fragment_special_offers_0".equals(tag)) {
                    return new SpecialOffersBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_special_offers is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/fragment_sport_radar_0".equals(tag)) {
                    return new SportradarMediaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sport_radar is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/fragment_sports_0".equals(tag)) {
                    return new ProgressStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sports is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/fragment_sports_container_0".equals(tag)) {
                    return new TabPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sports_container is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/fragment_streamed_events_0".equals(tag)) {
                    return new FragmentStreamedEventsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_streamed_events is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/fragment_trending_0".equals(tag)) {
                    return new FragmentTrendingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trending is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/item_betting_ratio_0".equals(tag)) {
                    return new ItemBettingRatioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_betting_ratio is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/item_edit_sport_order_0".equals(tag)) {
                    return new ItemEditSportOrderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_edit_sport_order is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/item_edit_sport_order_other_header_0".equals(tag)) {
                    return new ItemEditSportOrderOtherHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_edit_sport_order_other_header is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/item_edit_sport_order_topped_0".equals(tag)) {
                    return new ItemEditSportOrderToppedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_edit_sport_order_topped is invalid. Received: " + tag);
            }
            // item_edit_sport_order_topped_empty is built as a SingleTextBinding, while its
            // neighbour at 27 gets ItemEditSportOrderToppedBinding. Similar layout names do not
            // imply related binding classes.
            case 28: {
                if ("layout/item_edit_sport_order_topped_empty_0".equals(tag)) {
                    return new SingleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_edit_sport_order_topped_empty is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/item_event_custom_market_0".equals(tag)) {
                    return new SelectableTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_custom_market is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/item_event_custom_markets_0".equals(tag)) {
                    return new ContentRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_custom_markets is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/item_event_league_header_0".equals(tag)) {
                    return new RotatingButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_league_header is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/item_event_match_0".equals(tag)) {
                    return new EventItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_match is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/item_event_no_items_placeholder_0".equals(tag)) {
                    return new ConstraintBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_no_items_placeholder is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/item_event_prematch_live_header_0".equals(tag)) {
                    return new ImageRotationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_prematch_live_header is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/item_event_special_offer_0".equals(tag)) {
                    return new EventStateItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_special_offer is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/item_event_special_offer_header_0".equals(tag)) {
                    return new IconTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_special_offer_header is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/item_event_sport_header_0".equals(tag)) {
                    return new SportItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_sport_header is invalid. Received: " + tag);
            }
            // item_filter is built as ChipBindingImpl, and item_sport_chip at index 56 as
            // ChipItemBinding. These are two separate classes, each tied to its own index.
            case 38: {
                if ("layout/item_filter_0".equals(tag)) {
                    return new ChipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/item_filter_custom_market_0".equals(tag)) {
                    return new ItemFilterCustomMarketBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_filter_custom_market is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/item_filter_search_0".equals(tag)) {
                    return new ItemFilterSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_filter_search is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/item_league_0".equals(tag)) {
                    return new ItemLeagueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_league is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/item_league_favourites_0".equals(tag)) {
                    return new FrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_league_favourites is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/item_league_header_0".equals(tag)) {
                    return new IconBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_league_header is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/item_live_container_tab_0".equals(tag)) {
                    return new BadgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_live_container_tab is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/item_media_control_0".equals(tag)) {
                    return new IconButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_media_control is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/item_pager_event_0".equals(tag)) {
                    return new MatchCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pager_event is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/item_scoreboard_0".equals(tag)) {
                    return new ScoreDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_scoreboard is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/item_search_event_0".equals(tag)) {
                    return new EventStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_event is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/item_search_league_0".equals(tag)) {
                    return new ItemSearchLeagueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_league is invalid. Received: " + tag);
            }
            // Last case of this method. getDataBinder routes index 51 and above to
            // createBindingGroupTwo, so a case added here for a higher index would never be
            // reached.
            case 50: {
                if ("layout/item_search_min_3_chars_0".equals(tag)) {
                    return new ItemSearchMin3CharsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_min_3_chars is invalid. Received: " + tag);
            }
        }
        // Not reached from getDataBinder, which sends only indices 1 to 50 here. A direct call
        // with any other index gets null instead of an exception.
        return null;
    }

    /**
     * Builds bindings for local indices 51 to 65 under the same rule: one accepted tag per layout,
     * and IllegalArgumentException for any other.
     */
    private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int localizedLayoutId,
            Object tag) {
        switch (localizedLayoutId) {
            // Worked example: item_search_no_results maps to 51, and (51 - 1) / 50 = 1 selects
            // this method. A tag of layout/item_search_no_results_0 then yields an
            // ItemSearchNoResultsBinding.
            case 51: {
                if ("layout/item_search_no_results_0".equals(tag)) {
                    return new ItemSearchNoResultsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_no_results is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/item_search_recent_0".equals(tag)) {
                    return new ItemSearchRecentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_recent is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/item_search_recent_query_0".equals(tag)) {
                    return new ItemSearchRecentQueryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_recent_query is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/item_search_title_0".equals(tag)) {
                    return new TitleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_title is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/item_sport_0".equals(tag)) {
                    return new ImageTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sport is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/item_sport_chip_0".equals(tag)) {
                    return new ChipItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sport_chip is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/item_sport_chips_0".equals(tag)) {
                    return new SectionListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sport_chips is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/item_sport_favourite_empty_0".equals(tag)) {
                    return new FrameContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sport_favourite_empty is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/item_sport_favourite_header_0".equals(tag)) {
                    return new ImageButtonLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sport_favourite_header is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/item_sport_favourites_0".equals(tag)) {
                    return new FrameHolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sport_favourites is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/item_sport_other_header_0".equals(tag)) {
                    return new EmptyStateItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sport_other_header is invalid. Received: " + tag);
            }
            // The binding classes for 62, 64 and 65 are written with package-qualified names
            // because they are not among this file's imports.
            case 62: {
                if ("layout/fragment_dummy_media_0".equals(tag)) {
                    return new pd.DummyMediaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dummy_media is invalid. Received: " + tag);
            }
            // Same class as case 15, reached through a different layout id and tag.
            case 63: {
                if ("layout/fragment_native_scoreboard_0".equals(tag)) {
                    return new FragmentLiveScoreboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_native_scoreboard is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/fragment_prematch_scoreboard_0".equals(tag)) {
                    return new pd.PrematchScoreboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_prematch_scoreboard is invalid. Received: " + tag);
            }
            // The highest index with a case. The table holds no larger value, so the group-two
            // switch covers 51 to 65 with no gaps.
            case 65: {
                if ("layout/fragment_today_events_0".equals(tag)) {
                    return new databinding.FragmentTodayEventsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_today_events is invalid. Received: " + tag);
            }
        }
        // This is reached only for an index outside 51 to 65.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        // The library's base adapters mapper comes first, followed by one mapper per app module
        // package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.betting.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.core.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.eventstate.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.settings.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.statistics.DataBinderMapperImpl());
        result.add(new cz.garrimex.sazkabet.user.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIndexById.get(layoutId);
        // The positive check also keeps index 0 out of the division below. There, (0 - 1) / 50
        // truncates toward zero to group 0 and would send an unknown layout into
        // createBindingGroupOne.
        if(localizedLayoutId > 0) {
            // The tag is read once; the same object is checked for null here and later compared
            // with the expected string in the group method.
            final Object tag = view.getTag();
            // A missing tag fails with RuntimeException before any group is chosen. A tag that is
            // present but wrong fails later with IllegalArgumentException from the group method.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split into groups of 50 per factory method.
            switch((localizedLayoutId - 1) / 50) {
                // Indices 1 to 50; for example 14 gives 13 / 50 = 0.
                case 0: {
                    return createBindingGroupOne(component, view, localizedLayoutId, tag);
                }
                // Indices 51 to 100 would land here, but only 51 to 65 have cases; for example 65
                // gives 64 / 50 = 1.
                case 1: {
                    return createBindingGroupTwo(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for layouts not in the table and for any index whose group has no case.
        return null;
    }

    /**
     * Overload for a layout given as several root views. A null or empty array returns at once, a
     * known layout whose first view has no tag throws RuntimeException, and every other path
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Checked before views[0] is read, so an empty array cannot raise
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the later views in the array are not
            // examined.
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The screens inflate their bindings by layout id; no binding of this module is looked up
        // by its root tag alone.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable names are kept for the BR ids.
        return null;
    }
}
