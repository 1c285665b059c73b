package sportsbook

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.NavigationItem
import app.competitions.NavigationDelegateImpl
import app.di.sportsbookGraph
import app.sport.EventQuery
import app.sports.SportEntity
import app.sports.SportsKeyEntity
import app.sports.home.FetchSportsNavigationUseCase
import app.sports2.FetchSportsUseCase
import cz.garrimex.sazkabet.R
import cz.garrimex.sazkabet.velderio.leagues.list.LeaguesFragment
import cz.garrimex.sazkabet.velderio.zalvobex.SportOrderDataSource
import home.adapter.HomeAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.robolectric.RuntimeEnvironment
import start.AppRun
import start.AppTestRunner
import sports.SportsRun
import system.appGraph
import java.time.LocalDateTime

/** The home's sport shortcuts: the row from the app's start, then its rules: which sports, the favourites' shortcut, where a tap leads. */
@RunWith(AppTestRunner::class)
class HomeShortcutsTest {

    /** The shortcut row at the head of the home's list, once it shows. */
    private fun shortcutRow(main: Activity): View? = main.findViewById<RecyclerView>(R.id.recyclerHome)
        ?.findViewHolderForAdapterPosition(0)?.takeIf { it is HomeAdapter.SportNavigationViewHolder }?.itemView

    @Test
    fun homeShowsTheSportShortcutsAndATapOpensThatSport() {
        val main = AppRun.main().get()
        var row: View? = null
        // The row comes with the sports' order; when the splash's order read misses the first answer of
        // the sports poll that it shares, the order, and so the row, wait for the poll's next round (2 min).
        assertTrue(AppRun.pumpUntil(200) { main.findViewById<RecyclerView>(R.id.recyclerHome).scrollToPosition(0); row = shortcutRow(main); row != null })
        // The sports of stubs/data in their order, the price-boost offer left out, as many as the row's width shows.
        assertEquals(listOf("Fotbal", "Hokej", "Tenis"), SportsRun.composeTexts(row!!))
        AppRun.show("home-shortcuts", main)

        SportsRun.clickComposeText(row!!, "Hokej")
        assertTrue(AppRun.pumpUntil { (AppRun.shownFragment(main) as? LeaguesFragment)?.arguments?.getString("sportId") == "102" })
    }

    private fun sport(id: String, name: String, code: String, order: Long) =
        SportEntity(id, SportsKeyEntity.create(EventQuery.Default), name, code, order, 1, LocalDateTime.now().plusHours(1))

    @Test
    fun shortcutsLeaveOutThePriceBoostAndPutTheFavouritesFirstOnceThePlayerKeepsAFavourite() {
        val graph = appGraph(RuntimeEnvironment.getApplication())
        // The server's sports, with the price-boost offer among them.
        val sports = StoreBuilder.from<EventQuery, List<SportEntity>>(Fetcher.of { _: EventQuery ->
            listOf(sport("101", "Fotbal", "football", 1), sport("190", "Zvýšené kurzy", "price-boost", 2), sport("103", "Tenis", "tennis", 3))
        }).build()
        val orders = SportOrderDataSource(graph.sportOrderTmpDao, graph.sportOrderDao, sports, graph.sportOrderDataStore, graph.dispatcherSet)
        val favourites = graph.sportsbookGraph
        val shortcuts = NavigationDelegateImpl(
            FetchSportsNavigationUseCase(FetchSportsUseCase(sports, orders, graph.drilldownMapper), favourites.fetchFavouritesTabsUseCase),
        )
        val scope = MainScope()
        try {
            shortcuts.bindScope(scope)
            assertTrue(AppRun.pumpUntil { shortcuts.navigationState.value != null })
            assertEquals(listOf("Fotbal", "Tenis"), shortcuts.navigationState.value!!.navigation.map { (it as NavigationItem.Sport).name })
            assertFalse(shortcuts.navigationState.value!!.shouldScrollToStart)

            // A league kept as favourite brings the favourites' shortcut first, and the strip back to its start.
            scope.launch { favourites.favouriteLeagueChecker.isLeagueFavourite("301") }
            assertTrue(AppRun.pumpUntil { shortcuts.navigationState.value!!.navigation.first() == NavigationItem.Favourites })
            assertEquals(listOf("Fotbal", "Tenis"), shortcuts.navigationState.value!!.navigation.drop(1).map { (it as NavigationItem.Sport).name })
            assertTrue(shortcuts.navigationState.value!!.shouldScrollToStart)

            // A sport's shortcut asks for that sport; the favourites' one for the favourites.
            shortcuts.handleSportNavigation(NavigationItem.Sport(id = "103", name = "Tenis"))
            assertEquals("103", shortcuts.navigationEvents.value!!.getContentIfNotHandled()!!.id)
            shortcuts.handleSportNavigation(NavigationItem.Favourites)
            assertTrue(AppRun.pumpUntil { shortcuts.closeEvents.value?.getContentIfNotHandled() != null })
        } finally {
            scope.cancel()
        }
    }
}
