/*
 * Drives the toolbar's navigation icon from navigation events. Graph destinations are ignored.
 * Home, and bet detail opened with fromPlaceBet set, show a fixed drawable. Every other
 * destination shows one shared DrawerArrowDrawable, animated toward the drawer indicator (progress
 * 0) for ids in SportIdGroups' ordered ids, or toward the arrow (1) otherwise. The animator field
 * holds the running animation, so a new change can cancel it.
 */
package app.navigation2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import app.jalvedor.data.ViewIds
import com.google.android.material.appbar.MaterialToolbar
import cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerFragmentArgs
import app.resources.NavigationDrawables
import androidx.core.content.ContextCompat
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import main.SportIdGroups
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.main.MainViewIds

class NavigationIconListener(
    private val toolbar: MaterialToolbar,
) : NavController.OnDestinationChangedListener {

    private var navigationIconAnimator: ValueAnimator? = null

    private val staticDestinationIds = setOf(
        MainViewIds.HOME,
    )

    private val drawerArrowDrawable = DrawerArrowDrawable(toolbar.context)

    private val defaultNavigationIcon: Drawable? = ContextCompat.getDrawable(
        toolbar.context,
        NavigationDrawables.staticIcon
    )

    init {
        toolbar.navigationIcon = drawerArrowDrawable
    }

    private fun animateNavigationIcon(showAsDrawerIndicator: Boolean) {
        val targetOffset = if (showAsDrawerIndicator) 0f else 1f
        val currentOffset = drawerArrowDrawable.progress
        // The old animation is cancelled and the new one starts from the drawable's current
        // progress. A change arriving with the icon halfway, at 0.5, therefore continues from 0.5
        // instead of jumping.
        navigationIconAnimator?.cancel()
        navigationIconAnimator = ObjectAnimator.ofFloat(
            drawerArrowDrawable,
            "progress",
            currentOffset,
            targetOffset,
        ).apply { start() }
    }

    private fun updateNavigationIcon(destination: NavDestination, arguments: Bundle?) {
        when {
            isStaticNavigationIcon(destination, arguments) -> {
                toolbar.navigationIcon = defaultNavigationIcon
            }

            else -> {
                toolbar.navigationIcon = drawerArrowDrawable
                animateNavigationIcon(
                    showAsDrawerIndicator = SportIdGroups.getOrderedIds().contains(destination.id),
                )
            }
        }
    }

    private fun isStaticNavigationIcon(destination: NavDestination, arguments: Bundle?): Boolean {
        return staticDestinationIds.contains(destination.id)
                || arguments != null
                && runCatching {
            val fromPlaceBet = BetDetailsContainerFragmentArgs.fromBundle(arguments).fromPlaceBet
            destination.id == ViewIds.BET_DETAIL && fromPlaceBet
        }.getOrDefault(false)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A NavGraph is not a screen, so the icon is left as it was.
        if (destination is NavGraph) {
            return
        }

        updateNavigationIcon(destination, arguments)
    }
}
