/*
 * Drives the side navigation drawer by filling its header from SideNavConfig, adding menu entries
 * from the view model's side-menu config, and closing the drawer after use. setup is a
 * MainActivity member extension, so it is called as activity.setup() from within the controller's
 * scope. It wires NavigationUI, the drawer listeners and the view-model observers, which then call
 * applyConfig and add entries as data arrives. Menu clicks navigate, report tracking and close the
 * drawer through closeDrawerIfOpen.
 */
package sidenav

import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import app.di.LayoutIds
import app.di.StringIds
import app.di.ViewIds
import app.main.ElapsedTimeLabel
import app.navigation2.DrawerLockListener
import app.res.DividerSizeRes
import main.SportIdGroups
import ui.base2.hideKeyboard
import app.ui.list.DividerItem
import app.ui.list.Item
import app.user3.LeagueMenuIds
import app.view.applyWindowInsets
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.navigation.NavigationView
import cz.garrimex.sazkabet.main.MainActivity
import cz.garrimex.sazkabet.main.MainActivityViewModel
import user.session.LoggedUser

class SideNavController(
    private val drawerLayout: DrawerLayout,
    private val navigationView: NavigationView,
    private val textLegalLine: TextView,
    private val viewModel: MainActivityViewModel,
) {

    /**
     * Pixel size read once from the dimension resource and used as both width and height of every
     * menu icon request.
     */
    private val iconSize = drawerLayout.context.resources.getDimensionPixelSize(DividerSizeRes.iconSize)

    val isDrawerOpen: Boolean
        get() = drawerLayout.isDrawerOpen(GravityCompat.START)

    fun applyConfig(config: SideNavConfig) {
        // Both the logged-in and logged-out header blocks exist in the header layout; this flag
        // picks which one is visible and whether the logged-in menu item shows.
        val isLoggedIn = config.user is LoggedUser
        val headerView = navigationView.getHeaderView(0)

        // The type check is repeated instead of using isLoggedIn so that Kotlin smart-casts
        // config.user to LoggedUser for SideNavItem.
        if (config.user is LoggedUser) {
            val sideNavItem = SideNavItem(config.user, config.shouldShowBalance, headerView.context)

            headerView.findViewById<TextView>(ViewIds.userName)?.text = sideNavItem.title
            headerView.findViewById<TextView>(ViewIds.balance)?.apply {
                text = sideNavItem.subtitle
                // Tapping the balance text or the toggle icon calls the same view-model action.
                setOnClickListener { viewModel.onShowHideBalancePressed() }
            }
            headerView.findViewById<ImageButton>(ViewIds.balanceToggle)?.apply {
                setImageDrawable(sideNavItem.icon)
                setOnClickListener { viewModel.onShowHideBalancePressed() }
            }
        }

        // These listeners are reattached on every call, and setOnClickListener replaces the
        // previous one, so repeated configs don't stack handlers.
        headerView.findViewById<Button>(ViewIds.depositRequestButton)?.setOnClickListener { viewModel.onDepositRequested() }
        headerView.findViewById<Button>(ViewIds.depositEventButton)?.setOnClickListener { viewModel.emitDepositEvent() }
        headerView.findViewById<Button>(ViewIds.loginButton)?.setOnClickListener { viewModel.emitLoginEvent() }
        headerView.findViewById<ImageButton>(ViewIds.closeButton)?.setOnClickListener { closeDrawerIfOpen() }
        headerView.findViewById<View>(ViewIds.loggedInHeader)?.visibility = if (isLoggedIn) View.VISIBLE else GONE_VISIBILITY
        headerView.findViewById<View>(ViewIds.loggedOutHeader)?.visibility = if (isLoggedIn) GONE_VISIBILITY else View.VISIBLE

        navigationView.menu.findItem(LeagueMenuIds.loggedInItem).isVisible = isLoggedIn
    }

    /**
     * Returns whether a close was started, so callers such as the item-selected listener can use
     * it as their result.
     */
    fun closeDrawerIfOpen(): Boolean {
        if (isDrawerOpen) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }
        return false
    }

    fun MainActivity.setup() {
        NavigationUI.setupWithNavController(navigationView, navController)
        drawerLayout.addDrawerListener(DrawerCloseListener(this))
        navigationView.applyWindowInsets()

        navigationView.setNavigationItemSelectedListener { item ->
            navController.navigate(item.itemId)
            mainActivityTracking.trackSideMenuClick(item.title.toString())
            // The lambda's result is this Boolean, so the tapped item is marked selected only when
            // the drawer was open and is now closing.
            closeDrawerIfOpen()
        }

        // DrawerLockListener receives the drawer and the featured sport ids and is told of every
        // destination change.
        navController.addOnDestinationChangedListener(
            DrawerLockListener(drawerLayout, SportIdGroups.getFeaturedIds())
        )

        observe(viewModel.sideNavHeaderConfig) { sideNavConfig ->
            applyConfig(sideNavConfig)
        }

        // Each emitted time is reformatted through ElapsedTimeLabel into the legal line text.
        observe(viewModel.sessionTimeoutFlow) { time ->
            textLegalLine.text = ElapsedTimeLabel(time).formatElapsed(drawerLayout.context)
        }

        observeMenuItems(this)
    }

    private fun observeMenuItems(activity: MainActivity) {
        // Entries are added in list order: an Item becomes a navigable entry and a DividerItem a
        // separator, while any other type is skipped by the when.
        activity.observe(viewModel.getSideMenuConfig()) { menuConfig ->
            menuConfig.forEachIndexed { index, menuItem ->
                when (menuItem) {
                    is Item -> addMenuItem(activity, index, menuItem)
                    is DividerItem -> addActionViewItem(activity, index)
                }
            }
        }
    }

    // Divider entries are shown as menu items carrying an inflated action view
    private fun addActionViewItem(activity: MainActivity, index: Int) {
        // The order is index + 100, so index 2 gives 102 and the divider keeps its list position
        // among the added entries; its id is Menu.NONE and its title is null.
        navigationView.menu.add(
            Menu.NONE,
            Menu.NONE,
            index + 100,
            null
        ).apply {
            actionView = View.inflate(
                activity,
                LayoutIds.menuDivider,
                null
            )
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    private fun addMenuItem(
        activity: MainActivity,
        index: Int,
        menuItem: Item,
    ) {
        // The item id is the Item's hashCode, so equal Items get the same id; the order uses the
        // same index + 100 scheme as dividers.
        val addedMenuItem = navigationView.menu.add(
            Menu.NONE,
            menuItem.hashCode(),
            index + 100,
            menuItem.title
        )

        // The icon loads asynchronously: the entry first shows without an icon, and onSuccess sets
        // the icon when Coil delivers the drawable; on failure no icon is set.
        val iconRequest = ImageRequest.Builder(activity)
            .size(iconSize, iconSize)
            .data(menuItem.imageUrl)
            .target(onSuccess = { addedMenuItem.icon = it })
            .build()

        addedMenuItem.setOnMenuItemClickListener {
            // This entry navigates by its deeplink URI, not by its menu id.
            Navigation.findNavController(activity, ViewIds.navHostFragment).navigate(Uri.parse(menuItem.deeplink))

            with(activity) { mainActivityTracking.trackSideMenuClick(menuItem.title) }
            closeDrawerIfOpen()
            it.isChecked = true
            // Returning true consumes the click, so NavigationView's item-selected listener from
            // setup, which navigates by item id, is not also invoked.
            true
        }

        // The request is enqueued last, after the click listener is set, using the loader for the
        // activity's base context.
        Coil.imageLoader(activity.baseContext).enqueue(iconRequest)
    }

    /**
     * Sends a side-menu-opened tracking event and hides the keyboard each time the drawer finishes
     * closing.
     */
    private class DrawerCloseListener(
        private val activity: MainActivity,
    ) : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            val headerTitle = activity.findViewById<TextView>(ViewIds.balance)
            // The user counts as logged in whenever the balance text differs from the hidden
            // label; if the view is missing, null also differs, which gives true.
            val isShowingUserBalance = headerTitle?.text != activity.getString(StringIds.balanceHidden)

            with(activity) {
                // The balance is sent as its digits only, so the text 1 234,50 becomes 123450; a
                // null text yields the string null.
                mainActivityTracking.trackSideMenuOpened(
                    isLogged = isShowingUserBalance,
                    balance = headerTitle?.text?.filter { it.isDigit() }.toString()
                )
            }
            activity.hideKeyboard(activity.currentFocus)
        }
    }

    companion object {
        private const val GONE_VISIBILITY = View.GONE
    }
}
