/*
 * Reports the main activity's navigation and side-menu actions to analytics, sending each one
 * through the manual ScreenTracker together with the same screen description. registerLifecycle
 * instead hands lifecycle events to a separate observer built on the AnalyticsTracker. Every
 * method takes the AppCompatActivity as a context receiver, so callers need an activity in scope.
 * The reports run in that activity's lifecycleScope and are cancelled if the activity is destroyed
 * first.
 */
package app.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.analytics.AnalyticsProvider
import app.analytics.EventGroup
import app.analytics.screen.BaseScreen
import app.analytics3.MenuBalanceEvent
import app.analytics3.MenuClickEvent
import app.analytics3.NavigationEvent
import app.di.ViewIds
import app.model.ScreenType
import app.tracking3.ActivityTrackingObserver
import app.tracking3.ScreenTracker
import cz.garrimex.sazkabet.home.HomeViewIds
import kotlinx.coroutines.launch
import search.SearchViewIds

class MainActivityTracking(
    val manualTracker: ScreenTracker,
    val trackingExecutor: AnalyticsTracker
) {
    /**
     * Built once per instance and passed along with every event below, so all reports from this
     * class share one screen name, type and measurement group.
     */
    val screenEvent = BaseScreen(
        ScreenType.OTHER,
        "mainActivity",
        executorIds = setOf(
            AnalyticsProvider.ATI,
            AnalyticsProvider.LOGGING,
            AnalyticsProvider.DORSALIN,
            AnalyticsProvider.SMARTLOOK
        ),
        measurementOption = EventGroup.NAVIGATION_EVENT
    )

    context(AppCompatActivity)
    fun registerLifecycle() {
        // The observer receives the activity itself through the context receiver, along with the
        // analytics tracker.
        lifecycle.addObserver(ActivityTrackingObserver(this@AppCompatActivity, trackingExecutor))
    }

    context(AppCompatActivity)
    fun trackBottomNavigationClick(itemId: Int) {
        // Maps the selected bottom-navigation item id to a category label. An unknown id still
        // sends an event, with an empty category.
        val category = when(itemId) {
            HomeViewIds.nav_domu -> "domu"
            ViewIds.nav_live -> "live"
            ViewIds.nav_tiket -> "tiket"
            SearchViewIds.nav_search -> "hledat"
            ViewIds.nav_sporty -> "sporty"
            else -> ""
        }

        lifecycleScope.launch {
            manualTracker.trackScreen(screenEvent, NavigationEvent(category))
        }
    }

    context(AppCompatActivity)
    fun trackSideMenuClick(label: String) {
        lifecycleScope.launch {
            manualTracker.trackScreen(screenEvent, MenuClickEvent(label))
        }
    }

    context(AppCompatActivity)
    fun trackSideMenuOpened(isLogged: Boolean, balance: String) {
        lifecycleScope.launch {
            manualTracker.trackScreen(screenEvent, MenuBalanceEvent(isLogged, balance))
        }
    }

}
