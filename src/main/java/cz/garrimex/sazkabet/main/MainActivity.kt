/*
 * Hosts the app's navigation graph and wires the main screen's toolbar, side navigation, bottom
 * navigation, popups, cookies and back handling to one shared view model. onCreate builds the
 * toolbar, side navigation and bottom navigation first. It then registers destination listeners,
 * lifecycle observers, event observers and the shake detector, adds the back-press callback, and
 * finally routes the launch intent. The view model fills many roles at once: popup controller,
 * navigation-event source, authenticator and cookies delegate. Most observers therefore read and
 * write the same state. Later intents go through onNewIntent, and every user interaction refreshes
 * the session state.
 */
package cz.garrimex.sazkabet.main

import dagger.Lazy
import links.ActivityLinks
import app.navigation3.navigateSafely
import navigation.navigateTo
import app.navigation3.navigateToIdWithArgsSafely
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.bet3.JalveDorPopupHost
import app.bet3.PopupControllerProvider
import app.bet3.PopupDestinationListener
import app.obnetro.NonCombinableSnackbar
import app.biometry.bindEvents
import consent.CookiesObserver
import res.R
import app.events.DestinationChangeListener
import app.events.NavEventsObserver
import app.seltemex.lifecycle.SelteMexBinding
import shake.LegalWarningView
import app.main.MainActivityTracking
import app.main.MainBackPressCallback
import app.auth.util.BiometryDialogComposer
import app.auth.util.observeLoginTrackingEvents
import app.navigation.BottomNavigationBinder
import app.navigation2.KeyboardHideListener
import app.navigation2.OrientationChangeListener
import app.navigation2.SoftInputModeListener
import app.garririo.GarriRioLinkBuilder
import app.reset.CompositeResetable
import app.reset.InactivityLifecycleObserver
import app.snackbar.SnackbarHost
import app.ui.toolbar.ToolbarController
import app.user3.LeagueMenuIds
import app.view.setFadeVisibility
import ui.base.AppBarProvider
import app.maintenance2.TimerLifecycleObserver
import cz.garrimex.sazkabet.betting.placebet.LevelErrorHandler
import cz.garrimex.sazkabet.betting.placebet.PlaceBetListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import lifecycle.ProviderLifecycleObserver
import drilldown.provider.DrilldownLifecycleObserver
import javax.inject.Inject
import kotlinx.coroutines.launch
import sidenav.SideNavController
import ui.main.MainEventBinder
import main.PushIntentHandler
import main.SportIdGroups
import mivorio.auth.prompt.AuthEventListener
import mivorio.auth.prompt.AuthPrompt
import notifications.NotificationsPermissionHandler

/**
 * Main activity that hosts the app's navigation graph, toolbar, side navigation and bottom navigation.
 */
@AndroidEntryPoint
class MainActivity : BaseMainActivity<ActivityMainBinding, MainActivityViewModel>(R.layout.activity_main, MainActivityViewModel::class), AppBarProvider,
    PopupControllerProvider, LevelErrorHandler, PlaceBetListener, AuthEventListener, SnackbarHost, LegalWarningView {

    @Inject
    lateinit var shakeDetector: SelteMexBinding

    /**
     * Resolved on first access by looking up the nav host container. The unchecked cast throws if
     * no fragment with that id exists yet or if it has another type, so it must not be read before
     * the layout is in place.
     */
    val navController: NavController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        navHostFragment.navController
    }

    /**
     * Lazy because it needs both navController and the injected tracking executor. It is first
     * read at the end of onCreate, after injection has run.
     */
    private val menuHelper: PushIntentHandler by lazy {
        PushIntentHandler(navController, mainActivityTracking.trackingExecutor)
    }

    /**
     * Assigned in onCreate. onCreateOptionsMenu and onSupportNavigateUp read it, so they depend on
     * onCreate having completed first.
     */
    private lateinit var appBar: ToolbarController

    @Inject
    lateinit var mainActivityTracking: MainActivityTracking

    @Inject
    lateinit var cookiesObserver: CookiesObserver

    @Inject
    lateinit var compositeResetable: CompositeResetable

    /**
     * Dagger Lazy defers building the composer until get() is called. The wrapper itself is passed
     * to NavEventsObserver, so construction happens only if that observer needs it.
     */
    @Inject
    lateinit var biometryDialogComposer: Lazy<BiometryDialogComposer>

    @Inject
    lateinit var reviewProcess: AuthPrompt

    @Inject
    lateinit var garriRioLinkBuilder: GarriRioLinkBuilder

    /**
     * Initializes main UI delegates and observers with injected dependencies.
     */
    private fun setupDelegateObservers() {
        // The same view model instance is passed in different roles to each binder below. State
        // one binder changes is visible to the others.
        MainEventBinder(
            activity = this,
            snackbarContainerProvider = this,
            viewModel = viewModel,
            navController = navController
        ).bindEvents()

        NavEventsObserver(
            context = this,
            activity = this,
            navController = navController,
            navEventsController = viewModel,
            authenticator = viewModel,
            biometryDialogComposer = biometryDialogComposer,
            cookiesDelegate = viewModel
        ).observeNavEvents()

        // Observes combinability warnings
        NonCombinableSnackbar(
            baseActivity = this@MainActivity,
            nonCombinableController = viewModel,
            snackbarContainerProvider = this
        ).bind()

        // Observes popup state and manages popup visibility
        JalveDorPopupHost(
            activity = this@MainActivity,
            navController = navController,
            popupController = viewModel,
            betSlipPreviewContainer = binding.frameTalviLorContainer,
            quickJalveDorContainer = binding.frameQuickJalveDorContainer,
        ).observePopupType()

        // Push permission
        NotificationsPermissionHandler(
            activity = this@MainActivity,
            notificationsFlowDelegate = viewModel
        )

        // Cookies
        cookiesObserver.observe(
            activity = this,
            delegate = viewModel,
            navController = navController,
            root = binding.composeViewCookieContainer
        )

        observeLoginTrackingEvents(
            viewModel,
            this,
            mainActivityTracking.screenEvent,
            mainActivityTracking.manualTracker
        )

        bindEvents(this, this, navController, viewModel)

        // Each panic event navigates to the panic destination, whatever screen is current.
        observe(viewModel.panicEvents) {
            navController.navigateTo(LeagueMenuIds.PANIC)
        }
        observe(viewModel.registrationEventsFlow) {
            // Building the link runs in lifecycleScope, so a pending build is cancelled if the
            // activity is destroyed before it finishes.
            lifecycleScope.launch {
                ActivityLinks.open(this@MainActivity, garriRioLinkBuilder.build())
            }
        }
    }

    /**
     * Configures navigation listeners and wires them to navigation and app events.
     */
    private fun setupNavigationListeners() {
        // One listener instance is shared: it is added to navController here and handed to the
        // view model on the last line. Both sides therefore work with the same popup-destination
        // state, limited to the ordered sport id groups.
        val popupDestinationListener = PopupDestinationListener(
            scope = lifecycleScope,
            destinationsWithPopup = SportIdGroups.getOrderedIds()
        )
        navController.addOnDestinationChangedListener(popupDestinationListener)

        navController.addOnDestinationChangedListener(
            OrientationChangeListener(
                this
            )
        )

        navController.addOnDestinationChangedListener(
            DestinationChangeListener(
                viewModel
            )
        )
        // Uses the activity window so the soft-input mode can change with the destination.
        navController.addOnDestinationChangedListener(SoftInputModeListener(window))
        navController.addOnDestinationChangedListener(KeyboardHideListener(this))

        viewModel.addPopupDestinationListener(popupDestinationListener)
    }

    private fun setupLifecycleObservers() {
        // Observers added during onCreate are brought up to the current lifecycle state and then
        // receive every later transition.
        lifecycle.addObserver(viewModel)

        lifecycle.addObserver(ProviderLifecycleObserver(viewModel))

        lifecycle.addObserver(
            DrilldownLifecycleObserver(viewModel)
        )

        lifecycle.addObserver(TimerLifecycleObserver(viewModel))

        // Observer that handles inactivity and resets state
        lifecycle.addObserver(InactivityLifecycleObserver(this, compositeResetable))
    }

    private fun setupShakeDetector() {
        // Register activity to shake detector
        shakeDetector.setPresenter(this)
        lifecycle.addObserver(shakeDetector)
    }

    override fun onBetPlaced(betId: String?) {
        // A placed bet goes through the view model's removal path with the same id. A null id is
        // passed on unchanged.
        viewModel.onBetRemoved(betId)
    }

    override fun onJalveDorClosed() {
        // Closing hides the dark overlay with a fade; cancelling the bet flow at 235 fades it back
        // in.
        binding.viewDarkOverlayContent.setFadeVisibility(false)
    }

    override val defaultAnchorView: BottomNavigationView
        get() = binding.bottomNavigationViewMain

    override fun onBetFlowCancelled() {
        binding.viewDarkOverlayContent.setFadeVisibility(true)
    }

    override val popupController: MainActivityViewModel
        get() = viewModel

    override fun onAuthEvent(activity: FragmentActivity) {
        reviewProcess.showPrompt(activity)
    }

    override val defaultView: CoordinatorLayout get() = binding.coordinatorMain

    override val appBarLayout: AppBarLayout
        get() = binding.appBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate comes first because Hilt injects the fields there and the base class
        // provides binding and viewModel, which every following step uses.
        super.onCreate(savedInstanceState)
        mainActivityTracking.registerLifecycle()

        val toolbarController = ToolbarController(
            binding.appBar,
            binding.toolbarMain,
            binding.imageMainToolbarLogo,
            binding.drawerLayoutMain,
            viewModel
        )
        toolbarController.setup(this)
        appBar = toolbarController

        val sideNavController = SideNavController(
            drawerLayout = binding.drawerLayoutMain,
            navigationView = binding.navigationViewMainSideNav,
            textLegalLine = binding.textMainLegalLine,
            viewModel = viewModel
        )
        // The same controller is later handed to the back-press callback, so back presses can
        // consult the side navigation.
        with(sideNavController) { setup() }
        BottomNavigationBinder(
            bottomNavigation = binding.bottomNavigationViewMain,
            bottomWarning = binding.viewMainWarningBg,
            textLoggedInTime = binding.textLoggedInTime,
            quickJalveDor = binding.frameQuickJalveDorContainer,
            viewModel = viewModel
        ).bind(this)

        // Listeners go on before the lifecycle and event observers, so destination changes
        // triggered by those observers are already seen by the listeners.
        setupNavigationListeners()
        setupLifecycleObservers()
        setupDelegateObservers()
        setupShakeDetector()

        // Bound to this activity as lifecycle owner, so the callback is active only while the
        // activity is at least started and is removed on destroy.
        onBackPressedDispatcher.addCallback(
            this, MainBackPressCallback(
                mainActivity = this,
                sideNavigation = sideNavController,
                popupController = viewModel
            )
        )

        // Only the launch intent takes this push-handling path. Intents delivered later arrive in
        // onNewIntent and are navigated by their data URI instead.
        menuHelper.handlePushIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        appBar.onCreateMenu(this, menu)
        // Returning true shows the menu the app bar controller built.
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // navigateSafely receives the intent's data URI, which can be null when the intent carries
        // none.
        navController.navigateSafely(intent.data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // Tracked market ids navigate with popUpTo set to that same id, inclusive. If that
            // destination is already on the back stack, it and everything above it are popped
            // before it is opened again, so repeated taps do not stack copies.
            item.itemId in SportIdGroups.getTrackedMarketIds() -> {
                val navOptions = NavOptions.Builder().setPopUpTo(item.itemId, true).build()
                navController.navigateToIdWithArgsSafely(item.itemId, navOptions = navOptions)
                true
            }
            // With no current destination the graph is not ready, so the item is reported as
            // unhandled. Otherwise NavigationUI matches the item id to a destination, falling back
            // to the default handling.
            navController.currentDestination != null ->
                NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)
            else -> false
        }
    }

    /**
     * The app bar controller decides whether up navigation was handled and supplies the result.
     */
    override fun onSupportNavigateUp() = appBar.handleNavigateUp(this)

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Called for touch, key and trackball events reaching the activity, so any user activity
        // refreshes the session state.
        viewModel.refreshSessionState()
    }

}
