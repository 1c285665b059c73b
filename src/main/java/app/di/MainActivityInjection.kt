/*
 * Builds the main activity's objects by hand. MainGraph creates each repository, database, client
 * and use case lazily on first read and keeps it for the app, so reading one member builds the
 * chain beneath it; the user repository alone reaches lansaRo, the token store and the user
 * preference store. mainActivityViewModel assembles a new ViewModel from these shared objects plus
 * fresh delegates. injectMainActivity fills the activity's fields from the same graph and
 * registers the fragment lifecycle callbacks that inject screens lacking an injector of their own.
 * The event queue's storage and receiver are shared, so every ViewModel's controllers work on one
 * queue.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.garrimex.sazkabet.main.MainActivity
import cz.garrimex.sazkabet.main.MainActivityFieldInjector
import cz.garrimex.sazkabet.main.MainActivityViewModel

/**
 * The objects the main activity's screen and its event queue use, created once for the app from
 * the plain `object` modules and the constructors. The ViewModel's delegates hold the ViewModel's
 * scope, so each ViewModel gets its own (see [mainActivityViewModel]).
 */
internal class MainGraph(private val appGraph: AppGraph) {
    private val context get() = appGraph.context
    private val dispatchers get() = appGraph.dispatcherSet

    /**
     * The same object as selteMexBinder below, exposed through the SelteMexBinding type; the
     * activity is given it as that type.
     */
    internal val selteMexBinding: app.seltemex.lifecycle.SelteMexBinding by lazy { selteMexBinder }
    internal val selteMexBinder: app.seltemex.lifecycle.SelteMexBinder by lazy { app.seltemex.lifecycle.SelteMexBinder() }
    /**
     * Takes the screenTracker getter's value at first read and keeps it.
     */
    internal val mainActivityTracking: app.main.MainActivityTracking by lazy { app.main.MainActivityTracking(manualTracker = screenTracker, trackingExecutor = appGraph.analyticsTracker) }
    /**
     * A getter that passes appGraph's tracker through, so each member here that takes
     * screenTracker gets whatever appGraph returns when that member is built.
     */
    internal val screenTracker: app.tracking3.ScreenTracker get() = appGraph.screenTracker
    internal val cookiesObserver: consent.CookiesObserver by lazy { consent.CookiesObserver(consentTracker = consentTracker) }
    /**
     * cookiesObserver and cookieBarVisibilityHelper share this one ConsentTracker. Building it
     * needs userRepository, so the first read of the cookie observer also builds the user chain.
     */
    internal val consentTracker: app.analytics2.ConsentTracker by lazy { app.analytics2.ConsentTracker(tracker = screenTracker, configuration = appGraph.bravoVelConfiguration, userRepository = userRepository, bravoVel = appGraph.bravoVel) }
    /**
     * The consent, bonus, exclusion, due diligence, biometry, review and panic button pieces and
     * the ViewModel's delegates all take this one instance.
     */
    internal val userRepository: app.user3.UserRepository by lazy { app.user3.UserRepository(lansaRo = lansaRo, userDao = appGraph.userRepository, userConverter = converter.UserConverter(), playerApi = playerDataApi, userInfoConverter = converter.UserInfoConverter(), userInfoDao = appGraph.userInfoStore, userPreferencesDataStore = userPreferencesDataStore, dispatchersProvider = dispatchers, bravoVel = appGraph.bravoVel, tokenStoreRepository = tokenStoreRepository) }
    internal val lansaRo: app.sso.LansaRo by lazy { app.config2.GarrimexModule.provideAuthGateway(context = context, priveVikSDK = priveVikService, geoLocationRepository = appGraph.geoLocationRepository, headersProvider = appGraph.headersProvider) }
    /**
     * priveVikService and priveVik are both built from the one priveVikProvider, which reads
     * appGraph.secretsProvider. The biometry composer takes both.
     */
    internal val priveVikService: app.auth.PriveVikService by lazy { app.config2.GarrimexModule.providePriveVikSDK(priveVikProvider = priveVikProvider) }
    internal val priveVikProvider: app.privevik.PriveVikProvider by lazy { app.config2.GarrimexModule.createPriveVikProvider(context = context, secretsProvider = appGraph.secretsProvider) }
    internal val priveVik: app.privevik.PriveVik by lazy { app.config2.GarrimexModule.providePriveVik(priveVikProvider = priveVikProvider) }
    /**
     * Built by a module function from the API gateway configuration and appGraph's header
     * provider.
     */
    internal val playerDataApi: player.data.PlayerDataApi by lazy { app.config2.GarrimexModule.provideBiGeneralClient(apiGatewayConfiguration = appGraph.apiGatewayConfiguration, headersProvider = appGraph.headersProvider) }
    internal val userPreferencesDataStore: app.user3.UserPreferencesDataStore by lazy { app.user3.UserPreferencesDataStore(context = context, dispatchersProvider = dispatchers) }
    internal val tokenStoreRepository: network.TokenStoreRepository by lazy { network.TokenStoreRepository(services = tokenApi, messaging = appGraph.firebaseMessaging) }
    /**
     * Uses its own Retrofit over the API gateway configuration with appGraph.moshi, not the
     * databaseMoshi below.
     */
    internal val tokenApi: network.TokenApi by lazy { network.NetworkModule.provideTokenApi(retrofit = network.NetworkModule.provideRetrofit(configuration = appGraph.apiGatewayConfiguration, okHttpClient = network.NetworkModule.provideHttpClient(appGraph.okHttpClient), moshi = appGraph.moshi)) }
    /**
     * The preferences DAO comes from the database below, which is opened on the first read of this
     * repository.
     */
    internal val preferencesRepository: app.user3.PreferencesRepository by lazy { app.user3.PreferencesRepository(preferencesDao = di.DatabaseModule.providePreferencesDao(preferencesDatabase), dispatchersProvider = dispatchers) }
    internal val preferencesDatabase: cz.garrimex.sazkabet.userdb.db.PreferencesDatabase by lazy { di.DatabaseModule.providePreferencesDatabase(context = context) }
    /**
     * Takes the same lazily built database instances and web socket client the rest of the graph
     * uses, so reading it opens both betting databases if nothing has opened them yet.
     */
    internal val compositeResetable: app.reset.CompositeResetable by lazy { app.config2.SyncModule.createSyncRepository(userDatabase = appGraph.userDatabase, jalveDorDatabase = jalveDorDatabase, evtaVioPagingDatabase = evtaVioPagingDatabase, webSockClient = appGraph.webSocketClient, dispatchersProvider = dispatchers) }
    internal val jalveDorDatabase: cz.garrimex.sazkabet.betting.jalvedor.db.JalveDorDatabase by lazy { app.jalvedor.data.DatabaseModule.Providers.provideJalveDorDatabase(context = context, jalveDorConverter = jalveDorJsonAdapter) }
    internal val jalveDorJsonAdapter: app.jalvedor.codec.JalveDorJsonAdapter by lazy { app.jalvedor.codec.JalveDorJsonAdapter(moshi = databaseMoshi) }
    internal val evtaVioPagingDatabase: cz.garrimex.sazkabet.betting.evtavio.db.EvtaVioPagingDatabase by lazy { app.jalvedor.data.DatabaseModule.Providers.provideEvtaVioPagingDatabase(context = context, outcomeTypeConverter = outcomesJsonAdapter) }
    /**
     * Both betting databases get a JSON adapter over databaseMoshi, so they share one Moshi.
     */
    internal val outcomesJsonAdapter: betting.evtavio.data.OutcomesJsonAdapter by lazy { betting.evtavio.data.OutcomesJsonAdapter(moshi = databaseMoshi) }
    // The databases' converters take the Moshi their module provides (no feed adapters: every status is written by name).
    internal val databaseMoshi: com.squareup.moshi.Moshi by lazy { app.jalvedor.data.DatabaseModule.Providers.provideMoshi() }
    /**
     * bettingPlayerGraph.jalveDorDataSource builds a new data source on every call; this lazy is
     * what makes it one for the app. It feeds that function this graph's database, preferences and
     * screen tracker, so other code needs to read this member rather than call the function.
     */
    internal val jalveDorDataSource: app.quatalio.JalveDorDataSource by lazy { appGraph.bettingPlayerGraph.jalveDorDataSource(database = jalveDorDatabase, preferences = jalveDorPreferencesDataSource, tracker = screenTracker) }
    /** One for the app: the main ViewModel gives it its scope, and every list toggles its outcomes through it. */
    internal val outcomeToggler: betting.jalvedor.outcome.OutcomeToggler by lazy { betting.jalvedor.outcome.OutcomeTogglerImpl(jalveDorDataSource = jalveDorDataSource) }
    /**
     * Shared by the data source above and by each ViewModel's popup delegate.
     */
    internal val jalveDorPreferencesDataSource: app.jalvedor.data.JalveDorPreferencesDataSource by lazy { app.jalvedor.data.JalveDorPreferencesDataSource(context = context, dispatchersProvider = dispatchers) }
    /**
     * Built only when the activity first calls get on the dagger.Lazy it is given.
     */
    internal val biometryDialogComposer: app.auth.util.BiometryDialogComposer by lazy { app.auth.util.BiometryDialogComposer(priveVikSDK = priveVikService, priveVik = priveVik) }
    /**
     * The same NoOpAuthPrompt instance serves as the activity's auth prompt and as the review
     * check's reviewProcess.
     */
    internal val authPrompt: mivorio.auth.prompt.AuthPrompt by lazy { noOpAuthPrompt }
    internal val noOpAuthPrompt: mivorio.auth.prompt.NoOpAuthPrompt by lazy { mivorio.auth.prompt.NoOpAuthPrompt() }
    internal val garriRioLinkBuilder: app.garririo.GarriRioLinkBuilder by lazy { app.garririo.GarriRioLinkBuilder(context = context, dispatchersProvider = dispatchers) }
    /**
     * One panic button, used by the exclusion check in the event queue and by each ViewModel's
     * panic button controller. Its userDao is appGraph.userRepository, not userRepository above.
     */
    internal val panicButton: app.panic.PanicButton by lazy { app.config2.GarrimexModule.providePanicButton(apiGatewayConfiguration = appGraph.apiGatewayConfiguration, userDao = appGraph.userRepository) }
    /**
     * Shared by the event queue's onboarding check and each ViewModel's notifications delegate, so
     * both work on one store.
     */
    internal val notificationsOnboardingDataStore: notifications.NotificationsOnboardingDataStore by lazy { notifications.NotificationsOnboardingDataStore(context = context, dispatchersProvider = dispatchers) }
    /**
     * Shared by the event queue's review check and each ViewModel's login count use case.
     */
    internal val reviewDataStore: review.store.ReviewDataStore by lazy { review.store.ReviewDataStore(context = context, dispatchersProvider = dispatchers) }

    // The event queue: its storage and the receiver that fills it are one for the app.
    internal val navEventsStorage: app.events.NavEventsStorage by lazy { app.events.NavEventsStorage() }
    /**
     * One receiver for the app. Each ViewModel's maintenance timer and event trigger delegates
     * wrap this same object, and it takes navEventsStorage, the storage each ViewModel's nav
     * events delegate also gets.
     */
    internal val eventTriggerReceiver: app.bet.EventTriggerReceiver by lazy {
        // Building it reads most of the graph: the user, consent, banner, maintenance, limits,
        // review and ticket notification members are all created here if they were not already.
        app.bet.EventTriggerReceiver(
            navEventsStorage = navEventsStorage,
            eventTriggerDataSource = app.bet.EventTriggerDataSource(context = context, dispatchersProvider = dispatchers),
            checkForHardUpdate = app.update.CheckForHardUpdateUseCase(updateDataSource = appGraph.updateDataSource),
            fetchPopupBanner = fetchPopupBannerUseCase,
            checkMaintenanceUseCase = app.maintenance.CheckMaintenanceUseCase(maintenanceRepository = maintenanceRepository),
            checkUserRestrictions = app.events.UserExclusionCheck(userRepository = userRepository),
            checkPlayerExclusion = app.events.CheckUserExclusionUseCase(userRepository = userRepository, panicButton = panicButton),
            checkDueDiligence = app.events.CheckDueDiligenceUseCase(userRepository = userRepository, playerDetailsApi = playerDetailsApiClient),
            cookieBarVisibilityHelper = cookieBarVisibilityHelper,
            checkBonus = app.bonus.CheckBonusUseCase(userRepository = userRepository, lansaRo = lansaRo, applicationContext = context, dispatchersProvider = dispatchers),
            showNotificationOnboarding = app.events.CheckShouldShowNotificationOnboardingUseCase(applicationContext = context, fetchPurposeUseCase = fetchPurposeUseCase, notificationsOnboardingDataStore = notificationsOnboardingDataStore, dispatchersProvider = dispatchers),
            checkBiometryLogin = app.events.BiometryLoginUseCase(userRepository = userRepository, priveVik = priveVik),
            shouldShowReview = review.ShouldShowReviewUseCase(reviewDataStore = reviewDataStore, reviewProcess = authPrompt, configRepository = remoteFlagSource, dispatchersProvider = dispatchers),
            areRgLimitsSetUseCase = cz.garrimex.sazkabet.user.gamelimits.AreRgLimitsSetUseCase(rgLimitsApiServices = rgLimitsApiServices, userRepository = userRepository),
            shouldShowTicketNotificationsDialog = cz.garrimex.sazkabet.settings.notifications.ticket.ShouldShowTicketNotificationsUseCase(ticketNotificationsDataStore = ticketNotificationsDataStore, bravoVel = appGraph.bravoVel, userRepository = userRepository),
            dispatchersProvider = dispatchers,
        )
    }
    /**
     * Takes the banners source and the seen-banner store, both built on the first read of this use
     * case.
     */
    internal val fetchPopupBannerUseCase: cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.FetchPopupBannerUseCase by lazy { cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.FetchPopupBannerUseCase(bannersDataSource = bannersDataSource, seenPopupBannerDao = seenPopupBannerStore, applicationContext = context, dispatchersProvider = dispatchers) }
    /**
     * Uses appGraph's shared Retrofit, as remoteFlagSource does, rather than a Retrofit of its
     * own.
     */
    internal val bannersDataSource: banner.BannersDataSource by lazy { banner.BannersDataSource(bannersService = banner.BannersServiceFactory.createService(retrofit = appGraph.retrofit)) }
    internal val seenPopupBannerStore: app.banner.seen.SeenPopupBannerStore by lazy { app.events.PopupBannerModule.provideDao(database = app.events.PopupBannerModule.provideDatabase(context = context)) }
    internal val maintenanceRepository: maintenance.MaintenanceRepository by lazy { app.maintenance.ApiProvider.createRepository(context = context, apiGatewayConfiguration = appGraph.apiGatewayConfiguration) }
    internal val playerDetailsApiClient: playerdetails.PlayerDetailsApiClient by lazy {
        // The configuration is read once, at first read, from two string resources and the current
        // environment. requestHeaders is a lambda, so appGraph.headersProvider is called anew each
        // time the client asks for headers.
        playerdetails.PlayerDetailsApiClient(
            configuration = app.sso.LansaRoConfiguration(
                context.getString(StringIds.AppSecuredServerUrl),
                context.getString(StringIds.AppUnsecuredServerUrl),
                trusteddevice.TrustedDeviceConfiguration(context, app.environment.EnvironmentProvider.getEnvironment()),
                gameVerticalTypeList = listOf(lansaro.model.GameVerticalType.SPORTS_BETTING),
            ),
            requestHeaders = { appGraph.headersProvider.invoke() },
        )
    }
    internal val cookieBarVisibilityHelper: cz.garrimex.sazkabet.settings.consents.CookieBarVisibilityHelper by lazy { cz.garrimex.sazkabet.settings.consents.CookieBarVisibilityHelper(bravoVel = appGraph.bravoVel, userRepository = userRepository, dispatchersProvider = dispatchers, consentTracker = consentTracker) }
    internal val fetchPurposeUseCase: cz.garrimex.sazkabet.settings.consents.FetchPurposeUseCase by lazy { cz.garrimex.sazkabet.settings.consents.FetchPurposeUseCase(userManager = userRepository, bravoVel = appGraph.bravoVel, dispatchersProvider = dispatchers) }
    /**
     * Handed to the review check as its configRepository.
     */
    internal val remoteFlagSource: remote.RemoteFlagSource by lazy { remote.RemoteFlagSource(remote = app.bradelix.ConfigRemoteDataSource(configService = remote.ServiceProvider.provideService(retrofit = appGraph.retrofit))) }
    /**
     * Builds its own OkHttpClient on the app's client, adding a SessionTokenInterceptor over
     * appGraph.userRepository, then a Retrofit over the API gateway configuration with
     * appGraph.moshi.
     */
    internal val rgLimitsApiServices: cz.garrimex.sazkabet.user.gamelimits.RgLimitsApiServices by lazy { cz.garrimex.sazkabet.user.gamelimits.GameLimitsModule.provideApi(retrofit = cz.garrimex.sazkabet.user.gamelimits.GameLimitsModule.provideRetrofit(apiGatewayConfiguration = appGraph.apiGatewayConfiguration, okHttpClient = cz.garrimex.sazkabet.user.gamelimits.GameLimitsModule.provideHttpClient(appGraph.okHttpClient, cz.garrimex.sazkabet.user.gamelimits.SessionTokenInterceptor(appGraph.userRepository)), moshi = appGraph.moshi)) }
    /**
     * Used by the ticket notifications check in the event queue.
     */
    internal val ticketNotificationsDataStore: cz.garrimex.sazkabet.settings.notifications.ticket.TicketNotificationsDataStore by lazy { cz.garrimex.sazkabet.settings.notifications.ticket.TicketNotificationsDataStore(context = context, dispatchersProvider = dispatchers) }

    /** A new ViewModel with its own delegates over the app's shared objects. */
    internal fun mainActivityViewModel(): MainActivityViewModel {
        // One provider passed to both the ViewModel and its toolbar delegate, so the two share the
        // same instance.
        val loginIconVisibleFlowProvider = di2.UserToolbarFactory.createLoginIconVisibleFlowProvider()
        // Every call makes a new ViewModel with new delegates, while the repositories, data
        // sources, toggler and receiver they wrap are the graph's shared ones. For example, two
        // ViewModels get two JalveDorPopupDelegate objects over one jalveDorDataSource.
        return MainActivityViewModel(
            userRepository = userRepository,
            preferencesRepository = preferencesRepository,
            drilldownNodesProvider = drilldown.di.DrilldownNodeModule.provideDrilldownNodesRepository(drilldownNodesDataSource = appGraph.drilldownNodesDataSource),
            maintenanceTimerProvider = app.maintenance2.MaintenanceTimerProviderDelegate(eventTriggerReceiver = eventTriggerReceiver),
            currentBetController = app.bet3.JalveDorPopupDelegate(jalveDorDataSource = jalveDorDataSource, jalveDorPreferencesDataSource = jalveDorPreferencesDataSource),
            sideMenuProvider = app.sidemenu.SideMenuProviderImpl(remoteConfig = appGraph.remoteConfig),
            outcomeToggler = outcomeToggler,
            badgeController = badge.BadgeControllerFactory.createController(jalveDorDataSource = jalveDorDataSource),
            navEventsController = app.events.NavEventsControllerDelegate(navEventsStorage = navEventsStorage),
            eventTriggerController = app.bet.EventTriggerControllerDelegate(eventTriggerReceiver = eventTriggerReceiver, userRepository = userRepository),
            nonCombinableController = app.obnetro.NonCombinableDelegate(jalveDorDataSource = jalveDorDataSource),
            loginIconVisibleFlowProvider = loginIconVisibleFlowProvider,
            userToolbarDelegate = di2.UserToolbarFactory.createUserToolbarDelegate(userRepository = userRepository, preferencesRepository = preferencesRepository, loginIconVisibleFlowProvider = loginIconVisibleFlowProvider),
            notificationsFlowDelegateImpl = notifications.NotificationsFlowDelegateImpl(dataStore = notificationsOnboardingDataStore),
            biometryAuthenticator = app.biometry.BiometryAuthenticatorImpl(userRepository = userRepository, priveVik = priveVik),
            observeLoginCountUseCase = review.ObserveLoginCountUseCase(userRepository = userRepository, reviewDataStore = reviewDataStore, dispatchersProvider = dispatchers),
            panicButtonController = app.panicbutton.PanicButtonControllerImpl(userRepository = userRepository, panicButton = panicButton, manualTracker = screenTracker),
            cookiesDelegateImpl = consent.CookiesDelegateImpl(bravoVel = appGraph.bravoVel, userRepository = userRepository),
        )
    }
}

/**
 * Uses the same lock and class key as the other graphs. mainViewModelCreators, injectMainActivity
 * and the shell graph all reach the main graph through here.
 */
internal val AppGraph.mainGraph: MainGraph
    get() = synchronized(graphs) { graphs.getOrPut(MainGraph::class.java) { MainGraph(this) } as MainGraph }

/** The ViewModels of the main activity, for ViewModels.creators. */
internal val mainViewModelCreators: Map<Class<*>, (AppGraph, SavedStateHandle) -> ViewModel> = mapOf(
    MainActivityViewModel::class.java to { app, _ -> app.mainGraph.mainActivityViewModel() },
)

/**
 * The main activity's field injection, for ActivityComponentImpl.injectActivity.
 */
internal fun ActivityComponentImpl.injectMainActivity(mainActivity: MainActivity) {
    // Read once, so every field below comes from one graph. The first injection builds each member
    // it reads.
    val graph = app.mainGraph
    MainActivityFieldInjector.injectSelteMexBinding(mainActivity, graph.selteMexBinding)
    MainActivityFieldInjector.injectMainActivityTracking(mainActivity, graph.mainActivityTracking)
    MainActivityFieldInjector.injectCookiesObserver(mainActivity, graph.cookiesObserver)
    MainActivityFieldInjector.injectCompositeResetable(mainActivity, graph.compositeResetable)
    // dagger.Lazy defers the graph read until the activity calls get, so the biometry composer and
    // its gateway chain are not built at injection time; the graph's lazy keeps the value one for
    // the app.
    MainActivityFieldInjector.injectBiometryDialogComposer(mainActivity, dagger.Lazy { graph.biometryDialogComposer })
    MainActivityFieldInjector.injectAuthPrompt(mainActivity, graph.authPrompt)
    MainActivityFieldInjector.injectGarriRioLinkBuilder(mainActivity, graph.garriRioLinkBuilder)
    // Registered on this activity's fragment manager each time injection runs. Passing true makes
    // the callbacks recursive, so fragments in child managers are caught too.
    // fragmentInjection(...) returns a new callbacks object on each call.
    mainActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(app.bettingPlayerGraph.fragmentInjection(graph.screenTracker), true)
    mainActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(app.sportsbookGraph.fragmentInjection, true)
    mainActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(app.accountScreensInjection(), true)
    // The event detail callbacks are a single val, so every activity registers the same object.
    mainActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(app.eventDetailGraph.fragmentInjection, true)
}

