/*
 * Wires the bottom navigation bar to the activity's NavController and view model. bind links the
 * bar to the graph and sends taps through tracking and custom NavOptions. Reselecting a tab pops
 * it back to its root. bind also starts badge updates and registers listeners for warning padding,
 * bar visibility and the logged-in time label. The view model's panic state drives the warning
 * padding, and its session timeout flow drives the elapsed-time text.
 */
package app.navigation

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.ui.NavigationUI
import app.main.ElapsedTimeLabel
import app.navigation2.BottomNavVisibilityListener
import app.navigation2.BottomWarningPaddingListener
import badge.BadgeViewUpdater
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.garrimex.sazkabet.home.HomeViewIds
import cz.garrimex.sazkabet.main.MainActivity
import cz.garrimex.sazkabet.main.MainActivityViewModel
import kotlin.time.Duration
import navigation.navigateTo

class BottomNavigationBinder(
    private val bottomNavigation: BottomNavigationView,
    private val bottomWarning: View,
    private val textLoggedInTime: TextView,
    private val quickJalveDor: View,
    private val viewModel: MainActivityViewModel
) {
    fun bind(activity: MainActivity) {
        NavigationUI.setupWithNavController(bottomNavigation, activity.navController)

        // These listeners are set after setupWithNavController, so they replace the selection
        // listener it installed. Taps then go through handleItemSelection, while the bar still
        // follows destination changes.
        bottomNavigation.setOnItemReselectedListener { item ->
            navigateToDestination(activity, item)
        }
        bottomNavigation.setOnItemSelectedListener { item ->
            onItemSelected(activity, item)
        }
        BadgeViewUpdater(activity, bottomNavigation, viewModel).observeBadgeCount()
        observeViewModel(activity)
    }

    private fun navigateToDestination(activity: MainActivity, item: MenuItem) {
        val graph = activity.navController.graph
        // Every menu item id must match a node in the navigation graph, or reselecting that item
        // throws.
        val start = graph.findNode(item.itemId)
            ?: throw IllegalArgumentException("No destination for ${item.itemId} was found in $graph")
        // A nested graph pops to its start destination, and a FragmentNavigator.Destination node to its own id. Any
        // other node type pops nothing.
        val startDestId = when (start) {
            is NavGraph -> start.startDestinationId
            is FragmentNavigator.Destination -> start.id
            else -> null
        }
        startDestId?.let {
            // inclusive = false keeps the target on the stack, so reselecting a tab clears only
            // what sits above its root.
            activity.navController.popBackStack(it, false)
        }
    }

    private fun onItemSelected(activity: MainActivity, item: MenuItem): Boolean {
        with(activity) { mainActivityTracking.trackBottomNavigationClick(item.itemId) }
        return handleItemSelection(activity, item)
    }

    private fun handleItemSelection(activity: MainActivity, item: MenuItem): Boolean {
        // Returning false leaves the tapped item unselected when there is no current destination
        // yet.
        val currentDestination = activity.navController.currentDestination ?: return false

        // Every tab navigation restores saved state. Only the home stories list is not single-top,
        // so selecting it while it is on top pushes a new copy.
        val builder = NavOptions.Builder()
            .setRestoreState(true)
            .setLaunchSingleTop(item.itemId != HomeViewIds.homeStoriesList)

        // Only primary menu items reset the back stack to the graph's start destination
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            // Popping up to the start destination with saveState keeps the tab's stack, so
            // setRestoreState can bring it back later; the start stays under every tab.
            builder
                .setPopUpTo(
                    activity.navController.graph.findStartDestination().id,
                    inclusive = false,
                    saveState = true
                )
        }

        val options = builder.build()

        activity.navController.navigateTo(
            item.itemId,
            navOptions = options
        )
        // Returning true marks the tapped item as selected in the bar.
        return true
    }

    private fun observeViewModel(activity: MainActivity) {
        // The same listener instance gets both destination changes and panic state, so its padding
        // reflects both.
        val warningBottomPaddingListener = BottomWarningPaddingListener(bottomWarning, bottomNavigation, quickJalveDor)
        activity.navController.addOnDestinationChangedListener(warningBottomPaddingListener)
        activity.navController.addOnDestinationChangedListener(BottomNavVisibilityListener(bottomNavigation))
        activity.observe(viewModel.panicState, warningBottomPaddingListener::setWarningVisible)
        activity.observe(viewModel.sessionTimeoutFlow) { updateLoggedInTime(it) }
    }

    private fun updateLoggedInTime(elapsed: Duration?) {
        val elapsedTimeLabel = ElapsedTimeLabel(elapsed)
        textLoggedInTime.text = elapsedTimeLabel.formatElapsedOrEmpty(bottomWarning.context)
    }
}
