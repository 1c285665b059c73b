/*
 * Holds fixed groups of view and toolbar ids and hands them out through getters, each returning
 * the same collection on every call.
 */
package main

import toolbar.ToolbarIds
import app.AppIds
import view.ViewIds
import cz.garrimex.sazkabet.home.HomeViewIds

object SportIdGroups {
    /**
     * SPORT_ID is the first entry of both the featured set and the ordered list.
     */
    private val SPORT_ID = HomeViewIds.homeTopEventsList
    private val FEATURED_IDS = setOf<Int>(SPORT_ID, ViewIds.liveEventsList, ViewIds.featuredEventsList, AppIds.promotedEventsList)
    private val TRACKED_MARKET_IDS = setOf<Int>(ToolbarIds.marketListToolbar, ToolbarIds.marketDetailToolbar, ToolbarIds.marketFilterToolbar)
    /**
     * Unlike the two sets, this list keeps the order given here.
     */
    private val ORDERED_IDS = listOf<Int>(SPORT_ID, ViewIds.liveEventsList, ViewIds.upcomingEventsList, ViewIds.sportEventsList, ViewIds.featuredEventsList, ViewIds.leagueEventsList, ViewIds.favouriteEventsList, ViewIds.searchEventsList, ViewIds.resultEventsList)

    fun getOrderedIds(): List<Int> {
        return ORDERED_IDS
    }

    fun getTrackedMarketIds(): Set<Int> {
        return TRACKED_MARKET_IDS
    }

    fun getFeaturedIds(): Set<Int> {
        return FEATURED_IDS
    }
}
