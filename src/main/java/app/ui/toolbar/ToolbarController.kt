/*
 * Connects the activity's toolbar to the navigation controller. The sport ids serve as top-level
 * destinations both in the toolbar configuration and in the up-navigation decision. Setup installs
 * the toolbar as the support action bar and registers destination listeners that restyle the app
 * bar, toolbar and system bars on each destination change. Menu creation inflates the toolbar menu
 * and hands it to the view model as the user-toolbar delegate.
 */
package app.ui.toolbar

import android.view.Menu
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import cz.garrimex.sazkabet.main.MainActivity
import cz.garrimex.sazkabet.main.MainActivityViewModel
import appres.DividerColorRes
import appres.MenuResources
import di2.bindToolbarMenu
import main.SportIdGroups
import app.navigation2.ActionBarNavigationListener
import app.navigation2.AppBarOutlineListener
import app.navigation2.LoginIconVisibilityChangeListener
import app.navigation2.NavigationIconListener
import app.navigation2.SystemBarsAppearanceListener
import app.navigation2.ToolbarIconSelectionListener
import app.navigation2.ToolbarLogoListener
import app.navigation2.ToolbarSubtitleListener

class ToolbarController(
    private val appBar: AppBarLayout,
    private val toolbar: MaterialToolbar,
    private val toolbarLogo: ImageView,
    drawerLayout: DrawerLayout,
    private val viewModel: MainActivityViewModel
) {
    /**
     * Sport destinations count as top level, so they show no up arrow and navigateUp opens the
     * drawer there. The fallback returns false, so when the controller can't go up, the up action
     * is reported as unhandled.
     */
    private val appBarConfiguration =
        AppBarConfiguration.Builder(SportIdGroups.getOrderedIds().toSet())
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

    /**
     * Needs the activity's navController to exist. setSupportActionBar must come before
     * setupActionBarWithNavController, which works on the installed support action bar. Each call
     * registers every listener again, so calling this twice duplicates them.
     */
    fun setup(activity: MainActivity) {
        activity.setSupportActionBar(toolbar)
        activity.setupActionBarWithNavController(activity.navController, appBarConfiguration)

        // Skipped when no support action bar is present.
        activity.supportActionBar?.let {
            activity.navController.addOnDestinationChangedListener(ActionBarNavigationListener(it))
        }

        // Listeners run on every destination change, each updating one part of the toolbar, app
        // bar, window or login icon state.
        activity.navController.run {
            addOnDestinationChangedListener(ToolbarLogoListener(toolbar, toolbarLogo))
            addOnDestinationChangedListener(ToolbarSubtitleListener(toolbar))
            addOnDestinationChangedListener(AppBarOutlineListener(appBar))
            addOnDestinationChangedListener(ToolbarIconSelectionListener(toolbar))
            addOnDestinationChangedListener(NavigationIconListener(toolbar))
            addOnDestinationChangedListener(SystemBarsAppearanceListener(activity.window))
            addOnDestinationChangedListener(LoginIconVisibilityChangeListener(viewModel, activity.lifecycleScope))
        }
    }

    /**
     * Tints the bound menu icons with the toolbar divider colour resource.
     */
    fun onCreateMenu(activity: MainActivity, menu: Menu) {
        activity.menuInflater.inflate(MenuResources.mainToolbar, menu)
        bindToolbarMenu(
            activity,
            menu = menu,
            iconTintRes = DividerColorRes.toolbarDivider,
            userToolbarDelegate = viewModel
        )
    }

    /**
     * At a sport destination, tries navigateUp with the configuration and then the activity's own
     * up handling. Anywhere else, including a null current destination, it sends a back press and
     * always reports true.
     */
    fun handleNavigateUp(activity: MainActivity): Boolean {
        return when (activity.navController.currentDestination?.id in SportIdGroups.getOrderedIds()) {
            true -> activity.navController.navigateUp(appBarConfiguration) ||
                activity.onSupportNavigateUp()

            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
                true
            }
        }
    }
}
